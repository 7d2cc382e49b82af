/*
 * Receives the vehicle master reply, parses it with Gson into the activity's vehicleMaster and
 * then has the activity build its option arrays. Failure and completion do nothing, so after an
 * error this callback builds no options.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;

import com.dalrira.driver.ui.models.VehicleMasterAPIModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class AddVehicleMasterCallback implements ResponseCallback {
    final AddVehicleActivity activity;

    AddVehicleMasterCallback(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onFailure(int code, String str) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int code, JSONObject jSONObject) {
        Gson gson = new GsonBuilder().create();
        // An empty body stores null, and populateOptionArrays still runs, so it must accept a
        // null master.
        this.activity.vehicleMaster = TextUtils.isEmpty(jSONObject.toString()) ? null : gson.fromJson(jSONObject.toString(), VehicleMasterAPIModel.class);
        this.activity.populateOptionArrays();
    }
}
