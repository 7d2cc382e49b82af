/*
 * Reports failures of a drop-off location task. Progress is hidden, and a short toast about
 * missing internet appears only for an ApiException whose status code equals NETWORK_ERROR.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.StringIds;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class DropOffFailureListener implements OnFailureListener {
   final PoolDropOffActivity activity;

    DropOffFailureListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // Every other failure is silent apart from hiding progress.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
