/*
 * Failure handler for the new-request screen's location task. It hides the progress indicator and,
 * for a Play services network error, shows a short no-internet toast.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.telteren.bookingnormal.R;

class NewRequestErrorListener implements OnFailureListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestErrorListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        newRequestActivity.hideProgress();
        // Failures that are not ApiException, and any other status code, skip the toast, because
        // the instanceof test short-circuits before the cast.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.NETWORK_ERROR) {
            Toast.makeText(newRequestActivity, newRequestActivity.getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        newRequestActivity.hideProgress();
    }
}
