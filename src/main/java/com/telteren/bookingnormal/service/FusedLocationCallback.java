/*
 * Bridges fused location results to PingService. Each result is reduced to its last location,
 * which is passed to onLocationChanged of the service held by the runnable that created this
 * callback.
 */
package com.telteren.bookingnormal.service;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class FusedLocationCallback extends LocationCallback {

    final LocationUpdateRunnable locationRunnable;

    FusedLocationCallback(LocationUpdateRunnable locationUpdateRunnable) {
        locationRunnable = locationUpdateRunnable;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        locationRunnable.service.onLocationChanged(locationResult.getLastLocation());
    }
}
