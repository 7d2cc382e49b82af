/*
 * Receives the outcome of a request made from EmergencyContactActivity and hides that screen's
 * progress on every path; only a success goes on to reload the contacts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class EmergencyContactListener implements ResponseCallback {

    final EmergencyContactActivity activity;

    EmergencyContactListener(final EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(final int status, final JSONObject jsonObject) {
        activity.hideProgress();

        // Only success refreshes the contact list.
        activity.loadContacts();
    }

    @Override
    public void onFailure(final int status, final String message) {
        activity.hideProgress();
    }
}
