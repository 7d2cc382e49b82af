/*
 * Tests FutureNewRequestActivity, opened with RideStandIn.requestExtras built from a ride booked
 * as "booking" on DispatchServer. Each test logs in online and books its own ride, as there is no
 * shared setup. The accept test taps the summary layout and then posts a type 7 SocketErrorEvent,
 * the report that makes the screen fall back to REST. It waits for the next started activity and
 * then checks that the server has no open booking left. The layout test reads label and value
 * pairs through SideMenuRun.row and SideMenuRun.label.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrira.driver.R;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

import java.util.Arrays;

import app.databinding.SummaryBaseBinding;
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
 * The scheduled-ride offer for a booking made on the dispatch-server stand-in: accepting it (the
 * socket failing, so trip/acceptschedule) takes the booking and opens the upcoming trips.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureNewRequestJobTest {

    @After
    public void tearDown() {
        // Stops the server after each test, whichever of the two ran.
        DispatchServer.stop();
    }

    @Test
    public void acceptingTheBookingOpensTheUpcomingTrips() throws Exception {
        RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("booking");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FutureNewRequestActivity.class)
                .putExtras(RideStandIn.requestExtras(trip));
        FutureNewRequestActivity screen = Robolectric.buildActivity(FutureNewRequestActivity.class, intent).setup().get();
        // dateView, despite its name, holds the pickup location on this screen.
        assertEquals(trip.get("pickup_location").getAsString(), screen.binding.dateView.getText().toString());

        // A tap on the summary layout is the accept.
        screen.binding.summaryLayout.performClick();
        // Without PingService, the failed socket accept is reported by hand so the screen takes
        // its REST path.
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        // Peek instead of get, so the intent stays for the assertion below.
        RideStandIn.await("the upcoming trips", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BookingUpcomingTripActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An empty bookedRides means the booking was taken and is no longer open.
        assertEquals(0, DispatchServer.bookedRides().size());
    }

    @Test
    public void eachDetailSitsBesideItsLabel() throws Exception {
        RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("booking");
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = RideStandIn.requestExtras(trip);
        // notes is not part of the booking; it is added to the extras so the notes row has a known
        // value to compare.
        extras.putString("notes", "Gate B");
        SummaryBaseBinding binding = Robolectric.buildActivity(FutureNewRequestActivity.class,
                new Intent(context, FutureNewRequestActivity.class).putExtras(extras)).setup().get().binding;
        // row gives the label and then the value; the binding's names do not match what each view
        // shows, for example titleView holds the drop-off.
        assertEquals(Arrays.asList(context.getString(R.string.pickup_location), trip.get("pickup_location").getAsString()),
                SideMenuRun.row(binding.dateView));
        assertEquals(Arrays.asList(context.getString(R.string.drop_off_location), trip.get("dropoff_location").getAsString()),
                SideMenuRun.row(binding.titleView));
        assertEquals(Arrays.asList(context.getString(R.string.notes), "Gate B"), SideMenuRun.row(binding.amountView));
        // Only the label is checked for time, fare and passenger, whose values are formatted by
        // the screen.
        assertEquals(context.getString(R.string.pickup_time), SideMenuRun.label(binding.statusView));
        assertEquals(context.getString(R.string.fare), SideMenuRun.label(binding.subtitleView));
        assertEquals(context.getString(R.string.passenger), SideMenuRun.label(binding.countView));
    }
}
