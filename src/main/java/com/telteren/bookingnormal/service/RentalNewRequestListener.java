/*
 * Routes a rental ride request from the socket. When the driver is not on a ride, a non-empty JSON
 * string opens the rental request screen. When the driver is on a ride, the trip id is parsed out
 * and the request is declined through onRentalDriverCancelRequest with on_trip set to Y.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.events.DeclineTripEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

class RentalNewRequestListener implements Emitter.Listener {
    final PingService pingService;

    RentalNewRequestListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Rental New Request");
        String json = (String) args[0];
        Logger.log("Request Json : " + json);
        if (!pingService.session.isOnRide()) {
            // An empty or null payload is ignored without a reply.
            if (!TextUtils.isEmpty(json)) {
                pingService.launchRentalNewRequestScreen(json);
            }
        } else {
            try {
                // A new token per call gives Gson the NewRequestModel type.
                NewRequestModel model = new Gson().fromJson(json, new RentalNewRequestTypeToken(this).getType());
                JSONObject object = new JSONObject();
                object.put("trip_id", model.getTrip().getTripId());
                // company_id defaults to AppUtils.defaultRole when the session has no value.
                object.put("company_id", pingService.session.getString("company_id", AppUtils.defaultRole));
                object.put("on_trip", "Y");
                pingService.onRentalDriverCancelRequest(new DeclineTripEvent(object.toString()));
            } catch (Exception e) {
                // Any failure, such as a payload with no trip, is printed, and the request is
                // neither shown nor declined.
                e.printStackTrace();
            }
        }
    }
}
