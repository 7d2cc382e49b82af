/*
 * Failure handler for a location task in RentalDropOffActivity. It hides the progress indicator. A
 * short no-internet toast appears only when the failure is an ApiException with the Play services
 * NETWORK_ERROR status; any other failure passes without a message.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class FetchLocationFailureListener implements OnFailureListener {

    final RentalDropOffActivity activity;

    FetchLocationFailureListener(RentalDropOffActivity activity) {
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
