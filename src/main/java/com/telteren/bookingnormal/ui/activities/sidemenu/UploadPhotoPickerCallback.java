/*
 * EasyImage result callback for UploadDocumentsActivity. Picked files go straight to
 * compressAndUpload as one list, and picker errors are only printed. A cancelled camera capture
 * has its leftover photo file removed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.DefaultCallback;
import com.telteren.core.utils.easyphotopicker.EasyImage;

import java.io.File;
import java.util.List;

class UploadPhotoPickerCallback extends DefaultCallback {
    final UploadDocumentsActivity activity;

    UploadPhotoPickerCallback(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception exception, EasyImage.ImageSource source, int type) {
        exception.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> listFile, EasyImage.ImageSource source, int type) {
        activity.compressAndUpload(listFile);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        // Remove the unused photo file left behind when the camera is cancelled
        if (source == EasyImage.ImageSource.CAMERA) {
            // Only camera cancellations reach this. A null result means no such photo was found,
            // so nothing is deleted.
            File file = EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
