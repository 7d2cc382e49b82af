/*
 * Reacts when reading the last known location fails on the outstation pickup. The progress shown
 * for the request is always hidden, and a short no-internet toast appears only when the failure is
 * an ApiException with the network error status.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.StringIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The last known location could not be read on the outstation pickup; a network failure is told
 * to the driver.
 */
class PickupLocationFailureListener implements OnFailureListener {
    final OutStationTripPickupActivity activity;

    PickupLocationFailureListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // Any other exception, and an ApiException with any other status code, ends silently once
        // the progress is hidden.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
