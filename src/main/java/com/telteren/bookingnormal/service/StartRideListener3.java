/*
 * Starts a ride: clears the pending request, posts a RideStartedEvent with the trip JSON and
 * acknowledges "onStart" last. Unlike the accept and arrived handlers, it leaves the trip status
 * unchanged.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideStartedEvent;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class StartRideListener3 implements Emitter.Listener {

	final PingService service;


	StartRideListener3(PingService service) {
		this.service = service;
	}


	@Override
	public void call(Object...strings) {

		Logger.log("Socket On Start Ride");
		service.session.setRequestActive(false);

		String tripJson = (String) strings[0];
		Logger.log("Trip Json : " + tripJson);

		RideStartedEvent event = new RideStartedEvent(tripJson);
		EventBus.getInstance().post(event);

		service.sendAcknowledgment(strings, "onStart");
	}
}
