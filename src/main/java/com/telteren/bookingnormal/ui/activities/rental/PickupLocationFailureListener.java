/*
 * Handles a failed last-location request on the pickup screen by hiding the progress indicator.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.StringIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class PickupLocationFailureListener implements OnFailureListener {
    final RentalTripPickupActivity activity;

    PickupLocationFailureListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // Only a Play services ApiException with NETWORK_ERROR status gets the no-internet toast;
        // any other failure just ends the progress indicator with no message.
        if (e instanceof ApiException
                && (((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR)) {
            Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT)
                    .show();
        }
        activity.hideProgress();
    }
}
