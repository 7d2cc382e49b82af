/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app (and the real
 * android-maps-utils it uses) calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: a bitmap, or a drawable resource that is read when the image is needed.
 */
public final class BitmapDescriptor {

    /** The image, or null when it comes from a resource. */
    final Bitmap bitmap;

    /** The drawable resource, or 0 when the image is a bitmap. */
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
