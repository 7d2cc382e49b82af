/*
 * Routes a corporate ride request. When the driver is not on a ride it opens the corporate request
 * screen; when already on a ride it parses the request and sends a rejection built from its trip
 * id. Neither branch sends an acknowledgment.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.events.CorporateRejectEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

class CorporateNewRequestListener implements Emitter.Listener {

	final PingService service;

	CorporateNewRequestListener(PingService service) {
		this.service = service;
	}

	@Override
	public void call(Object...objects) {
		Logger.log("Socket On Corporate New Request");

		String requestJson = (String) objects[0];
		Logger.log("Request Json : " + requestJson);

		if (!service.session.isOnRide()) {

			// An empty payload while free is dropped without any reply.
			if (!TextUtils.isEmpty(requestJson)) {
				service.launchCorporateNewRequestScreen(requestJson);
			}
		} else {

			// Already on a trip: decline the incoming request
			try {

				// Any failure in this block, such as malformed JSON or a null model or trip, is
				// caught and printed, so no rejection is sent.
				Gson gson = new Gson();
				NewRequestModel requestModel = gson.fromJson(requestJson, new CorporateNewRequestTypeToken(this).getType());
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("trip_id", requestModel.getTrip().getTripId());
				// The company id falls back to AppUtils.defaultRole when the session holds none.
				jsonObject.put("company_id", service.session.getString("company_id", AppUtils.defaultRole));
				jsonObject.put("on_trip", "Y");
				service.onCorporateDriverCancelRequest(new CorporateRejectEvent(jsonObject.toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
