package com.telteren.bookingnormal.ui.activities.corporate;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import app.ColorRes;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.json.JSONObject;

class PickupRouteCallback extends DirectionsRequest {

    private final CorporateTripPickupActivity activity;

    PickupRouteCallback(CorporateTripPickupActivity activity, JSONObject toAddress) {
        super(toAddress);
        this.activity = activity;
    }

    @Override public void onRouteReceived(ArrayList<LatLng> points, String distance, String time) {
        activity.routePoints = points;
        // Any exception while drawing, for example if activity.map is still null, is caught and
        // printed. The points have already been stored on the activity by then, even if no line
        // appears.
        try {
            // The previous line is removed first; without this, each new route would be drawn on
            // top of the old ones.
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(10)
                    .color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary))
                    .addAll(activity.routePoints);
            activity.routePolyline = activity.map.addPolyline(polylineOptions);
            activity.routePolyline.setPoints(activity.routePoints);
        } catch (Exception i) {
            i.printStackTrace();
        }
    }
}
