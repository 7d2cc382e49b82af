/*
 * Draws the route returned by a directions request on the drop-off map. The received points are
 * stored on the activity and rendered as a single polyline, 10 pixels wide, in the primary text
 * colour.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import androidx.core.content.ContextCompat;

import app.module.main.ColorIds;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class RoutePolylineCallback extends DirectionsRequest {
    final RentalDropOffActivity activity;

    RoutePolylineCallback(RentalDropOffActivity activity, JSONObject routeData) {
        super(routeData);
        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> routePoints,
                             String distance,
                             String duration) {
        activity.routePoints = routePoints;
        try {
            // The previous polyline is removed first, so only the latest route stays on the map;
            // any exception while drawing is printed and drawing stops.
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(10)
                    .color(ContextCompat.getColor(activity, ColorIds.colorTextPrimary))
                    .addAll(routePoints);

            activity.routePolyline = activity.googleMap.addPolyline(polylineOptions);
            activity.routePolyline.setPoints(routePoints);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
