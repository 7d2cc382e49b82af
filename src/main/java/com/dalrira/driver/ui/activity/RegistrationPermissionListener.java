/*
 * Permission listener for the registration screen. When every requested permission is granted, it
 * opens the image-source chooser; when a rationale applies, it shows the settings dialog instead.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class RegistrationPermissionListener implements MultiplePermissionsListener {

    final RegistrationActivity activity;

    RegistrationPermissionListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If even one permission is denied, nothing happens here, so the chooser opens only after
        // a full grant.
        if (report.areAllPermissionsGranted()) {
            activity.showImageSourceDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The pending request is cancelled and a settings dialog is shown instead.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }
}
