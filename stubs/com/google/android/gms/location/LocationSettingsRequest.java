/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The location requests whose settings SettingsClient.checkLocationSettings checks.
 */
public final class LocationSettingsRequest {

    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** Collects the requests. */
    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
