/*
 * Handles the result of the drop-off screen's multi-permission request. When every requested
 * permission is granted, it moves on to the location settings check. When a rationale is due, it
 * sends the user toward the settings dialog.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class DropOffPermissionListener implements MultiplePermissionsListener {
    final RentalDropOffActivity dropOffActivity;
    DropOffPermissionListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Sends the user to a settings dialog instead of continuing the request, so the passed
        // token cancels the pending request.
        token.cancelPermissionRequest();
        this.dropOffActivity.showGoToSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If even one permission is denied nothing happens, so the flow stops here until
        // permissions are requested again.
        if (report.areAllPermissionsGranted()) {
            dropOffActivity.checkLocationSettings();
        }
    }
}
