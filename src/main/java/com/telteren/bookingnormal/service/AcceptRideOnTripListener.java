/*
 * Runs the same accept flow as AcceptRideAndQueueListener, but for statuses -1 or 23, which become
 * 25. It sends no acknowledgment and leaves the queue keys in the session untouched.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class AcceptRideOnTripListener implements Emitter.Listener {

	final PingService service;

	AcceptRideOnTripListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Accept Ride");
		service.session.setRequestActive(false);

		if (service.session.getTripStatus() == -1 || service.session.getTripStatus() == 23) {
			service.session.setTripStatus(25);
		}
		// objects[0] must be a String; an empty argument array throws here before the ping or the
		// event happens.
		String tripJson = (String) objects[0];
		Logger.log("Trip Json : " + tripJson);


		service.sendPingOnTimeBase(15000);


		AcceptRidePingEvent event = new AcceptRidePingEvent(tripJson);
		EventBus.getInstance().post(event);
	}
}
