/*
 * Tests the screen for a ride assigned from the queue. The @Before logs in, puts the driver online
 * and books a normal trip. It starts the screen with that trip id and idles until the trip id text
 * fills, which shows trip/detail has answered. One test checks the rider and addresses against the
 * booking, then taps Done. The other posts a rider cancel on the event bus, confirms the dialog
 * and expects the main screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.events.EventBus;
import app.events.UserCancelEvent;

import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * A ride assigned from the queue: trip/detail fills the screen, Done takes the driver to the
 * pickup with the ride kept, and the rider's cancel sends the driver back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueRideAssignedActivityTest {

    private AppPrefs prefs;
    private JsonObject booked;
    private QueueRideAssignedActivity activity;

    @Before
    public void assign() throws Exception {
        prefs = HomeSession.login();
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> online = new HashMap<>();
        online.put("is_online", "Y");
        HomeSession.call(app, "driver/changeonlinestatus", online);
        booked = DispatchServer.book("normal");
        Intent intent = new Intent(app, QueueRideAssignedActivity.class).putExtra("tripId", booked.get("trip_id").getAsString());
        activity = Robolectric.buildActivity(QueueRideAssignedActivity.class, intent).setup().get();
        // An empty trip id means trip/detail has not answered yet; the tests would otherwise read
        // blank fields.
        HomeSession.idleUntil(() -> activity.binding.tvTripId.getText().length() > 0);
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void assignedRideShowsAndLeadsToPickup() {
        assertEquals("Ben Tan", activity.binding.tvName.getText().toString());
        assertEquals(booked.get("pickup_location").getAsString(), activity.binding.tvPickUpLocation.getText().toString());
        assertEquals(booked.get("dropoff_location").getAsString(), activity.binding.tvDropOffLocation.getText().toString());

        activity.binding.btnDone.performClick();
        // Done finishes the screen at once, with no waiting.
        assertTrue(activity.isFinishing());
        assertEquals(TripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The booked trip becomes the current ride, so the pickup screen has a ride to work on.
        assertEquals(booked.get("trip_id").getAsString(), prefs.getRideId());
    }

    @Test
    public void riderCancelReturnsToMain() {
        // Posting on the event bus stands in for the socket's cancel message; the trip id matches,
        // so the screen treats it as its own ride.
        EventBus.getInstance().post(new UserCancelEvent(booked.get("trip_id").getAsString()));
        HomeSession.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSession.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
