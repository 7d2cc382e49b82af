package com.telteren.bookingnormal.ui.activities.pool;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * After a successful call, clears the ride's preferences and three tables, then restarts at
 * MainActivity.
 */
class ClearDataCallback implements ResponseCallback {
    final PoolPaymentInfoActivity activity;

    ClearDataCallback(PoolPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        try {
            // The finished ride and pool are forgotten (the session stays) before the table
            // deletes; if a delete throws, the launch and finish are skipped.
            activity.preferences.clearRideData();
            activity.preferences.clearPoolRide();
            activity.getContentResolver().delete(YelowTaxiDBProvider.table6Uri, null, null);
            activity.getContentResolver().delete(YelowTaxiDBProvider.table5Uri, null, null);
            activity.getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);
            // Launching before finish keeps a screen in place of the one being closed.
            MainActivity.launch(activity);
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String jsonErrorObject) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.thirdText, jsonErrorObject);
    }
}
