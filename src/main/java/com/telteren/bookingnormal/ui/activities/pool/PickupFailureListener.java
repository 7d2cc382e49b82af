/*
 * Handles a failed location task on the pickup screen. Progress is hidden, and a short no-internet
 * toast is shown only for a Play services ApiException carrying the NETWORK_ERROR status.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.StringIds;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class PickupFailureListener implements OnFailureListener {
   final PoolTripPickupActivity activity;

    PickupFailureListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // Other exceptions and status codes show nothing to the user.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
