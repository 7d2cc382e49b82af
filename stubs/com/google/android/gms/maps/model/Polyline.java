/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app (and the real
 * android-maps-utils it uses) calls.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A line on the map, made by GoogleMap.addPolyline. Its points can be replaced, and remove takes
 * it off the map.
 */
public final class Polyline {

    /** The map's lines, which this one is in until it is removed. */
    private final Collection<Polyline> mapLines;

    private List<LatLng> points;

    private final float width;

    private final int color;

    /** Made by GoogleMap.addPolyline, which puts it into {@code mapLines}. */
    public Polyline(PolylineOptions options, Collection<Polyline> mapLines) {
        this.mapLines = mapLines;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    /** Replaces the line's points with a copy of {@code points}. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        mapLines.remove(this);
    }
}
