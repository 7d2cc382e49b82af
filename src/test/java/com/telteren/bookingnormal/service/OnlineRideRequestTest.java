/*
 * Tests PingService end to end against a DispatchServer started on a free port for each test.
 * setUp points ApiClient.baseUrl and the property named by PingService.SOCKET_URL_SETTING at the
 * server, and tearDown destroys the service, then restores both settings and stops the server.
 * goOnline logs the driver in on the server, marks him online, writes the session into AppPrefs
 * and starts PingService until its socket connects. The tests then book rides or post EventBus
 * events and use waitFor to wait for started intents, socket acks, server trip statuses, events or
 * saved rows. waitFor idles the main looper between polls.
 */
package com.telteren.bookingnormal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.FutureNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.QueueRideAssignedActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.events.AcceptRidePingEvent;
import app.events.ArrivedEvent;
import app.events.CancelTripEvent2;
import app.events.ChatMessageSendEvent;
import app.events.CorporateAcceptEvent;
import app.events.CorporateArrivedEvent;
import app.events.CorporateEndRideEvent;
import app.events.CorporateStartRideEvent;
import app.events.DriverAcceptEvent;
import app.events.DriverArrivedEvent;
import app.events.DriverEndRideEvent;
import app.events.DriverStartRideEvent;
import app.events.DropOffEvent;
import app.events.OfflineTripEndEvent;
import app.events.OutstationAcceptEvent;
import app.events.OutstationArrivedEvent;
import app.events.OutstationStartRideEvent;
import app.events.PoolAcceptEvent;
import app.events.PoolArrivedEvent;
import app.events.PoolStartRideEvent;
import app.events.QueueNumberRequestEvent;
import app.events.RentalStartRideEvent;
import app.events.RideCompletedEvent;
import app.events.RideStartedEvent;
import app.events.EventBus;
import app.events.SocketErrorEvent;
import dispatch.DispatchServer;

