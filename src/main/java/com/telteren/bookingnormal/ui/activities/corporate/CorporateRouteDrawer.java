/*
 * Draws a received directions route on the drop-off activity's map, replacing any earlier route
 * line. It also keeps the route points on the activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import androidx.core.content.ContextCompat;

import app.taxi.main.ColorRes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class CorporateRouteDrawer extends DirectionsRequest {

    final CorporateDropOffActivity activity;

    CorporateRouteDrawer(CorporateDropOffActivity corporateDropOffActivity, JSONObject service_json) {
        super(service_json);
        this.activity = corporateDropOffActivity;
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
            polylineOptions.color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary));
            polylineOptions.addAll(routePoints);
            activity.routePolyline = activity.map.addPolyline(polylineOptions);
            activity.routePolyline.setPoints(routePoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
