/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.content.Context;

/**
 * The real one loads the maps code from the Play services app before a BitmapDescriptorFactory
 * or CameraUpdateFactory is used. This stand-in is its own maps code, so there is nothing to
 * load.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
