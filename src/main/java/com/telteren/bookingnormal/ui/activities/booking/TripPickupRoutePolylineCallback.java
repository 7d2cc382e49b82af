/*
 * Draws the route from a directions request on the pickup map: the point list is kept on the
 * activity, the polyline drawn before is removed, and a new one built from the same points is
 * added to activity.map.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import androidx.core.content.ContextCompat;

import app.res.values.ColorRes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class TripPickupRoutePolylineCallback extends DirectionsRequest
{
    final BookingTripPickupActivity activity;

    TripPickupRoutePolylineCallback(BookingTripPickupActivity activity, JSONObject json)
    {
        super(json);
        this.activity = activity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> pointsList, String distance, String duration)
    {
        // Stored before the try, so the points stay on the activity even if drawing fails.
        activity.routePoints = pointsList;
        try
        {
            // Removing the old line first leaves one route on the map per response.
            if (activity.routePolyline != null) activity.routePolyline.remove();

            PolylineOptions options = new PolylineOptions();
            // Width 10 is in screen pixels; the colour comes from colorTextPrimary.
            options.width(10)
                    .color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary))
                    .addAll(pointsList);

            activity.routePolyline = activity.map.addPolyline(options);
            activity.routePolyline.setPoints(pointsList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
