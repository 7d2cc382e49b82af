/*
 * Handles the socket accept-ride event. It ends the pending request, advances the trip status and
 * restarts periodic pings with 15000. It then posts the trip JSON on the event bus, acknowledges
 * "onAccept" and marks the driver as out of the queue.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

class AcceptRideAndQueueListener implements Emitter.Listener {

	final PingService service;

	AcceptRideAndQueueListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Accept Ride");
		service.session.setRequestActive(false);

		// Only status -1 or 1 becomes 3; any other status, such as a later one, is left unchanged.
		if (service.session.getTripStatus() == -1 || service.session.getTripStatus() == 1) {
			service.session.setTripStatus(3);
		}
		String tripJson = (String) objects[0];
		Logger.log("Trip Json : " + tripJson);


		service.sendPingOnTimeBase(15000);


		AcceptRidePingEvent event = new AcceptRidePingEvent(tripJson);
		EventBus.getInstance().post(event);
		service.sendAcknowledgment(objects, "onAccept");
		// Writes the same queue_number value "-1" that QueueLeftCallback stores on leaving the
		// queue, stamped with the current time.
		service.session.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
		service.session.putString("queue_number", "-1");
	}
}
