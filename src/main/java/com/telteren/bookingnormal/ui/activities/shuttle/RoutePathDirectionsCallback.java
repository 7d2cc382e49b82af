/*
 * Directions request whose resulting points are drawn on the stops activity's map as an animated
 * path, using the same resource duration for both drawing and filling. When the path has points,
 * it adds the shuttle marker at the activity's current position and fits the camera between the
 * path's first and last points.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.routemap.draw.RunnableDrawline;
import app.DrawableRes;
import com.shared.base.IntegerRes;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class RoutePathDirectionsCallback extends DirectionsRequest {
    final ShuttleRouteStopsActivity activity;

    RoutePathDirectionsCallback(ShuttleRouteStopsActivity activityArg, JSONObject jSONObject) {
        super(jSONObject);
        activity = activityArg;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> arrayList, String str, String str2) {
        try {
            RunnableDrawline.getInstance().drawPath(activity.googleMap, arrayList);
            RunnableDrawline.getInstance().setDrawDuration(activity.getResources().getInteger(IntegerRes.map_path_completion_time));
            RunnableDrawline.getInstance().setFillDuration(activity.getResources().getInteger(IntegerRes.map_path_completion_time));
            // With an empty point list, get(0) would throw, so the marker and bounds are set only
            // when there are points.
            if (arrayList.size() > 0) {
                activity.googleMap.addMarker(new MarkerOptions().position(activity.currentLatLng).icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_shuttle_car_blue)));
                activity.fitRouteBounds(arrayList.get(0), arrayList.get(arrayList.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
