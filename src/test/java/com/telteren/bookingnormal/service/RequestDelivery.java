/*
 * Builds PingService without calling create(), so there is no foreground start and no socket. It
 * wraps the request as a successful message under "Trip" and passes its JSON text to the launch
 * method for the kind. It returns the intent Robolectric recorded, or null when nothing was
 * started.
 */
package com.telteren.bookingnormal.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Hands a ride request, as the socket brings it, to PingService's own launch step (without
 * starting the service or its socket) and returns the new-request screen's intent it starts.
 */
public final class RequestDelivery {

    private RequestDelivery() {
    }

    /** kind: rental, outstation or pool; request: the booked ride (NewRequestModel's Trip). */
    public static Intent launch(String kind, JsonObject request) {
        PingService service = Robolectric.buildService(PingService.class).get();
        JsonObject message = new JsonObject();
        message.addProperty("success", true);
        message.add("Trip", request);
        // Any kind other than rental or outstation, not only pool, takes the pool launch.
        switch (kind) {
            case "rental":
                service.launchRentalNewRequestScreen(message.toString());
                break;
            case "outstation":
                service.launchOutstationNewRequestScreen(message.toString());
                break;
            default:
                service.launchPoolNewRequestScreen(message.toString());
                break;
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
