/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes camera moves: to a point at a zoom level, or to fit bounds.
 */
public final class CameraUpdateFactory {

    /**
     * The library's factory also offers newLatLng, zoomIn, zoomTo, scrollBy and newCameraPosition,
     * which this stub lacks.
     */
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdate.toPoint(latLng, zoom);
    }

    /**
     * Fits the bounds into the map view less {@code padding} pixels on each side; the map must
     * have been laid out when the update is applied.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return CameraUpdate.toBounds(bounds, -1, -1, padding);
    }

    /** Fits the bounds into a width x height pixel area less {@code padding} on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height,
            int padding) {
        return CameraUpdate.toBounds(bounds, width, height, padding);
    }
}
