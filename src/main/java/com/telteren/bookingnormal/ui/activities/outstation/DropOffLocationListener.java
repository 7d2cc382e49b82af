/*
 * Completion handler for the drop-off screen's location task. A successful, non-null location
 * becomes the driver position. Manual trips then only centre the camera there at zoom 16; other
 * trips fit the map to its bounds and request time and distance from that point.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationListener implements OnCompleteListener<Location> {
    final OutStationDropOffActivity activity;

    DropOffLocationListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still return null when no location is available; driverLatLng
            // then keeps its previous value.
            if (location == null) {
                return;
            }

            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The ride null check runs first, so getIs_manual is only called on a loaded ride; a
            // null ride takes the fit-and-fetch branch.
            if (activity.ride != null && activity.ride.getIs_manual().equalsIgnoreCase("Y"))
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.driverLatLng, 16f));
            else {
                activity.fitMapToBounds();
                // Coordinates are passed as decimal strings, e.g. a latitude of 12.5 becomes
                // "12.5".
                activity.fetchTimeDistance(String.valueOf(activity.driverLatLng.latitude), String.valueOf(activity.driverLatLng.longitude));
            }
        }
    }
}
