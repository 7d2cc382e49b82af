package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.b_2;
import com.telteren.core.utils.easyphotopicker.c_2;

import java.io.File;
import java.util.List;

/**
 * Receives photo picker results for the documents screen and passes picked files on for
 * compression and upload.
 */
class UploadPhotoPickerCallback extends b_2 {
    final UploadDocumentsActivity activity;

    UploadPhotoPickerCallback(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception exception, c_2.b_2 source, int type) {
        // Picker errors are only printed, and the user sees no message.
        exception.printStackTrace();
    }

    @Override
    public void a(List<File> listFile, c_2.b_2 source, int type) {
        activity.compressAndUpload(listFile);
    }

    @Override
    public void a(c_2.b_2 source, int type) {
        // Remove the unused photo file left behind when the camera is cancelled
        if (source == c_2.b_2.CAMERA) {
            // Only the camera source leaves a file behind. A null return means there is nothing to
            // delete.
            File file = c_2.b(activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
