/*
 * Callback for the photo picker on the add-vehicle document screen. Picked files go straight to
 * the activity's handleSelectedFiles, errors are only printed to the log, and a cancelled camera
 * shot has its leftover file deleted.
 */
package com.dalrira.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.EasyImage;
import com.telteren.core.utils.easyphotopicker.DefaultCallback;

import java.io.File;
import java.util.List;

class AddVehicleImagePickerCallback extends DefaultCallback {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleImagePickerCallback(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int requestCode) {
        // No message reaches the user, and the activity keeps whatever state it had before the
        // pick.
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource imageSource, int requestCode) {
        activity.handleSelectedFiles(imageFiles);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource imageSource, int requestCode) {
        // Removes the file left behind by a cancelled camera capture
        if (imageSource == EasyImage.ImageSource.CAMERA) {
            File photo = EasyImage.lastlyTakenButCanceledPhoto(activity);
            // The lookup may return null, which is checked before deleting. The result of delete
            // is ignored.
            if (photo != null) {
                photo.delete();
            }
        }
    }
}
