/*
 * Failure listener for a Play services task on the new-request screen. It hides the progress
 * indicator and shows a short no-internet toast only when the failure is an ApiException with the
 * network-error status. Every other failure passes without a message.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.StringIds;

class NoInternetFailureListener implements OnFailureListener {
    final FutureNewRequestActivity activity;

    NoInternetFailureListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        if(e instanceof ApiException){
            ApiException exception = (ApiException) e;
            if (exception.getStatusCode() == CommonStatusCodes.NETWORK_ERROR){
                Toast.makeText(this.activity, this.activity.getText(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgress();
    }
}
