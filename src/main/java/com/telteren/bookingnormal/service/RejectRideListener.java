/*
 * Handles a rejected ride: clears the pending request, acknowledges "onReject", then posts the
 * trip JSON wrapped in an AcceptRideEvent. The trip status is left as it is.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRideEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class RejectRideListener implements Emitter.Listener {

	final PingService service;

	RejectRideListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {

		service.session.setRequestActive(false);

		// The acknowledgment goes out before the payload is read or logged.
		service.sendAcknowledgment(objects, "onReject");
		Logger.log("Socket On Reject Ride");

		String tripJson = (String) objects[0];
		Logger.log("Trip Json : " + tripJson);

		AcceptRideEvent event = new AcceptRideEvent(tripJson);
		EventBus.getInstance().post(event);
	}
}
