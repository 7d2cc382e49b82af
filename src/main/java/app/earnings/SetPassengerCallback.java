/*
 * Handles the reply to the save-passengers request of PassengerListFragment. onFinished shows
 * progress, and both outcomes hide it.
 */
package app.earnings;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class SetPassengerCallback implements ResponseCallback {
    final PassengerListFragment fragment;

    SetPassengerCallback(PassengerListFragment passengerListFragment) {
        this.fragment = passengerListFragment;
    }

    @Override
    public void onFinished() {
        this.fragment.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        this.fragment.hideProgress();
        this.fragment.messageHelper.showMessage(StringIds.saved_successfully);
        // Success shows a saved message and finishes the host activity; failure only hides
        // progress, so the screen stays open.
        this.fragment.activity.finish();
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.hideProgress();
    }
}
