/*
 * Acts on the image-source dialog by list position. 0 opens the camera and 1 the gallery through
 * EasyImage, both with type 0. 2 opens a file picker capped at one file. Any other position does
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.EasyImage;

class UploadImageSourceListener implements DialogInterface.OnClickListener {
    final UploadDocumentsActivity activity;

    UploadImageSourceListener(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            EasyImage.openCamera(activity, 0);
        } else if (which == 1) {
            EasyImage.openGallery(activity, 0);
        } else if (which == 2) {
            droidninja.filepicker.FilePickerBuilder builder = droidninja.filepicker.FilePickerBuilder.getInstance();
            builder.setMaxCount(1);
            builder.pickFile(activity);
        }
    }
}
