/*
 * Applies a successful queue-join response. It stores the join time, queue number and queue id in
 * the session, then posts a GeoFenceEnteredEvent marked as in the queue. Failure and completion
 * callbacks do nothing.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.GeoFenceEnteredEvent;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueueJoinedCallback implements ResponseCallback {

	final PingService service;

	QueueJoinedCallback(PingService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, JSONObject resultObject) {

		try {

			service.session.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
			// getString throws when a key is missing. The keys are written in order, so a response
			// without queue_id still saves the time and queue_number but posts no event.
			service.session.putString("queue_number", resultObject.getString("number_in_queue"));
			service.session.putString("queue_id", resultObject.getString("queue_id"));

			GeoFenceEnteredEvent event = new GeoFenceEnteredEvent(resultObject.getString("queue_id"));
			event.setQueueNumber(resultObject.getString("number_in_queue"));
			event.setInQueue(true);
			EventBus.getInstance().post(event);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, String msg) {

	}

	@Override
	public void onFinished() {

	}
}
