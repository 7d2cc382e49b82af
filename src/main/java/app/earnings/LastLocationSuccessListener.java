/*
 * Works for one HomeFragment. When the location task finishes it first hides the progress. Only a
 * successful, non-null result on an attached fragment goes further: the result is stored as
 * currentLatLng, the map zooms to it if there is a map, and then the two loads start.
 */
package app.earnings;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the last known location of the home screen's location request: keeps it, moves the
 * map there and loads the dashboard and the geofence queues for it.
 */
class LastLocationSuccessListener implements OnCompleteListener<Location> {
    final HomeFragment owner;

    LastLocationSuccessListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        // Hidden before any check, so a failed or null result never leaves the progress showing.
        owner.hideProgress();
        // The last known location can be null, for example on a fresh device.
        if (!task.isSuccessful() || task.getResult() == null || !owner.isAdded()) {
            return;
        }
        Location location = task.getResult();
        // Stored before the loads below are started, so currentLatLng is already set when they
        // begin.
        owner.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The map may not exist yet; the position is stored and the loads still run either way.
        if (owner.map != null) {
            owner.map.animateCamera(CameraUpdateFactory.newLatLngZoom(owner.currentLatLng, 15f));
        }
        owner.fetchHomePageData();
        owner.fetchQueueList();
    }
}
