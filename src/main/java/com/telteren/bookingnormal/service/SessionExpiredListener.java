/*
 * On session expiry it ignores the payload and asks the service to clear the screen stack and move
 * to login.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class SessionExpiredListener implements Emitter.Listener {

	final PingService service;

	SessionExpiredListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket Session Expired");
		service.clearStackAndMoveLogin();
	}
}
