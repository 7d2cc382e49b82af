/*
 * Logs a socket error and passes its first argument to onSocketError as text; a null argument
 * arrives as the string "null".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class SocketErrorListener implements Emitter.Listener {

	final PingService service;

	SocketErrorListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Error : " + objects[0]);
		service.onSocketError(String.valueOf(objects[0]));
	}
}
