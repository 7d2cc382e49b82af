/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of locations handed to a LocationCallback, oldest first.
 */
public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    /** The newest location of the batch, or null if it is empty. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
