package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

/**
 * Handles the three-item photo source dialog; item positions 0, 1 and 2 are fixed, so reordering
 * the dialog items changes which picker opens.
 */
class RegistrationPhotoChoiceListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationPhotoChoiceListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            PhotoPicker.openCamera(this.activity, 0);
        } else if (which == 1) {
            PhotoPicker.openGallery(this.activity, 0);
        } else if (which == 2) {
            // Position 2 opens the file picker through its builder instead of the photo picker.
            droidninja.filepicker.b_2 builder = droidninja.filepicker.b_2.a();
            builder.a(1);
            builder.a(this.activity);
        }
    }
}
