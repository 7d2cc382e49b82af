/*
 * Dexter listener for the upload screen's permission request. Once every requested permission is
 * granted, it opens the image-source dialog. If Dexter asks for a rationale, it sends the user to
 * the settings dialog instead.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class UploadPermissionsListener implements MultiplePermissionsListener {
    final UploadDocumentsActivity activity;

    UploadPermissionsListener(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // The pending request is cancelled here; the user is sent to the settings
        // dialog instead.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied, nothing happens here and no dialog opens.
        if (report.areAllPermissionsGranted()) {
            activity.showImageSourceDialog();
        }
    }
}
