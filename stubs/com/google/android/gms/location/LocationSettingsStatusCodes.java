/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose fused location provider lives in the Play services app, which is absent here. It hands on
 * to android's LocationManager (so a run or a test feeds locations there), and answers with the
 * real Tasks of play-services-tasks and the real ApiException of play-services-base. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * The status codes of a location-settings check: the common ones of play-services-base
 * (RESOLUTION_REQUIRED when the user must turn location on, NETWORK_ERROR, ...).
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /**
     * The library's class also defines SETTINGS_CHANGE_UNAVAILABLE, which this stub lacks.
     */
    private LocationSettingsStatusCodes() {
    }
}
