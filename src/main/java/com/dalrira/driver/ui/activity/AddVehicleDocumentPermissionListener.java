/*
 * Receives the outcome of a Dexter multi-permission request made by the add-vehicle document
 * screen. The image picker options open only when every requested permission is granted, and a
 * partial or full denial does nothing here. When Dexter asks for a rationale, the request is ended
 * and the activity shows its settings dialog instead of retrying.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class AddVehicleDocumentPermissionListener implements MultiplePermissionsListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentPermissionListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.showImagePickerOptions();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Any rationale request sends the user to the settings dialog. The token is cancelled so
        // later permission checks can report back.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }
}
