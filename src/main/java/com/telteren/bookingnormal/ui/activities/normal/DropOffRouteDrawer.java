/*
 * Draws a received directions route on the drop-off map in the primary colour, replacing any
 * earlier route line. It also keeps the route points on the activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import androidx.core.content.ContextCompat;

import app.taxi.main.ColorRes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class DropOffRouteDrawer extends DirectionsRequest {

    final DropOffActivity activity;

    DropOffRouteDrawer(DropOffActivity dropOffActivity, JSONObject service_json) {
        super(service_json);
        this.activity=dropOffActivity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> routePoints, String distance, String durationAway) {
        // Points are stored before drawing, so they stay updated even if the drawing below throws.
        activity.routePoints = routePoints;

        try {
            // Removing the old line first keeps a single route line on the map.
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(10);
            polylineOptions.color(ContextCompat.getColor(activity, ColorRes.colorPrimary));

            polylineOptions.addAll(routePoints);
            activity.routePolyline = activity.map.addPolyline(polylineOptions);
            activity.routePolyline.setPoints(routePoints);
        } catch (Exception e) {
            // Any drawing error is printed and swallowed, and the map may then show no route line.
            e.printStackTrace();
        }
    }
}
