package com.telteren.bookingnormal.ui.activities.normal;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Receives the Dexter permission results for the pickup screen.
 */
class TripPickupPermissionListener implements MultiplePermissionsListener {

    final TripPickupActivity activity;

    TripPickupPermissionListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        // The activity is told only when every requested permission is granted; a partial grant
        // gets no call.
        if (report.areAllPermissionsGranted()) {

            activity.onPermissionsGranted();

        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

        activity.showPermissionRationale();
        // Cancelling the token ends this request after the rationale is shown, so any grant must
        // come from a later request or the settings page.
        token.cancelPermissionRequest();

    }
}
