/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app (and the real
 * android-maps-utils it uses) calls.
 */
package com.google.android.gms.maps.model;

/**
 * A layer of tile images over the map (the heat map), made by GoogleMap.addTileOverlay.
 */
public final class TileOverlay {

    private final TileProvider tileProvider;

    /** Made by GoogleMap.addTileOverlay from its options. */
    public TileOverlay(TileOverlayOptions options) {
        if (options.tileProvider == null) {
            throw new IllegalArgumentException("a tile provider is required");
        }
        this.tileProvider = options.tileProvider;
    }
}
