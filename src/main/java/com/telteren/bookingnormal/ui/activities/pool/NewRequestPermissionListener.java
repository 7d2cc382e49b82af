/*
 * Takes the Dexter multi-permission result for PoolNewRequestActivity. When every permission is
 * granted, it goes on to check device location settings; when a rationale is due, it shows the
 * settings dialog instead.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class NewRequestPermissionListener implements MultiplePermissionsListener {
    final PoolNewRequestActivity activity;

    NewRequestPermissionListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The pending request is cancelled, and the user is sent to the settings dialog.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Any denied permission ends the flow here with no message.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
