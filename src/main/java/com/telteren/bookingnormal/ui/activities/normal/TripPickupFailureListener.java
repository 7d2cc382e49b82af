/*
 * Failure handler for a location task on the pickup screen. It hides progress and shows a short
 * no-internet toast only when the failure is an ApiException whose status code is NETWORK_ERROR.
 * Any other exception type, or another status code, only hides progress.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.StringIds;

class TripPickupFailureListener implements OnFailureListener {
    final TripPickupActivity activity;

    TripPickupFailureListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == LocationSettingsStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
