/*
 * Task failure handler for the drop-off screen. It hides the progress indicator and shows a short
 * no-internet toast only when the failure is an ApiException with the network-error status. Other
 * exceptions and other status codes close the progress silently.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.StringIds;

class DropOffFetchFailureListener implements OnFailureListener {
    final BookingDropOffActivity activity;

    DropOffFetchFailureListener(BookingDropOffActivity activity) {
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
