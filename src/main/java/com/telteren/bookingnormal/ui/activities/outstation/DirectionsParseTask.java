/*
 * Turns a directions JSON result into a route on the drop-off map. The superclass is given the
 * result and calls onRouteReceived with the points. Those points are stored on the activity and
 * drawn as one polyline that replaces any earlier one.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import app.ColorRes;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class DirectionsParseTask extends DirectionsRequest {
    final OutStationDropOffActivity activity;

    DirectionsParseTask(OutStationDropOffActivity activity, JSONObject result) {
        super(result);
        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> points, String sourceAddress, String destAddress) {
        activity.routePoints = points;
        try {
            // The old line is removed before the new one is added, so only one route is drawn, and
            // the reference then moves to the new polyline.
            if(activity.routePolyline != null)
                activity.routePolyline.remove();

            PolylineOptions lineOptions = new PolylineOptions();
            lineOptions.width(10).color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary)).addAll(points);
            activity.routePolyline = activity.googleMap.addPolyline(lineOptions);
            activity.routePolyline.setPoints(points);

        } catch (Exception e) {
            // Errors while drawing are printed here, and by then routePoints already holds the new
            // points.
            e.printStackTrace();
        }
    }
}
