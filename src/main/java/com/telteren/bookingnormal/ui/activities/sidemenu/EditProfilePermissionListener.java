/*
 * Receives the Dexter result for EditProfileActivity's camera and storage request. When all
 * requested permissions are granted it opens the image chooser; a partial grant does nothing. When
 * a rationale is due it shows the settings prompt.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class EditProfilePermissionListener implements MultiplePermissionsListener {
    final EditProfileActivity activity;

    EditProfilePermissionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        if (report.areAllPermissionsGranted()) {

            activity.showImagePickerDialog();

        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {

        activity.showPermissionSettingsDialog();
        // Cancelling the token ends the pending request instead of asking again.
        token.cancelPermissionRequest();

    }
}
