/*
 * Directions result handler for BookingDropOffActivity: it stores the route points on the activity
 * and redraws the route line on the map, replacing any earlier line.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import androidx.core.content.ContextCompat;
import com.app.main.ColorRes;

import java.util.ArrayList;

import org.json.JSONObject;

class DropOffRouteCallback extends DirectionsRequest {
    final BookingDropOffActivity activity;

    DropOffRouteCallback(BookingDropOffActivity activity, JSONObject returnJSON) {
        super(returnJSON);

        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> routePoints, String distanceInText, String timeInText) {
        // The points are stored before drawing, so they are kept even if drawing throws.
        activity.routePoints = routePoints;

        try {
            if (activity.routePolyline != null) {
                // Removing the old polyline keeps a single route on the map across repeated
                // results.
                activity.routePolyline.remove();
            }

            // Settings naya route banane ki
            PolylineOptions polyline = new PolylineOptions();
            polyline.width(10);
            polyline.color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary));
            polyline.addAll(routePoints);

            // Map par draw karna
            activity.routePolyline = activity.googleMap.addPolyline(polyline);
            activity.routePolyline.setPoints(routePoints);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
