/*
 * Failure handler for a Play services task. It hides the progress indicator and shows a short
 * no-internet toast only when the error is an ApiException with the network-error status.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class NewRequestFailureListener implements OnFailureListener {
    final NewRequestActivity activity;

    NewRequestFailureListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        // Other exception types and status codes end silently, apart from hiding progress.
        if (e instanceof ApiException) {
            if (((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }

}
