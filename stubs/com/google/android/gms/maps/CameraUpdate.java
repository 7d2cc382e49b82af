/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A move of the map's camera, made by CameraUpdateFactory and applied by GoogleMap.moveCamera or
 * animateCamera: either to a point at a zoom level, or to the view that fits a LatLngBounds in
 * a given size (or the map's own size) less a padding.
 */
public final class CameraUpdate {

    /** The greatest and least zoom levels of the map. */
    static final float MAX_ZOOM = 21f;
    static final float MIN_ZOOM = 2f;

    /** The size of the whole world at zoom 0, in density-independent pixels. */
    private static final double WORLD_DP = 256.0;

    /**
     * Only target and zoom are kept; the real camera position also holds bearing and tilt.
     */
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    private CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height,
            int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    static CameraUpdate toPoint(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0, 0, 0);
    }

    /** A width and height of -1 stand for the map view's size when the update is applied. */
    static CameraUpdate toBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, 0f, bounds, width, height, padding);
    }

    /**
     * Moves the map's camera.
     *
     * @throws IllegalStateException for bounds in the map's own size while the map view has
     *                               not been laid out yet (its size is 0)
     */
    void applyTo(GoogleMap map) {
        if (bounds == null) {
            // Zoom is clamped to fixed limits here; the real map's limits depend on the map type
            // and the place shown.
            map.setCamera(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
            return;
        }
        int w = width;
        int h = height;
        if (w < 0 && h < 0) {
            w = map.getViewWidth();
            h = map.getViewHeight();
            if (w == 0 || h == 0) {
                throw new IllegalStateException("The map view has size 0: it has not been laid "
                        + "out yet, so bounds cannot be fitted to it. Give the size, or wait for "
                        + "the layout.");
            }
        }
        double south = mercatorY(bounds.southwest.latitude);
        double north = mercatorY(bounds.northeast.latitude);
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east - west;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        // Fractions of the world's width and height that the bounds cover.
        double xFraction = lngSpan / 360.0;
        double yFraction = north - south;
        double worldPx = WORLD_DP * map.getDensity();
        double zoomX = xFraction > 0
                ? log2((w - 2.0 * padding) / (worldPx * xFraction)) : MAX_ZOOM;
        double zoomY = yFraction > 0
                ? log2((h - 2.0 * padding) / (worldPx * yFraction)) : MAX_ZOOM;
        double fit = Math.min(zoomX, zoomY);
        float newZoom = Double.isNaN(fit) ? MIN_ZOOM
                : (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
        LatLng centre = new LatLng(inverseMercatorY((south + north) / 2.0), west + lngSpan / 2.0);
        map.setCamera(centre, newZoom);
    }

    /** The Web Mercator y of a latitude, as a fraction of the world's height from the equator. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
