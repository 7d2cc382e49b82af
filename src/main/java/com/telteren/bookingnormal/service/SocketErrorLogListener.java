/*
 * Only logs the first argument of a socket error event; it calls nothing on the service.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class SocketErrorLogListener implements Emitter.Listener {

	final PingService service;

	SocketErrorLogListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket Error : " + objects[0]);
	}
}
