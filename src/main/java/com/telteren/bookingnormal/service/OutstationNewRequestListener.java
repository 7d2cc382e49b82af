/*
 * Routes an outstation ride request from the socket. When the driver is not on a ride, a non-empty
 * JSON string opens the outstation request screen. When the driver is on a ride, the request is
 * parsed for its trip id and declined through onOutstationDriverCancelRequest with on_trip set to
 * Y.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.events.OutstationRejectEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

class OutstationNewRequestListener implements Emitter.Listener {
    final PingService pingService;

    OutstationNewRequestListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Outstation New Request");
        String json = (String) args[0];
        Logger.log("Request Json : " + json);
        if (!pingService.session.isOnRide()) {
            // An empty or null payload is dropped without any reply.
            if (!TextUtils.isEmpty(json)) {
                pingService.launchOutstationNewRequestScreen(json);
            }
        } else {
            try {
                // A fresh token per call supplies the NewRequestModel type to Gson.
                NewRequestModel model = new Gson().fromJson(json, new OutstationNewRequestTypeToken(this).getType());
                JSONObject object = new JSONObject();
                object.put("trip_id", model.getTrip().getTripId());
                // company_id falls back to AppUtils.defaultRole when the session has none stored.
                object.put("company_id", pingService.session.getString("company_id", AppUtils.defaultRole));
                object.put("on_trip", "Y");
                pingService.onOutstationDriverCancelRequest(new OutstationRejectEvent(object.toString()));
            } catch (Exception e) {
                // Any failure, including a payload without a trip, is printed, and the request is
                // then neither shown nor declined.
                e.printStackTrace();
            }
        }
    }
}
