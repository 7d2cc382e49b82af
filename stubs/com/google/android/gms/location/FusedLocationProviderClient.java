/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives the device's location from android's LocationManager: the newest fix it knows, and
 * updates at a request's interval from the provider of its precision (GPS for high accuracy, else
 * the network). Like the real client it throws SecurityException without location permission.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    /** The LocationManager listener made for each callback, so it can be removed again. */
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    /** Keeps a provider running for a request made without a callback or intent. */
    private LocationListener keepAliveListener;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location any provider knows, or null if none has one. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null
                    || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        // Returned already complete; the real client's task completes later, once Play services
        // answers.
        return Tasks.forResult(newest);
    }

    /**
     * Sends each new location to {@code callback} on {@code looper} (null: the calling thread's).
     * A callback already registered is moved to the new request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        removeListener(callback);
        LocationListener listener = new CallbackListener(callback);
        listeners.put(callback, listener);
        // One LocationManager provider serves the request, with no distance filter; the real fused
        // provider blends GPS, Wi-Fi and cell sources for whatever priority is asked.
        locationManager.requestLocationUpdates(request.provider(), request.intervalMillis, 0f,
                listener, looper != null ? looper : Looper.myLooper());
        return Tasks.forResult(null);
    }

    /**
     * Sends new locations to {@code callbackIntent}. Without an intent the provider is only kept
     * running, so getLastLocation has a fresh fix.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request,
            PendingIntent callbackIntent) {
        if (callbackIntent != null) {
            locationManager.requestLocationUpdates(request.provider(), request.intervalMillis, 0f,
                    callbackIntent);
        } else {
            if (keepAliveListener == null) {
                keepAliveListener = new KeepAliveListener();
            }
            locationManager.requestLocationUpdates(request.provider(), request.intervalMillis, 0f,
                    keepAliveListener, Looper.getMainLooper());
        }
        return Tasks.forResult(null);
    }

    /** Stops the updates sent to {@code callback}. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /** Hands each location to a LocationCallback as a result of one location. */
    private static class CallbackListener implements LocationListener {

        private final LocationCallback callback;

        CallbackListener(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
    }

    /** Takes the locations only so that the provider keeps running; LocationManager keeps them. */
    private static class KeepAliveListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
        }
    }
}
