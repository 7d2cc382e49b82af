/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A (framework) fragment that shows a MapView, as the app's layouts declare it with
 * &lt;fragment android:name="com.google.android.gms.maps.MapFragment"&gt;.
 */
public class MapFragment extends Fragment {

    private MapView mapView;

    /** Callbacks asked for before the fragment made its view; handed on when it does. */
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mapView.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return mapView;
    }

    /** Hands the map to {@code callback} on the main thread once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Unlike the library, which throws when getMapAsync is called off the main thread, this
        // has no thread check.
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }
}
