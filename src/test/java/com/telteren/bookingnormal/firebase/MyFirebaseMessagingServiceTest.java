/*
 * Tests how MyFirebaseMessagingService handles each push type. Each message is built as the intent
 * FirebaseMessagingService takes: ACTION_MESSAGING_EVENT, with the message data as string extras.
 * deliver builds a service with that intent and runs create and startCommand. Each test then
 * checks the activity started on the application, the values in AppPrefs, or the AdminCancelEvent
 * that Recorder caught on EventBus. setUp registers the recorder before any message and stores
 * driver id 7; tearDown unregisters it so it does not catch events in later tests.
 */
package com.telteren.bookingnormal.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telteren.bookingnormal.ui.activities.booking.BookingRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.core.utils.AppPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.events.AdminCancelEvent;
import app.events.EventBus;

/**
 * The push messages of each type, delivered to MyFirebaseMessagingService as the messaging
 * library delivers them: a MESSAGING_EVENT intent with the message's data as extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private AppPrefs preferences;
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * recorder.
     */
    private final Recorder recorder = new Recorder();

    /** Keeps the admin-cancel events. */
    public static class Recorder {
        /**
         * Holds the last event received; it stays null until one arrives.
         */
        AdminCancelEvent adminCancel;

        @Subscribe
        public void on(AdminCancelEvent event) {
            adminCancel = event;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preferences = new AppPrefs(app);
        // An id is stored so the logout test has a value it can see cleared.
        preferences.putString("id", "7");
        EventBus.getInstance().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(recorder);
    }

    /**
     * The arguments alternate between key and value. For example, ("type","CL","sub_type","L")
     * makes two extras, and an odd count fails at the last key.
     */
    private void deliver(String... keysAndValues) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        intent.putExtras(data);
        // Each call builds a new service instance.
        ServiceController<MyFirebaseMessagingService> controller =
                Robolectric.buildService(MyFirebaseMessagingService.class, intent);
        // startCommand(0, 1) passes flags 0 and start id 1 with the intent given to buildService.
        controller.create().startCommand(0, 1);
    }

    @Test
    public void aRideRequestOpensTheRequestScreen() {
        deliver("type", "ride_request", "message", "New ride", "trip_id", "42",
                "pickup_location", "Main Street", "request_time_out", "30");

        // The application's shadow records the start, and this call takes it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewRequestActivity.class.getName(), started.getComponent().getClassName());
        // The message's trip_id arrives on the screen as the ride_id extra.
        assertEquals("42", started.getStringExtra("ride_id"));
        assertEquals("Main Street", started.getStringExtra("pickup_location"));
    }

    @Test
    public void aDispatcherAssignmentOpensTheAssignedRide() {
        deliver("type", "ride_assign", "message", "A ride was assigned", "trip_id", "42");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BookingRideAssignedActivity.class.getName(), started.getComponent().getClassName());
        // For an assignment the same trip_id is passed as tripId.
        assertEquals("42", started.getStringExtra("tripId"));
    }

    @Test
    public void aRentalRequestOpensTheRentalRequestScreen() {
        deliver("type", "rental_ride_request", "message", "New rental", "trip_id", "43");

        assertEquals(RentalNewRequestActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRemoteSettingChangesOnlyAKeyTheAppAlreadyHas() {
        preferences.putString("queue_id", "q1");

        // Two CL/C messages are sent: the first targets queue_id, which exists, and the second
        // targets unknown_key, which does not. Only the existing key may change.
        deliver("type", "CL", "sub_type", "C", "key", "queue_id", "value", "q2", "value_type", "S");
        deliver("type", "CL", "sub_type", "C", "key", "unknown_key", "value", "x", "value_type", "S");

        assertEquals("q2", preferences.getString("queue_id"));
        assertFalse(preferences.hasKey("unknown_key"));
    }

    @Test
    public void aLogoutMessageClearsTheSession() {
        deliver("type", "CL", "sub_type", "L");

        // After the logout the stored id reads as the empty string.
        assertEquals("", preferences.getString("id"));
    }

    @Test
    public void aTripMessageTakesTheDriverOffline() {
        preferences.setOnline(true);
        preferences.setRideId("42");

        // Sub type T sets the driver offline and clears the ride id to the empty string.
        deliver("type", "CL", "sub_type", "T");

        assertFalse(preferences.isOnline());
        assertEquals("", preferences.getRideId());
    }

    @Test
    public void anAdminCancelOfTheRideInHandReachesTheTripScreens() {
        preferences.setRideId("42");

        // The trip id in the message matches the ride in hand, and the test checks only that an
        // event reached the bus.
        deliver("type", "admin_cancelled", "trip_id", "42", "message", "Cancelled by the office");

        assertNotNull(recorder.adminCancel);
    }
}
