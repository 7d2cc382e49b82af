/*
 * Receives the photo picker's results for the edit-profile screen. Picked files go to the
 * activity's onImagesSelected, errors are only printed, and a camera capture that was cancelled
 * has its leftover file deleted.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import java.io.File;
import java.util.List;

class EditProfileImagePickerCallback extends com.telteren.core.utils.easyphotopicker.DefaultCallback {

    final EditProfileActivity activity;

    EditProfileImagePickerCallback(EditProfileActivity this$0) { activity = this$0; }

    @Override
    public void onImagePickerError(Exception e, com.telteren.core.utils.easyphotopicker.EasyImage.ImageSource source, int requestCode) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, com.telteren.core.utils.easyphotopicker.EasyImage.ImageSource source, int requestCode) {
        activity.onImagesSelected(imageFiles);
    }

    @Override
    public void onCanceled(com.telteren.core.utils.easyphotopicker.EasyImage.ImageSource source, int requestCode) {
        if (source == com.telteren.core.utils.easyphotopicker.EasyImage.ImageSource.CAMERA) {
            // Cancelling the camera can leave a photo file behind, so it is removed here; a null
            // result means there is nothing to delete.
            File photoFile = com.telteren.core.utils.easyphotopicker.EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (photoFile != null)
                photoFile.delete();
        }
    }
}
