/*
 * Dexter callback for the new-request screen's location permission request.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class NewRequestPermissionListener implements MultiplePermissionsListener {
    final OutStationNewRequestActivity activity;

    NewRequestPermissionListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // When a rationale is needed, the permission settings dialog is shown instead, and the
        // token is cancelled so Dexter ends this request.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only a full grant of every permission moves on to the location settings check; otherwise
        // nothing happens.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
