/*
 * Books a ride, has the driver accept it on DispatchServer, then opens BookingRideAssignedActivity
 * with the trip id under the extra key tripId. The screen loads the ride itself, so the test waits
 * for the pickup text before comparing both places with what the booking returned. Finally it taps
 * the button and checks that the screen starts ApiRequest.mainActivity and finishes.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.network.ApiRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * The notice of a booking the dispatcher assigned on the dispatch-server stand-in: it shows the
 * ride's pickup and drop-off, and its button goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRideAssignedJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void assignedRideShowsItsPlaces() throws Exception {
        RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("booking");
        String tripId = trip.get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));

        // This screen takes the id under tripId, unlike the trip_id key the payment screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingRideAssignedActivity.class).putExtra("tripId", tripId);
        BookingRideAssignedActivity screen = Robolectric.buildActivity(BookingRideAssignedActivity.class, intent).setup().get();
        // A non-empty fifthText shows that the ride's answer has been handled.
        RideStandIn.await("the ride", () -> screen.binding.fifthText.getText().length() > 0);
        assertEquals(trip.get("pickup_location").getAsString(), screen.binding.fifthText.getText().toString());
        assertEquals(trip.get("dropoff_location").getAsString(), screen.binding.thirdText.getText().toString());

        ScreenFlow.tap(screen.binding.button);
        // The started component must match the class that ApiRequest.mainActivity names.
        assertEquals(ApiRequest.mainActivity.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
