/*
 * On a new-request task failure, hides progress and shows a short no-internet toast only when the
 * exception is an ApiException with the network-error status; other failures stay silent.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.common.res.string;

class NewRequestNoInternetFailureListener implements OnFailureListener {
    final CorporateNewRequestActivity activity;

    NewRequestNoInternetFailureListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.hideProgress();
        // The instanceof check comes first, so the cast is reached only for ApiException
        // instances.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, this.activity
                    .getText(string.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgress();
    }
}
