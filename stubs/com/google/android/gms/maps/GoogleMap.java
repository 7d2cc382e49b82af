/*
 * Stand-in for Google Play services maps (com.google.android.gms:play-services-maps), whose map
 * host, the Play services app, is absent here. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Process;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: it keeps the markers, lines, areas and tile overlays the app adds, its
 * style, type, traffic and my-location settings, and its camera (the point at the view's centre
 * and the zoom level). It draws nothing; a tap on the view is turned into a point on the map
 * through the camera and reported to the polygon click listener if it falls in a clickable area.
 */
public class GoogleMap {

    /**
     * The library also has MAP_TYPE_NONE, MAP_TYPE_SATELLITE, MAP_TYPE_TERRAIN and
     * MAP_TYPE_HYBRID; setMapType here stores any int it is given.
     */
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();

    private final List<Polyline> polylines = new ArrayList<>();

    private final List<Polygon> polygons = new ArrayList<>();

    private final List<TileOverlay> tileOverlays = new ArrayList<>();

    private MapStyleOptions style;

    private int mapType = MAP_TYPE_NORMAL;

    private boolean trafficEnabled;

    private boolean myLocationEnabled;

    private LatLng cameraTarget = new LatLng(0, 0);

    private float cameraZoom = CameraUpdate.MIN_ZOOM;

    private OnPolygonClickListener onPolygonClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Sets the style from its JSON, or the default style for null.
     *
     * @return false, with the style unchanged, if the JSON is not a list of style rules
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        this.style = style;
        return true;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    /**
     * Turns the my-location layer on or off.
     *
     * @throws SecurityException when turning it on without fine or coarse location permission
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or "
                    + "ACCESS_COARSE_LOCATION");
        }
        this.myLocationEnabled = enabled;
    }

    private boolean hasPermission(String permission) {
        return view.getContext().checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** Moves the camera at once. */
    public void moveCamera(CameraUpdate update) {
        update.applyTo(this);
    }

    /** Moves the camera; with nothing drawn there is no animation to show, so it lands at once. */
    public void animateCamera(CameraUpdate update) {
        update.applyTo(this);
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.onPolygonClickListener = listener;
    }

    void setCamera(LatLng target, float zoom) {
        this.cameraTarget = target;
        this.cameraZoom = zoom;
    }

    int getViewWidth() {
        return view.getWidth();
    }

    int getViewHeight() {
        return view.getHeight();
    }

    float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    /**
     * A tap at (x, y) pixels of the view: the point under it is found from the camera (Web
     * Mercator, the camera target at the view's centre), and the topmost clickable area that
     * holds it is reported to the polygon click listener.
     */
    void onTap(float x, float y) {
        // Only polygon clicks are reported; taps on markers, lines or the empty map reach no
        // listener in this stub, unlike the real map.
        if (onPolygonClickListener == null) {
            return;
        }
        double worldPx = 256.0 * getDensity() * Math.pow(2, cameraZoom);
        double centreX = (cameraTarget.longitude + 180.0) / 360.0 * worldPx;
        double centreY = (0.5 - CameraUpdate.mercatorY(cameraTarget.latitude)) * worldPx;
        double px = centreX + (x - getViewWidth() / 2.0);
        double py = centreY + (y - getViewHeight() / 2.0);
        LatLng point = new LatLng(CameraUpdate.inverseMercatorY(0.5 - py / worldPx),
                px / worldPx * 360.0 - 180.0);
        // Newest first by add order alone; the real map picks the topmost shape by z-index, so
        // overlapping areas with set z-indexes can be reported differently.
        for (int i = polygons.size() - 1; i >= 0; i--) {
            Polygon polygon = polygons.get(i);
            if (polygon.isClickable() && polygon.containsPoint(point)) {
                onPolygonClickListener.onPolygonClick(polygon);
                return;
            }
        }
    }

    /** Told when the user taps a clickable polygon. */
    public interface OnPolygonClickListener {

        void onPolygonClick(Polygon polygon);
    }
}
