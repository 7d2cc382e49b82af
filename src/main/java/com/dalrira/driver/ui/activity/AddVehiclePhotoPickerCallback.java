/*
 * Receives image picker results for the add-vehicle screen. Picked files go straight to the
 * activity's onImagePicked, picker errors are only printed, and a cancelled camera capture has any
 * leftover photo file removed.
 */
package com.dalrira.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.EasyImage;
import com.telteren.core.utils.easyphotopicker.DefaultCallback;

import java.io.File;
import java.util.List;

class AddVehiclePhotoPickerCallback extends DefaultCallback {

    final AddVehicleActivity activity;

    AddVehiclePhotoPickerCallback(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> list, EasyImage.ImageSource source, int type) {
        activity.onImagePicked(list);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        // Only a cancelled camera capture is cleaned up. The file the picker prepared for that
        // shot is looked up and deleted so it does not stay on disk; a null lookup means there is
        // nothing to remove.
        if (source == EasyImage.ImageSource.CAMERA) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
