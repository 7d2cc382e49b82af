/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The view that holds a map. Its map is ready once onCreate has been called: getMapAsync then
 * hands it to the callback on the main thread's next turn. A tap on the view goes to the map.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Callbacks asked for before onCreate; told when it comes. */
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Must be called from the host's onCreate; the map is ready from then on. */
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored here; the library's onCreate restores the map's saved
        // state from it.
        created = true;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            postMapReady(callback);
        }
        pendingCallbacks.clear();
    }

    /** Called from the host's onResume; the map draws nothing, so there is nothing to restart. */
    public void onResume() {
    }

    /** Called from the host's onPause; the map draws nothing, so there is nothing to stop. */
    public void onPause() {
    }

    /** Called from the host's onLowMemory; the map keeps no caches to free. */
    public void onLowMemory() {
    }

    /** Hands the map to {@code callback} on the main thread once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            postMapReady(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void postMapReady(OnMapReadyCallback callback) {
        mainHandler.post(new MapReadyRunnable(callback));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP counts as a tap, even at the end of a drag; the library tells taps apart
        // from pans and other gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(event.getX(), event.getY());
        }
        // The map takes every touch, as a map would for its gestures.
        return true;
    }

    /** Tells one callback that the map is ready. */
    private class MapReadyRunnable implements Runnable {

        private final OnMapReadyCallback callback;

        MapReadyRunnable(OnMapReadyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onMapReady(map);
        }
    }
}
