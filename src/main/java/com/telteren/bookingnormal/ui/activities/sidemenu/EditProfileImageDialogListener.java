/*
 * Handles a choice in the edit-profile photo dialog: item 0 opens the camera and item 1 opens the
 * gallery through EasyImage, both with request type 0, and any other item does nothing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class EditProfileImageDialogListener implements DialogInterface.OnClickListener {

    final EditProfileActivity activity;

    EditProfileImageDialogListener(EditProfileActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            com.telteren.core.utils.easyphotopicker.EasyImage.openCamera(activity, 0);
        } else if (which == 1) {
            com.telteren.core.utils.easyphotopicker.EasyImage.openGallery(activity, 0);
        }
    }
}
