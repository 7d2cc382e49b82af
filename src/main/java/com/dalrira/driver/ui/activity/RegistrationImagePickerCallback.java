/*
 * Receives EasyImage results for registration. Picked files go to handleSelectedImages, errors are
 * only printed, and a cancelled camera capture has its leftover file removed.
 */
package com.dalrira.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.EasyImage;
import com.telteren.core.utils.easyphotopicker.DefaultCallback;

import java.io.File;
import java.util.List;

class RegistrationImagePickerCallback extends DefaultCallback {
    final RegistrationActivity activity;

    RegistrationImagePickerCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int i) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> list, EasyImage.ImageSource source, int i) {
        this.activity.handleSelectedImages(list);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int i) {
        // Discard the camera file of a cancelled capture
        if (source == EasyImage.ImageSource.CAMERA) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(this.activity);
            // The null check covers the case where no leftover file exists, and a failed delete is
            // ignored.
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
