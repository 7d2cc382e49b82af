/*
 * Routes a ride request. When the driver is free it opens the request screen and acknowledges
 * "newRequest". When already on a ride it parses the request and sends a rejection through
 * onDriverCancelRequest.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.events.DriverRejectEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

class NewRequestListener implements Emitter.Listener {

	final PingService service;

	NewRequestListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On New Request");

		String requestJson = (String) objects[0];
		Logger.log("Request Json : " + requestJson);

		if (!service.session.isOnRide()) {

			if (!TextUtils.isEmpty(requestJson)) {
				service.launchNewRequestScreen(requestJson);
			}

			// The acknowledgment is sent even when the payload is empty and no screen was opened.
			service.sendAcknowledgment(objects, "newRequest");
		} else {

			// Already on a trip: decline the incoming request
			try {

				Gson gson = new Gson();
				NewRequestModel requestModel = gson.fromJson(requestJson, new NewRequestListenerTypeToken(this).getType());
				JSONObject jsonObject = new JSONObject();
				// The rejection carries trip_id, company_id (AppUtils.defaultRole if unset) and
				// on_trip "Y". A null model or trip throws here and is caught, so nothing is sent.
				jsonObject.put("trip_id", requestModel.getTrip().getTripId());
				jsonObject.put("company_id", service.session.getString("company_id", AppUtils.defaultRole));
				jsonObject.put("on_trip", "Y");
				service.onDriverCancelRequest(new DriverRejectEvent(jsonObject.toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
