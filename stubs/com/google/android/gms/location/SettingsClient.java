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
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks whether the device's location settings suit the app's location requests.
 */
public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Succeeds if the provider each request needs (GPS for high accuracy, else the network) is
     * on; otherwise fails with a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution
     * opens the system's location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest locationRequest : request.requests) {
            if (!locationManager.isProviderEnabled(locationRequest.provider())) {
                // Play services resolves with its own dialog that reports RESULT_OK or
                // RESULT_CANCELED to the caller; the system settings screen opened here sets no
                // result, so the caller sees cancellation even when location is turned on.
                PendingIntent resolution = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        PendingIntent.FLAG_IMMUTABLE);
                Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                        "Location settings are not satisfied: " + locationRequest.provider()
                                + " is off", resolution);
                return Tasks.forException(new ResolvableApiException(status));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
