/*
 * Receives the points of a directions result for the shuttle detail screen and draws them on the
 * activity's map with RunnableDrawline, whose draw and fill durations both come from one integer
 * resource. When the route has points, it also places a shuttle marker at the activity's current
 * location and moves the camera to span the route's first and last points.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.routemap.draw.RunnableDrawline;

import app.DrawableRes;
import app.IntegerRes;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class ShuttleRoutePathCallback extends DirectionsRequest {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleRoutePathCallback(ShuttleUpcomingDetailActivity a, JSONObject src) {
        super(src);
        activity = a;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> points, String dist, String time) {
        try {
            RunnableDrawline.getInstance().drawPath(activity.googleMap, points);
            RunnableDrawline.getInstance().setDrawDuration(activity.getResources().getInteger(IntegerRes.map_path_completion_time));
            RunnableDrawline.getInstance().setFillDuration(activity.getResources().getInteger(IntegerRes.map_path_completion_time));

            // An empty route gets neither marker nor camera move, since it has no first or last
            // point.
            if (points.size() > 0) {
                // The marker sits at the current location, which need not lie on the route.
                activity.googleMap.addMarker(new MarkerOptions()
                        .position(activity.currentLocation)
                        .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_shuttle_car_blue)));

                activity.moveCameraToRoute(points.get(0), points.get(points.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
