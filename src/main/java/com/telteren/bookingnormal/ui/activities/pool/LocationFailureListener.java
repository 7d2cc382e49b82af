/*
 * Failure handler for the location lookup on the new request screen. It hides progress and shows a
 * short no-internet toast only when the error is an ApiException with the network-error status.
 * Other errors produce no message.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class LocationFailureListener implements OnFailureListener {
    final PoolNewRequestActivity activity;

    LocationFailureListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgress();
    }
}
