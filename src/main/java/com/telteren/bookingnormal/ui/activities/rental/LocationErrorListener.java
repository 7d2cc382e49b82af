/*
 * Failure listener for location lookups in RentalDropOffActivity. It clears the progress
 * indicator, and only a Play services ApiException with status NETWORK_ERROR produces the short
 * no-internet toast. Any other exception is ignored silently.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationErrorListener implements OnFailureListener {

    final RentalDropOffActivity activity;

    LocationErrorListener(RentalDropOffActivity activity) {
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
