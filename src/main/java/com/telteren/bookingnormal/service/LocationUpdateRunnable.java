/*
 * Registers high-accuracy fused location updates for PingService. It creates the shared callback
 * once and re-registers it each time run() executes.
 */
package com.telteren.bookingnormal.service;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

class LocationUpdateRunnable implements Runnable {
    final int intervalMillis;
    final PingService service;

    LocationUpdateRunnable(PingService pingService, int i) {
        service = pingService;
        intervalMillis = i;
    }

    @Override
    public void run() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval is an eighth of intervalMillis by integer division, and the fastest
        // interval is intervalMillis itself. For 8000 that gives 1000 and 8000; any value below 8
        // gives an interval of 0.
        request.setInterval(intervalMillis /8);
        request.setFastestInterval(intervalMillis);

        // The callback is stored on the service, so later runs reuse the same object.
        if (service.locationCallback == null) {
            service.locationCallback = new FusedLocationCallback(this);
        }
        // Any earlier registration of this callback is removed before the request with the current
        // settings is made.
        service.fusedLocationProviderClient.removeLocationUpdates(service.locationCallback);
        // Results are delivered through Looper.myLooper(), the looper of the thread that executes
        // this runnable.
        service.fusedLocationProviderClient.requestLocationUpdates(request, service.locationCallback, Looper.myLooper());
    }
}
