/*
 * Finishes a ride: acknowledges "onEnd" first, clears the pending request and posts a
 * RideCompletedEvent carrying the trip JSON. The trip status is not changed here.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideCompletedEvent;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class EndRideListener3 implements Emitter.Listener {

	final PingService service;

	EndRideListener3(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {

		Logger.log("Socket On End Ride");

		// The acknowledgment is sent before the String cast of objects[0].
		service.sendAcknowledgment(objects, "onEnd");

		service.session.setRequestActive(false);


		String tripJson = (String) objects[0];
		Logger.log("Trip Json : " + tripJson);

		RideCompletedEvent event = new RideCompletedEvent(tripJson);
		EventBus.getInstance().post(event);

	}
}
