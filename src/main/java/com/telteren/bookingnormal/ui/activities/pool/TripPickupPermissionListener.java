/*
 * Handles Dexter's multi-permission result for PoolTripPickupActivity. A full grant leads to the
 * device location-settings check, while a rationale request shows the activity's settings dialog
 * in place of an explanation.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class TripPickupPermissionListener implements MultiplePermissionsListener {
    final PoolTripPickupActivity activity;

    TripPickupPermissionListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // A rationale request leads to the settings dialog, and the pending request is cancelled.
        activity.showSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If even one permission is denied, nothing more happens here and location is not
        // requested.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
