/*
 * Handles a failed location-settings check. When the failure is marked as user-resolvable, it
 * shows the system dialog for changing the settings with request code 1000, and that result comes
 * back to the activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class LocationResolutionFailureListener implements OnFailureListener {
    final NewRequestActivity activity;

    LocationResolutionFailureListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        // Other status codes fall through with no action, and a failure to launch the dialog is
        // ignored.
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Approval request
                ResolvableApiException rae = (ResolvableApiException) e;
                rae.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException sie) {
                // Ignored: the settings dialog could not be shown
            }
        }
    }
}
