package com.dalrira.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

/**
 * Routes photo picker results back to the registration screen.
 */
class RegistrationImagePickerCallback extends PhotoPickerCallback {
    final RegistrationActivity activity;

    RegistrationImagePickerCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onPickError(Exception e, PhotoPicker.ImageSource source, int i) {
        // Pick errors are only logged; the screen gets no callback and shows nothing.
        e.printStackTrace();
    }

    @Override
    public void onFilesPicked(List<File> list, PhotoPicker.ImageSource source, int i) {
        this.activity.handlePickedFiles(list);
    }

    @Override
    public void onPickCanceled(PhotoPicker.ImageSource source, int i) {
        // Discard the camera file of a cancelled capture
        if (source == PhotoPicker.ImageSource.CAMERA) {
            File photoFile = PhotoPicker.getLastCameraPhoto(this.activity);
            // The last camera photo may not exist, so the null check keeps delete from failing.
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