/**
 * The driver's online run against the dispatch-server stand-in: PingService connects to its
 * socket and pings, a ride booked on the stand-in opens the new-request screen, and the accept
 * the screen posts on the bus reaches the stand-in over the socket and moves the trip on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRideRequestTest {

    /**
     * The same id names the driver on the server and is stored as the session id in AppPrefs.
     */
    private static final String DRIVER = "101";

    private final Application app = RuntimeEnvironment.getApplication();
    private String baseUrl;
    private ServiceController<PingService> controller;

    @Before
    public void setUp() throws Exception {
        DispatchServer.start(0);
        // The old value is kept so tearDown can restore it for other tests in the same JVM.
        baseUrl = ApiClient.baseUrl;
        ApiClient.baseUrl = DispatchServer.apiUrl();
        System.setProperty(PingService.SOCKET_URL_SETTING, DispatchServer.socketUrl());
    }

    @After
    public void tearDown() {
        // The controller is null when a test failed before goOnline.
        if (controller != null) {
            controller.destroy();
        }
        System.clearProperty(PingService.SOCKET_URL_SETTING);
        ApiClient.baseUrl = baseUrl;
        DispatchServer.stop();
    }

    @Test
    public void anOnlineDriverGetsTheBookedRideAndAcceptsIt() throws Exception {
        goOnline();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix reaches the service's location listener. The wait lasts until the
        // server has recorded a ping, whose longitude must match within 1e-9.
        shadowOf(locations).simulateLocation(location(3.1390, 101.6869));
        waitFor(() -> DispatchServer.lastPing(DRIVER) != null);
        assertEquals(101.6869, DispatchServer.lastPing(DRIVER).get("longitude").getAsDouble(), 1e-9);

        // Booking on the server pushes the request over the socket, and the service starts the
        // request screen.
        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        Intent started = nextStartedActivity();
        assertEquals(NewRequestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(tripId, started.getStringExtra("ride_id"));
        // The server records an ack for each socket event the app answers.
        waitFor(() -> DispatchServer.socketAcks().contains("newRequest"));

        // The accept as the request screen posts it.
        JSONObject accept = new JSONObject().put("trip_id", tripId).put("company_id", "1");
        EventBus.getInstance().post(new DriverAcceptEvent(accept.toString()));
        waitFor(() -> DispatchServer.socketAcks().contains("onAccept"));
        // The server's trip and the app's session count status separately: after the accept the
        // server reads 2 while AppPrefs reads 3.
        assertEquals(2, status(tripId));
        AppPrefs session = new AppPrefs(app);
        assertEquals(3, session.getTripStatus());

        // Near the pickup the stand-in tells the driver of arriving (the next fix after the
        // accept's fastest update interval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The pickup point is read from Ride.Location.Origin in the server's trip detail.
        JsonObject pickup = DispatchServer.dispatch().perform("trip/detail", DRIVER, Map.of("trip_id", tripId)).body
                .getAsJsonObject("Ride").getAsJsonObject("Location").getAsJsonObject("Origin");
        shadowOf(locations).simulateLocation(location(pickup.get("latitude").getAsDouble(),
                pickup.get("longitude").getAsDouble()));
        waitFor(() -> DispatchServer.socketAcks().contains("onArriving"));
        // The arriving notice moves the app's own trip status to 4.
        assertEquals(4, session.getTripStatus());
    }

    @Test
    public void eachKindOfRideOpensItsOwnRequestScreen() throws Exception {
        goOnline();
        // Each row pairs the kind booked on the server with the request screen expected. The kind
        // is also the assertion's message, so a failure names which kind went wrong.
        String[][] kinds = {{"rental", RentalNewRequestActivity.class.getName()},
                {"outstation", OutStationNewRequestActivity.class.getName()},
                {"corporate", CorporateNewRequestActivity.class.getName()},
                {"pool", PoolNewRequestActivity.class.getName()},
                {"booking", FutureNewRequestActivity.class.getName()}};
        for (String[] kind : kinds) {
            DispatchServer.book(kind[0]);
            // Each booking takes exactly one started intent, keeping the intents in step with the
            // kinds.
            assertEquals(kind[0], kind[1], nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aDriverOnARideDeclinesTheRequestOnTheSpot() throws Exception {
        goOnline();
        // A ride already active makes the service decline the new request itself.
        new AppPrefs(app).setRideActive(true);

        String tripId = DispatchServer.book("rental").get("trip_id").getAsString();

        // The test waits until the server's trip reaches status 7 and then checks that no screen
        // was started.
        waitFor(() -> status(tripId) == 7);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anActTheStandInRefusesComesBackAsASocketError() throws Exception {
        goOnline();
        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        // The trip is rejected on the server first, so the accept posted below must be refused.
        DispatchServer.dispatch().perform("trip/reject", DRIVER, Map.of("trip_id", tripId));
        SocketErrors errors = new SocketErrors();
        // The listener is registered before the accept is posted, so the error cannot arrive
        // unseen.
        EventBus.getInstance().register(errors);

        EventBus.getInstance().post(new DriverAcceptEvent(new JSONObject().put("trip_id", tripId).toString()));

        waitFor(() -> errors.message != null);
        EventBus.getInstance().unregister(errors);
        // The error text is JSON, and its type field must be 7.
        assertEquals(7, new JSONObject(errors.message).getInt("type"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachKindOfTripMovesOnOverTheSocket() throws Exception {
        goOnline();
        TripEvents events = new TripEvents();
        EventBus.getInstance().register(events);
        // The bus events each kind's screens post: accept, arrived, start, end (null: none
        // over the socket).
        moveOn("normal", DriverAcceptEvent::new, ArrivedEvent::new, DriverStartRideEvent::new, DriverEndRideEvent::new, events);
        moveOn("rental", CancelTripEvent2::new, null, RentalStartRideEvent::new, OfflineTripEndEvent::new, events);
        moveOn("corporate", CorporateAcceptEvent::new, CorporateArrivedEvent::new, CorporateStartRideEvent::new,
                CorporateEndRideEvent::new, events);
        moveOn("pool", PoolAcceptEvent::new, PoolArrivedEvent::new, PoolStartRideEvent::new, DropOffEvent::new, events);
        moveOn("outstation", OutstationAcceptEvent::new, OutstationArrivedEvent::new, OutstationStartRideEvent::new, null, events);
        EventBus.getInstance().unregister(events);
    }

    /**
     * Books a ride of the kind and takes it through each act the kind sends over the socket: the
     * stand-in's trip moves to its status and the service passes the answer on to the screens.
     */
    private void moveOn(String kind, Function<String, Object> accept, Function<String, Object> arrived,
                        Function<String, Object> start, Function<String, Object> end, TripEvents events) throws Exception {
        String tripId = DispatchServer.book(kind).get("trip_id").getAsString();
        // The request screen's intent is taken so it is not left over for the next kind's booking.
        nextStartedActivity();
        String act = new JSONObject().put("trip_id", tripId).put("company_id", "1").toString();
        // A pool rider's statuses read 3 accepted, 9 arrived, 5 on board; every kind reads 8 completed.
        boolean pool = "pool".equals(kind);
        // Each step holds the factory of the bus event to post, the server status expected after
        // it, and the class of the event the service must post back.
        Object[][] steps = {{accept, pool ? 3 : 2, AcceptRidePingEvent.class}, {arrived, pool ? 9 : 4, DriverArrivedEvent.class},
                {start, 5, RideStartedEvent.class}, {end, 8, RideCompletedEvent.class}};
        for (Object[] step : steps) {
            if (step[0] == null) {
                continue;
            }
            // Events from earlier kinds stay in the list, so the wait is for the count to grow; a
            // plain contains check would pass too early.
            int before = events.count((Class<?>) step[2]);
            EventBus.getInstance().post(((Function<String, Object>) step[0]).apply(act));
            waitFor(() -> events.count((Class<?>) step[2]) > before);
            assertEquals(kind, step[1], status(tripId));
        }
    }

    /** Counts the trip events the service posts to the screens. */
    public static class TripEvents {
        /**
         * Events are added as the service posts them, which may be on a thread other than the
         * test's, while the test thread reads the list in count.
         */
        final List<Class<?>> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(AcceptRidePingEvent event) {
            seen.add(event.getClass());
        }

        @Subscribe
        public void on(DriverArrivedEvent event) {
            seen.add(event.getClass());
        }

        @Subscribe
        public void on(RideStartedEvent event) {
            seen.add(event.getClass());
        }

        @Subscribe
        public void on(RideCompletedEvent event) {
            seen.add(event.getClass());
        }

        int count(Class<?> type) {
            // The count is by exact class, using Class equality.
            return Collections.frequency(seen, type);
        }
    }

    @Test
    public void aRideTheRiderCancelsIsClearedAndTheDriverTold() throws Exception {
        goOnline();
        AppPrefs session = new AppPrefs(app);
        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        // The trip is accepted on the server directly, and the session gets the ride id as an
        // accept would leave it.
        DispatchServer.dispatch().perform("trip/accept", DRIVER, Map.of("trip_id", tripId));
        session.setRideId(tripId);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification count is taken before the cancel so a new notification can be told
        // apart.
        int shown = shadowOf(notifications).size();

        DispatchServer.cancelByRider(tripId);

        // Three things must all hold: the server saw the cancelRide ack, the session's ride id is
        // empty, and one more notification is shown.
        waitFor(() -> DispatchServer.socketAcks().contains("cancelRide") && session.getRideId().isEmpty()
                && shadowOf(notifications).size() > shown);
    }

    @Test
    public void aQueuedDriverLearnsItsPlaceAndIsAssignedTheNextRide() throws Exception {
        goOnline();
        // The driver joins queue 1 on the server, and the session stores the same queue id.
        DispatchServer.dispatch().perform("driver/enterqueue", DRIVER, Map.of("queue_id", "1"));
        AppPrefs session = new AppPrefs(app);
        session.putString("queue_id", "1");

        EventBus.getInstance().post(new QueueNumberRequestEvent(""));
        // The service answers the empty request by storing the driver's place, "1", as
        // queue_number.
        waitFor(() -> "1".equals(session.getString("queue_number", "")));

        // The next ride goes to the queued driver, who leaves the queue.
        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        Intent assigned = nextStartedActivity();
        assertEquals(QueueRideAssignedActivity.class.getName(), assigned.getComponent().getClassName());
        assertEquals(tripId, assigned.getStringExtra("tripId"));
        // After the assignment the place reads "-1" and the app's trip status reads 3.
        assertEquals("-1", session.getString("queue_number", ""));
        assertEquals(3, session.getTripStatus());
    }

    @Test
    public void chatMessagesGoBothWaysOverTheSocketAndAreSaved() throws Exception {
        // The provider is registered under its authority so the rows the service saves can be
        // queried below.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.dalrira.driver.internal.dbprovider");
        goOnline();
        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        DispatchServer.dispatch().perform("trip/accept", DRIVER, Map.of("trip_id", tripId));

        // The message as the chat screen posts it.
        EventBus.getInstance().post(new ChatMessageSendEvent(new JSONObject().put("to_id", "501")
                .put("trip_id", tripId).put("message", "At the gate").put("company_id", "1").toString()));
        // The server keeps a chat log for each trip, and the message must land there once.
        waitFor(() -> DispatchServer.dispatch().chat(tripId).size() == 1);
        assertEquals("At the gate", DispatchServer.dispatch().chat(tripId).get(0).get("message").getAsString());

        DispatchServer.messageFromRider(tripId, "Coming down");
        waitFor(() -> {
            // The cursor is closed by the try. The query matches the trip and the text, and there
            // must be exactly one such row.
            try (Cursor saved = app.getContentResolver().query(YelowTaxiDBProvider.table2Uri, null,
                    "trip_id=? AND message=?", new String[]{tripId, "Coming down"}, null)) {
                return saved.getCount() == 1;
            }
        });
    }

    /** Keeps the socket error the service passes on. */
    public static class SocketErrors {
        /**
         * volatile because the bus thread writes the field while the test thread polls it.
         */
        volatile String message;

        @Subscribe
        public void on(SocketErrorEvent event) {
            message = event.getMessage();
        }
    }

    /**
     * The driver logged in and online on the stand-in, as the login and home screens leave it,
     * and PingService started and connected to the stand-in's socket.
     */
    private void goOnline() throws InterruptedException {
        // Fine location is granted so the service can ask for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Map<String, String> login = new HashMap<>();
        login.put("phone_no", "123456789");
        login.put("password", "secret123");
        // The session token comes from Token.token in the server's login answer.
        String token = DispatchServer.dispatch().perform("driver/login", DRIVER, login).body
                .getAsJsonObject("Token").get("token").getAsString();
        DispatchServer.dispatch().perform("driver/changeonlinestatus", DRIVER, Map.of("is_online", "Y"));
        AppPrefs session = new AppPrefs(app);
        session.putString("id", DRIVER);
        session.putString("token", token);
        session.setOnline(true);
        // The service starts only after the session is written. The controller is kept so tearDown
        // can destroy it.
        controller = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        waitFor(() -> DispatchServer.socketConnected(DRIVER));
    }

    private int status(String tripId) {
        // Reads Ride.status from the server's trip detail, not the app's status.
        return DispatchServer.dispatch().perform("trip/detail", DRIVER, Map.of("trip_id", tripId)).body
                .getAsJsonObject("Ride").get("status").getAsInt();
    }

    private Intent nextStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent, so the condition cannot be asked again after it
        // succeeds. The array keeps the intent it took, since a lambda cannot assign a local.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Idles the main looper until the condition holds (the socket runs on its own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike ScreenFlow.until, this fails the test after 15 s. idle runs only what is already
        // due and does not move the looper clock.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Both timestamps are set to the present, so the fix reads as current.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
