/*
 * Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker, relocated into
 * com.telteren.core.utils.easyphotopicker); the library is not served here.
 */
package com.telteren.core.utils.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * What {@link EasyImage#handleActivityResult} reports: the picked files, a cancel, or an error,
 * each with the source and the type the caller gave when it opened the picker.
 */
public abstract class DefaultCallback {

    /**
     * The library gives this method and onCanceled empty default bodies.
     */
    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    public abstract void onCanceled(EasyImage.ImageSource source, int type);
}
