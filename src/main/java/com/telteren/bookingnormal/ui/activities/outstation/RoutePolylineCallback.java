/*
 * Receives route points from a directions request and draws them as a single polyline on the
 * pickup map. The points are also kept on the activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import app.base.R;
import com.telteren.core.utils.DirectionsRequest;

class RoutePolylineCallback extends DirectionsRequest {
    final OutStationTripPickupActivity activity;

    RoutePolylineCallback(OutStationTripPickupActivity activity, JSONObject json) {
        super(json);
        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> points, String distanceText, String durationText) {
        // The points are stored even if drawing fails below.
        activity.routePoints = points;
        try {
            // The previous polyline is removed first, so each new route replaces the old one
            // instead of stacking on the map.
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            // Width 10 and the primary text color give the line's look; addAll loads every route
            // point.
            polylineOptions.width(10).color(ContextCompat.getColor(activity, R.color.colorTextPrimary))
                    .addAll(points);
            activity.routePolyline = activity.map.addPolyline(polylineOptions);
            activity.routePolyline.setPoints(points);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
