package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

/**
 * Socket handler for the arriving event: a ride still on the way (3) is near the pickup (4), which
 * enables the pickup screen's "arrived".
 */
class ArrivingListener3 implements Emitter.Listener {

	final PingService service;

	ArrivingListener3(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {

		Logger.log("Socket On Arriving");


		service.session.setRequestActive(false);
		if (service.session.getTripStatus() == 3) {
			service.session.setTripStatus(4);
		}
		DriverArrivingEvent event = new DriverArrivingEvent("");
		EventBus.getInstance().post(event);
		service.sendAcknowledgment(objects, "onArriving");
	}
}
