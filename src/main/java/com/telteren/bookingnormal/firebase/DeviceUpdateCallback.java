/*
 * Handles the server's reply to the device-token update sent by MyFirebaseMessagingService:
 * success marks the stored token as synced, while failure and completion do nothing, so the flag
 * stays false.
 */
package com.telteren.bookingnormal.firebase;

import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;

import org.json.JSONObject;

class DeviceUpdateCallback implements ResponseCallback {
    final MyFirebaseMessagingService service;
    final AppPrefs prefs;

    DeviceUpdateCallback(MyFirebaseMessagingService service, AppPrefs preferences) {
        this.service = service;
        this.prefs = preferences;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        prefs.setDeviceTokenSynced(true);
    }

    @Override
    public void onFailure(int statusCode, String message) {

    }

    @Override
    public void onFinished() {

    }
}
