/*
 * Stand-in for the route-drawing library's RunnableDrawline (com.routemap.draw), an unidentified
 * library that can't be had here: only the members the app calls, drawing the route as polylines
 * on the stand-in GoogleMap.
 */
package com.routemap.draw;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route on a map as an animation: a grey line grows from the start of the path to its
 * end within the draw duration, then a dark line fills it from the start within the fill
 * duration. One instance serves the app; a new path replaces the one being drawn.
 */
public class RunnableDrawline implements Runnable {

    /** Time between two animation steps, in milliseconds. */
    private static final long FRAME_MILLIS = 16;

    private static RunnableDrawline instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long drawDuration = 1000;
    private long fillDuration = 1000;
    private List<LatLng> path = new ArrayList<>();
    private Polyline backgroundLine;
    private Polyline fillLine;
    private long startTime;

    private RunnableDrawline() {
    }

    public static synchronized RunnableDrawline getInstance() {
        if (instance == null) {
            instance = new RunnableDrawline();
        }
        return instance;
    }

    /**
     * Starts drawing the path on the map, removing the route drawn before.
     */
    public void drawPath(GoogleMap map, List<LatLng> points) {
        handler.removeCallbacks(this);
        if (backgroundLine != null) {
            backgroundLine.remove();
        }
        if (fillLine != null) {
            fillLine.remove();
        }
        path = new ArrayList<>(points);
        backgroundLine = map.addPolyline(new PolylineOptions().width(8f).color(Color.GRAY));
        fillLine = map.addPolyline(new PolylineOptions().width(8f).color(Color.DKGRAY));
        startTime = SystemClock.uptimeMillis();
        handler.post(this);
    }

    /** Milliseconds the grey line takes to reach the end of the path. */
    public void setDrawDuration(int drawDuration) {
        this.drawDuration = drawDuration;
    }

    /** Milliseconds the dark line takes to fill the drawn path. */
    public void setFillDuration(int fillDuration) {
        this.fillDuration = fillDuration;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (elapsed < drawDuration) {
            backgroundLine.setPoints(leadingPart(elapsed / (float) drawDuration));
        } else {
            backgroundLine.setPoints(path);
            long fillElapsed = elapsed - drawDuration;
            if (fillElapsed >= fillDuration) {
                fillLine.setPoints(path);
                return;
            }
            fillLine.setPoints(leadingPart(fillElapsed / (float) fillDuration));
        }
        handler.postDelayed(this, FRAME_MILLIS);
    }

    /**
     * The first points of the path, as many as the given share of it (0 to 1).
     */
    private List<LatLng> leadingPart(float share) {
        int count = Math.max(1, Math.min(path.size(), Math.round(path.size() * share)));
        return new ArrayList<>(path.subList(0, Math.min(count, path.size())));
    }
}
