/*
 * On a drop-off task failure, hides progress and shows a short no-internet toast only for an
 * ApiException with the network-error status. Other failures produce no message.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.common.res.string;

class DropOffNetworkFailureListener implements OnFailureListener {
    final CorporateDropOffActivity activity;

    DropOffNetworkFailureListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // The type test runs first, so the cast is reached only for ApiException instances.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, this.activity
                    .getText(string.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgress();
    }
}
