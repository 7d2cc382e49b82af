/*
 * Marks arrival: clears the pending request, sets trip status 2, posts a DriverArrivedEvent with
 * an empty payload and acknowledges "onArrived".
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivedEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class ArrivedListener3 implements Emitter.Listener {

	final PingService service;

	ArrivedListener3(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {

		Logger.log("Socket On Arrived");
		service.session.setRequestActive(false);


		// Unlike the accept handlers, status 2 is set without checking the current status.
		service.session.setTripStatus(2);
		DriverArrivedEvent event = new DriverArrivedEvent("");
		EventBus.getInstance().post(event);

		service.sendAcknowledgment(objects, "onArrived");
	}
}
