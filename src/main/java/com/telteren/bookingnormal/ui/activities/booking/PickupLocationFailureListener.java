/*
 * Location failure handler for the pickup screen. It hides the progress indicator and shows a
 * short no-internet toast only for an ApiException whose status code is the network error. Other
 * failures end silently once the progress is hidden.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.StringIds;

class PickupLocationFailureListener implements OnFailureListener {
    final BookingTripPickupActivity activity;

    PickupLocationFailureListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgress();

    }
}
