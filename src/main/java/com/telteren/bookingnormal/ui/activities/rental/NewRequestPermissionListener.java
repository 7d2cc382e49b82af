/*
 * Reacts to the new-request screen's location permission request. A full grant moves on to
 * checking location settings, and a pending rationale shows the settings dialog instead.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class NewRequestPermissionListener implements MultiplePermissionsListener {
    final RentalNewRequestActivity newRequestActivity;

    NewRequestPermissionListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                   PermissionToken token) {
        // Shows the settings dialog when a rationale is due, and the pending request is cancelled.
        this.newRequestActivity.showLocationSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial or full denial does nothing here, leaving the screen without location until
        // permissions are asked for again.
        if (report.areAllPermissionsGranted()) {
            newRequestActivity.checkLocationSettings();
        }
    }
}
