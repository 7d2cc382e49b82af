/*
 * Handles the result of a multi-permission request on the add-vehicle screen. Image source options
 * open only when every requested permission is granted.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class AddVehiclePermissionListener implements MultiplePermissionsListener {
    final AddVehicleActivity activity;

    AddVehiclePermissionListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // When a rationale is due, points the user to the settings dialog and cancels
        // the request.
        this.activity.showPermissionSettingsDialog();
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A report with any permission denied falls through with no prompt, so the user has to
        // start the flow again.
        if (report.areAllPermissionsGranted()) {
            this.activity.showImagePickerOptions();
        }
    }
}
