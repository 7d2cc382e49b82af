/*
 * Handles the outcome of a Dexter multi-permission request for PoolDropOffActivity. If every
 * requested permission is granted, it moves on to checking device location settings; when a
 * rationale would be needed, it shows the settings dialog instead.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class DropOffPermissionListener implements MultiplePermissionsListener {
    final PoolDropOffActivity activity;

    DropOffPermissionListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The token is cancelled, so the request ends here and the settings dialog is shown
        // instead.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant or any denial does nothing further here.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
