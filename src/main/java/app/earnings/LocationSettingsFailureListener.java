/*
 * Handles a failed location-settings check. When the status says resolution is required, it starts
 * the system resolution flow on the fragment's activity with request code 1000, and the result
 * returns to that activity.
 */
package app.earnings;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationSettingsFailureListener implements OnFailureListener {
    final HomeFragment owner;

    LocationSettingsFailureListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The cast assumes each failure passed here is an ApiException; every other status code
        // falls through and is ignored.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // If the resolution intent cannot be sent, the exception is dropped and nothing
                // further happens.
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(owner.activity, 1000);
                } catch (IntentSender.SendIntentException sendEx) {}

                break;
        }
    }
}
