/*
 * Takes a Directions answer through DirectionsRequest and, once it reports the route, stores the
 * points on TripPickupActivity and draws them as the map's one route polyline. The callback works
 * directly on the activity's routePoints, routePolyline and map fields, and replaces the earlier
 * polyline each time a route arrives.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import app.common.resources.ColorIds;

/**
 * Draws the directions route on the pickup map and stores its points on the activity.
 */
class TripPickupRouteDrawCallback extends DirectionsRequest {

    final TripPickupActivity activity;

    TripPickupRouteDrawCallback(TripPickupActivity activity, JSONObject response){
        super(response);
        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> points, String totalDist, String duration) {

        // Points are stored before drawing, so they are kept even if drawing throws.
        activity.routePoints = points;

        try{

            // Removing the previous route keeps only one route polyline on the map.
            if(activity.routePolyline != null){
                activity.routePolyline.remove();
            }

            PolylineOptions options = new PolylineOptions();
            options.width(10).color(ContextCompat.getColor(activity, ColorIds.colorPrimary)).addAll(points);
            // The returned Polyline is kept so that the next route can remove it before drawing
            // its own.
            activity.routePolyline = activity.map.addPolyline(options);
            activity.routePolyline.setPoints(points);

        }catch(Exception e){
            // A failure here, such as activity.map still being null, is only logged: no route
            // shows, but routePoints has already been set.
            e.printStackTrace();
        }

    }
}
