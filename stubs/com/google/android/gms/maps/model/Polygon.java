/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app (and the real
 * android-maps-utils it uses) calls.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An area on the map, made by GoogleMap.addPolygon, with a tag the app attaches to it.
 */
public final class Polygon {

    private final List<LatLng> points;

    private final int strokeColor;

    private final int fillColor;

    private final boolean clickable;

    private Object tag;

    /** Made by GoogleMap.addPolygon; takes the options' values as they are now. */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.points);
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
        this.clickable = options.clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Whether a tap on the polygon is reported (read by GoogleMap). */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Whether {@code point} lies inside the outline: a ray from the point eastwards crosses the
     * outline an odd number of times (on a flat latitude/longitude grid, which suits the small
     * areas the app draws).
     */
    public boolean containsPoint(LatLng point) {
        // The library's Polygon has no containsPoint; this one treats the outline as flat, ignores
        // holes, and gives false for an empty outline.
        boolean inside = false;
        int count = points.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
                double crossing = a.longitude + (point.latitude - a.latitude)
                        * (b.longitude - a.longitude) / (b.latitude - a.latitude);
                if (point.longitude < crossing) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }
}
