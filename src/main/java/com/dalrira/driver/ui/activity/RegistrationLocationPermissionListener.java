/*
 * Handles the result of the location permission request during registration. Device location
 * settings are checked next, but only when all permissions are granted; any denial stops the flow
 * here.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class RegistrationLocationPermissionListener implements MultiplePermissionsListener {
    final RegistrationActivity activity;

    RegistrationLocationPermissionListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Shows the settings dialog and cancels the permission request instead of continuing it.
        this.activity.showPermissionSettingsDialog();
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant counts as a denial, so the settings check never runs without every
        // permission.
        if (report.areAllPermissionsGranted()) {
            this.activity.checkLocationSettings();
        }
    }
}
