/*
 * Receives Dexter's multi-permission result for the drop-off screen. The activity's
 * location-settings check runs only when every requested permission is granted; when Dexter asks
 * for a rationale, the activity's permission-settings dialog is shown instead.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class DropOffPermissionListener implements MultiplePermissionsListener {
    final DropOffActivity activity;

    DropOffPermissionListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant or any denial does nothing here, so the location flow simply stops.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        activity.showPermissionSettingsDialog();
        // Cancelling the token ends the pending request, so Dexter does not wait for a continue
        // call.
        token.cancelPermissionRequest();
    }
}
