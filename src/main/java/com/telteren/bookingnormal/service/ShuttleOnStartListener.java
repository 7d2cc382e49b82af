/*
 * Handles a shuttle start. It posts the raw payload as a ShuttleOnStartEvent, then reads
 * next_stop. It either treats the route as finished or copies that stop's route id, route location
 * id, coordinates and status into the session.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.ShuttleOnStartEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.emitter.Emitter;

class ShuttleOnStartListener implements Emitter.Listener {

	final PingService service;

	ShuttleOnStartListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Shuttle On Start");
		String inground = (String) objects[0];
		Logger.log("Trip Json : " + inground);
		ShuttleOnStartEvent event = new ShuttleOnStartEvent(inground);
		EventBus.getInstance().post(event);


		try {
			JSONObject jsonObject = new JSONObject(inground);

			Gson gson = new Gson();
			RouteDetailModel.Stop.Location nextStop = gson.fromJson(jsonObject.getJSONObject("next_stop").toString(), new ShuttleNextStopTypeToken(this).getType());

			// A parsed stop with a null route id is handled the same as no stop at all.
			if (nextStop == null || nextStop.getRouteId() == null) {

				if (service.mLatestCurrentLatLng != null) {
					ShuttleRouteStopsActivity.start(service, service.session.getRideId(), service.mLatestCurrentLatLng.latitude, service.mLatestCurrentLatLng.longitude);
				}
				// This is the same end-of-route marker ShuttleOnArrivedListener writes, and it is
				// set even when no location is known.
				service.session.setNextStopId("-1");
			} else {
				service.session.setRouteId(nextStop.getRouteId());
				service.session.setRouteLocationId(nextStop.getRouteLocationId());
				// Coordinates are stored as text through String.valueOf, for example a latitude of
				// 12.5 is stored as "12.5".
				service.session.setNextStopLatitude(String.valueOf(nextStop.getLatitude()));
				service.session.setNextStopLongitude(String.valueOf(nextStop.getLongitude()));
				service.session.setStopStatus(nextStop.getStatus());
			}
		} catch (JSONException e) {
			// A JSON error here leaves the stored route and stop values unchanged.
			e.printStackTrace();
		}
	}
}
