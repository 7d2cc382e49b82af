/*
 * Handles a shuttle reaching a stop. It posts the raw payload as a ShuttleOnArrivedEvent, then
 * reads next_stop. When that stop is absent or has no route id, it opens the route stops screen
 * and sets the next stop id to "-1".
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.ShuttleOnArrivedEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.emitter.Emitter;

class ShuttleOnArrivedListener implements Emitter.Listener {

	final PingService service;

	ShuttleOnArrivedListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Shuttle On Arrived");
		String inground = (String) objects[0];
		Logger.log("Request Json : " + inground);

		// The event is posted before parsing, so subscribers get the payload even when it is not
		// valid JSON.
		ShuttleOnArrivedEvent event = new ShuttleOnArrivedEvent(inground);
		EventBus.getInstance().post(event);

		try {
			JSONObject jsonObject = new JSONObject(inground);

			Gson gson = new Gson();
			// A missing or non-object next_stop makes getJSONObject throw JSONException, which is
			// caught and skips the end-of-route step.
			RouteDetailModel.Stop.Location nextStop = gson.fromJson(jsonObject.getJSONObject("next_stop").toString(), new ShuttleArrivedStopTypeToken(this).getType());

			if (nextStop == null || nextStop.getRouteId() == null) {

				// The screen opens only when a current location is known; the "-1" next stop id is
				// written either way.
				if (service.mLatestCurrentLatLng != null) {
					ShuttleRouteStopsActivity.start(service, service.session.getRideId(), service.mLatestCurrentLatLng.latitude, service.mLatestCurrentLatLng.longitude);
				}
				service.session.setNextStopId("-1");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
