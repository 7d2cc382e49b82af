package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.bookingnormal.ui.activities.RideStandIn;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The broadcast trips in two tabs: a normal and an outstation ride offered to every driver on
 * the dispatch-server stand-in are listed each in its tab, and accepting the outstation one
 * makes it the driver's and opens the upcoming trips.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTripNewJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void bothTabsListTheirRidesAndAcceptTakesOne() throws Exception {
        RideStandIn.startOnline();
        String normalId = DispatchServer.book("broadcast").get("trip_id").getAsString();
        String outstationId = bookOutstationBroadcast();

        BroadcastTripNewActivity screen = Robolectric.buildActivity(BroadcastTripNewActivity.class).setup().get();
        List<RecyclerView> lists = new ArrayList<>();
        // The lists are gathered from the whole window in depth-first view-tree order, and the
        // test relies on that order.
        collectLists(screen.getWindow().getDecorView(), lists);
        // Exactly two lists must exist, one per tab, before any index is used.
        assertEquals(2, lists.size());
        // Each tab loads on its own, so the wait holds until both show their single ride.
        RideStandIn.await("both tabs", () -> lists.get(0).getAdapter().getItemCount() == 1
                && lists.get(1).getAdapter().getItemCount() == 1);

        // Index 1, the second list in tree order, is taken as the outstation tab.
        RecyclerView outstation = lists.get(1);
        // The list is laid out at a fixed size so its first row has a view holder to click.
        outstation.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        outstation.layout(0, 0, 480, 1600);
        outstation.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btnAcceptRequest).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RideStandIn.await("the upcoming trips", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BookingUpcomingTripActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RideStandIn.DRIVER_ID, RideStandIn.perform("outstation/detail", RideStandIn.map("trip_id", outstationId))
                .getAsJsonObject("Driver").get("id").getAsString());
        // The normal ride is untouched: it is still the one and only open broadcast.
        assertEquals(1, RideStandIn.perform("trip/broadcast", new java.util.HashMap<>()).getAsJsonArray("History").size());
        assertEquals(normalId, RideStandIn.perform("trip/broadcast", new java.util.HashMap<>()).getAsJsonArray("History")
                .get(0).getAsJsonObject().getAsJsonObject("Ride").get("id").getAsString());
    }

    /** Books an outstation ride offered to every driver, as the rider's side does. */
    private static String bookOutstationBroadcast() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(DispatchServer.address() + "rider/book").openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // A form-encoded body requests an outstation kind that is offered to every driver.
            out.write("kind=outstation&broadcast=Y".getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an error status, so a refused booking fails the
        // test here.
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The booking reply wraps the new trip under Trip, and its trip_id is returned.
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Trip").get("trip_id").getAsString();
    }

    /**
     * Recursion stops at a RecyclerView and does not look inside it, so a list's own rows are
     * never searched for nested lists.
     */
    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
