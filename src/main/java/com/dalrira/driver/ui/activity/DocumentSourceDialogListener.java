/*
 * Maps the item chosen in a three-option source dialog to a picker: index 0 opens the camera, 1
 * the gallery, and 2 a document picker limited to one file. Any other index is ignored, so the
 * order of the dialog's items must match these numbers.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.EasyImage;

import droidninja.filepicker.FilePickerBuilder;

class DocumentSourceDialogListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    DocumentSourceDialogListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            EasyImage.openCamera(activity, 0);
        } else if (which == 1) {
            EasyImage.openGallery(activity, 0);
        } else if (which == 2) {
            FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();
            filePickerBuilder.setMaxCount(1);
            filePickerBuilder.pickFile(activity);
        }
    }
}
