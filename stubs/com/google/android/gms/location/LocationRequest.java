/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

/**
 * How often and how precisely the app wants locations.
 */
public final class LocationRequest {

    /** The most precise locations there are: from GPS. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** The priority of a new request: about city-block precision, from the network. */
    static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    long intervalMillis = 60 * 60 * 1000L;

    /**
     * The shortest time between two locations the app can take. LocationManager delivers at its
     * interval, so this is kept as the request says it and not handed on.
     */
    long fastestIntervalMillis = intervalMillis / 6;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The time wanted between locations, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }

    /** The LocationManager provider that gives locations of this request's precision. */
    String provider() {
        // Every priority other than high accuracy gets the network provider, so the library's
        // no-power priority, which only takes fixes other apps ask for, draws on the network here
        // too.
        return priority == PRIORITY_HIGH_ACCURACY
                ? android.location.LocationManager.GPS_PROVIDER
                : android.location.LocationManager.NETWORK_PROVIDER;
    }
}
