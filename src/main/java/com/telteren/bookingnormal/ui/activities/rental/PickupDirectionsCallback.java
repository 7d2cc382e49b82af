/*
 * Draws a fetched route on the pickup screen's map. It stores the route points on the activity and
 * replaces any earlier route polyline with a new one of width 10 in the primary text color. It
 * keeps the new polyline so the next route can replace it in turn.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.bookingnormal.R;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;

import org.json.JSONObject;

class PickupDirectionsCallback extends DirectionsRequest {
    final RentalTripPickupActivity pickupActivity;
    PickupDirectionsCallback(RentalTripPickupActivity pickupActivity, JSONObject directionsJson) {
        super(directionsJson);
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onRouteReceived(ArrayList<LatLng> routePoints, String distance, String duration) {
        // Assigned before the try, so the points stay stored even if drawing fails.
        this.pickupActivity.routePoints = routePoints;
        try {
            if (this.pickupActivity.routePolyline != null)
                this.pickupActivity.routePolyline.remove();

            PolylineOptions polyLineOptions = new PolylineOptions().width(10).color(ContextCompat.getColor(this.pickupActivity, R.color.colorTextPrimary)).addAll(routePoints);
            this.pickupActivity.routePolyline = this.pickupActivity.googleMap.addPolyline(polyLineOptions);
            this.pickupActivity.routePolyline.setPoints(routePoints);
        } catch (Exception e) {
            // Any drawing error, such as a null googleMap, is only printed.
            e.printStackTrace();
        }
    }
}
