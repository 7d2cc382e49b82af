/*
 * Acts on the registration file source dialog. Row 0 opens the camera and row 1 the gallery, both
 * through EasyImage with 0 as the second argument. Row 2 opens a file picker, and other rows are
 * ignored.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.EasyImage;

class RegistrationPhotoChoiceListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationPhotoChoiceListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            EasyImage.openCamera(this.activity, 0);
        } else if (which == 1) {
            EasyImage.openGallery(this.activity, 0);
        } else if (which == 2) {
            droidninja.filepicker.FilePickerBuilder builder = droidninja.filepicker.FilePickerBuilder.getInstance();
            // The file picker is limited to one selected file.
            builder.setMaxCount(1);
            builder.pickFile(this.activity);
        }
    }
}
