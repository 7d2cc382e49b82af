/*
 * Handles a failed location request by hiding progress. A toast with the no-internet text is shown
 * only for an ApiException with the NETWORK_ERROR status code, and every other failure passes
 * without a message.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.widget.Toast;

import app.StringIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class PickupLocationFailureListener implements OnFailureListener {
    final CorporateTripPickupActivity activity;
    PickupLocationFailureListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
