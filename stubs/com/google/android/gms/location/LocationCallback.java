/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

/**
 * Told of new locations by FusedLocationProviderClient.requestLocationUpdates.
 */
public abstract class LocationCallback {

    /**
     * The library's class also has onLocationAvailability, which this stub lacks.
     */
    public void onLocationResult(LocationResult result) {
    }
}
