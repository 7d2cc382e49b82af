/*
 * Failure handler for a Play services task on the new-request screen. It hides the progress
 * indicator. For an ApiException with the network-error status it also shows a short no-internet
 * toast; other failures produce no message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class NoInternetFailureListener implements OnFailureListener {
    final OutStationNewRequestActivity activity;

    NoInternetFailureListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        // Non-ApiException failures have no status to inspect, so they skip the toast.
        if (e instanceof ApiException) {

            ApiException apiException = (ApiException) e;
            int statusCode = apiException.getStatusCode();
            // 7: network error
            if (statusCode == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
