/*
 * Handles the manual ride creation reply. On success it stores the new ride id from Ride.id, marks
 * a ride active, opens the drop-off screen and finishes the current activity. Any exception in
 * that sequence is printed, and the remaining steps are skipped. A failure hides progress and
 * shows the server message against the root view.
 */
package app.earnings;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RideRequestCallback implements ResponseCallback {
    final HomeFragment owner;

    RideRequestCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        owner.hideProgress();

        try {
            owner.preferences.setRideId(jsonObject.getJSONObject("Ride").getString("id"));
            owner.preferences.setRideActive(true);
            DropOffActivity.start(owner.activity);
            owner.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        owner.hideProgress();
        owner.messageHelper.showMessage(owner.binding.getRoot(), s);
    }
}
