/*
 * Acts on the image source dialog: row 0 opens the camera and row 1 opens the gallery through
 * EasyImage, both with 0 as the second argument, and other rows are ignored.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.EasyImage;

class AddVehiclePhotoChoiceListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehiclePhotoChoiceListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            EasyImage.openCamera(this.activity, 0);
        } else if (which == 1) {
            EasyImage.openGallery(this.activity, 0);
        }
    }
}
