/*
 * Failure handler for a location task on the drop-off screen. It clears the progress indicator and
 * shows a short no-internet toast only when the failure is a Play services ApiException with the
 * network-error status.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.widget.Toast;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.StringIds;

class DropOffGpsFailureListener implements OnFailureListener {
    final DropOffActivity activity;

    DropOffGpsFailureListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {

        activity.hideProgress();

        // Other exception types and status codes end without any message.
        if(e instanceof ApiException){
            if (((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }

        activity.hideProgress();

    }
}
