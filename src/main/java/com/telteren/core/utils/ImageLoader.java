/*
 * Hands a picture source to the caller's Glide RequestManager, either as it is or cropped to a
 * circle; a null or empty string source returns before Glide is called.
 */
package com.telteren.core.utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture into an image view through Glide: a URL of the server or a local file.
 */
public class ImageLoader {

    /**
     * Loads the picture (a URL string or a File); an empty URL leaves the view's own picture.
     */
    public static void loadImage(RequestManager glide, Object source, ImageView target) {
        // Only an empty String matches here; a File or other object goes straight to Glide.
        if (source == null || "".equals(source)) {
            return;
        }
        glide.load(source).into(target);
    }

    /**
     * Loads the picture cropped to a circle.
     */
    public static void loadCircleImage(RequestManager glide, Object source, ImageView target) {
        if (source == null || "".equals(source)) {
            return;
        }
        // circleCropTransform centre-crops the picture and then clips it to a circle.
        glide.load(source).apply(RequestOptions.circleCropTransform()).into(target);
    }
}
