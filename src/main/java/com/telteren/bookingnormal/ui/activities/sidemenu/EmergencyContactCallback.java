package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of user/addcontact: once the contact is added the list is loaded again from the
 * server.
 */
class EmergencyContactCallback implements ResponseCallback {
    final EmergencyContactActivity activity;

    EmergencyContactCallback(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.loadContacts();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
