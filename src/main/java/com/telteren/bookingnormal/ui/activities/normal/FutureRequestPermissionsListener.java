/*
 * Receives the result of a Dexter multi-permission request for the new-request screen. When every
 * permission is granted, it moves on to checking location settings; any denial does nothing.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class FutureRequestPermissionsListener implements MultiplePermissionsListener {

    final FutureNewRequestActivity activity;

    FutureRequestPermissionsListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report.areAllPermissionsGranted()){
            activity.checkLocationSettings();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request is cancelled instead of continued, and the user is pointed to the permission
        // settings dialog.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }
}
