/*
 * Receives the result of the multiple-permission request. When every permission is granted, it
 * moves on to the location-settings check; when a rationale is due, it shows the settings dialog
 * and cancels the pending request.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class NewRequestPermissionListener implements MultiplePermissionsListener {
    final NewRequestActivity activity;

    NewRequestPermissionListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The settings dialog is shown and the pending request is cancelled.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant does nothing here, so the settings check runs only once all requested
        // permissions are held.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
