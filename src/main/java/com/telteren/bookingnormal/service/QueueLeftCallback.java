/*
 * On a successful leave it stamps the leave time, resets queue_number to "-1", drops the two
 * timestamp keys and posts GeoFenceLeftEvent(true). A failure changes nothing in the session.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.GeoFenceLeftEvent;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class QueueLeftCallback implements ResponseCallback {

	final PingService service;

	QueueLeftCallback(PingService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response) {

		service.session.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
		service.session.putString("queue_number", "-1");
		// queue_id itself is kept; only queue_timestamp and queue_id_for_timestamp are removed.
		service.session.remove("queue_timestamp");
		service.session.remove("queue_id_for_timestamp");

		GeoFenceLeftEvent event = new GeoFenceLeftEvent(true);
		EventBus.getInstance().post(event);
	}

	@Override
	public void onFailure(int statusCode, String errorMsg) {

	}

	@Override
	public void onFinished() {

	}
}
