/*
 * Opens the corporate request screen for a freshly booked corporate ride, using the extras
 * RideStandIn builds from the booking. The driver taps the request to accept it. A
 * SocketErrorEvent is then posted on the app's EventBus, so the accept has to go through
 * corporate/accept instead. The test waits for the pickup screen to start and checks the ride id
 * and trip status left in AppPrefs.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.AppPrefs;

import app.events.EventBus;
import app.events.SocketErrorEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * A corporate ride booked on the dispatch-server stand-in reaches its request screen; accepting
 * it (the socket failing, so corporate/accept) opens the corporate pickup.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporateNewRequestJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void acceptOpensTheCorporatePickup() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("corporate");
        // requestExtras turns the booking JSON into the extras the request screen reads for its
        // trip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorporateNewRequestActivity.class)
                .putExtras(RideStandIn.requestExtras(trip));
        CorporateNewRequestActivity screen = Robolectric.buildActivity(CorporateNewRequestActivity.class, intent).setup().get();

        // Tapping the request starts the accept.
        ScreenFlow.tap(screen.binding.llNewRequest);
        // The event's JSON payload is passed exactly as written and drives the fallback described
        // above.
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        RideStandIn.await("the corporate pickup", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CorporateTripPickupActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Accepting stores this trip as the current ride.
        assertEquals(trip.get("trip_id").getAsString(), prefs.getRideId());
        // The trip status value the accept stores, compared as the number written.
        assertEquals(25, prefs.getTripStatus());
    }
}
