package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.AppPrefs;

import app.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * The upcoming trips: a booking the driver accepted on the dispatch-server stand-in is listed
 * with its pickup, and starting it opens its pickup screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingUpcomingTripJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void startingAnUpcomingBookingOpensItsPickup() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("booking");
        String tripId = trip.get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));

        BookingUpcomingTripActivity screen = Robolectric.buildActivity(BookingUpcomingTripActivity.class).setup().get();
        RecyclerView list = screen.binding.recycler;
        // The list loads from the server off the main thread, so the test waits until exactly one
        // row is present before it touches the list.
        RideStandIn.await("the upcoming list", () -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView binds rows only once it is measured and laid out. Fixing it at 480 by
        // 1600 pixels makes findViewHolderForAdapterPosition(0) return a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // While rows are shown, tvError is hidden, but it still holds the empty-list text. The
        // next line checks that text.
        assertEquals(View.GONE, screen.binding.tvError.getVisibility());
        assertEquals(screen.getString(R.string.no_upcoming_trips_found), screen.binding.tvError.getText().toString());
        assertEquals(trip.get("pickup_location").getAsString(),
                ((android.widget.TextView) row.findViewById(ViewIds.tvDuration)).getText().toString());

        row.findViewById(ViewIds.btnStartTrip).performClick();
        assertEquals(BookingTripPickupActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tripId, prefs.getRideId());
        // The trip status value the start button stores; it is compared as the number the code
        // writes.
        assertEquals(3, prefs.getTripStatus());
    }
}
