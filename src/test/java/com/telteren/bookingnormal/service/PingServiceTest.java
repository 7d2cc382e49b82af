/*
 * Drives PingService under Robolectric with a signed-in, online driver kept in AppPrefs and the
 * app's database provider in place. It then calls the service's socket listeners and
 * onLocationChanged directly, with no live socket. Each test checks what the service leaves for
 * the rest of the app: session fields, rows in the provider's tables, notifications, started
 * activities and events on the shared EventBus. setUp runs in a set order: socket setting,
 * permissions, session, provider, the service's create(), and then the recorder's registration.
 * tearDown undoes these in reverse.
 */
package com.telteren.bookingnormal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.booking.BookingRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppPrefs;

import io.socket.emitter.Emitter;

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

import java.util.ArrayList;
import java.util.List;

import app.events.AcceptRidePingEvent;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.events.GeoFenceDataEvent;
import app.events.GeoFenceEnteredEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import io.socket.client.Ack;

/**
 * PingService and its socket handlers as the app joins them: the service started as the online
 * switch starts it, the handlers called as the socket calls them, the location fed as the
 * device's LocationManager gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class PingServiceTest {

    private Application app;
    private AppPrefs session;
    private ServiceController<PingService> controller;
    private PingService service;
    /**
     * JUnit makes a new test instance, and so a new Recorder, for each test; it is registered in
     * setUp and unregistered in tearDown, so one test's events never reach another test's
     * recorder.
     */
    private final Recorder recorder = new Recorder();

    /** Keeps the bus events the service posts. */
    public static class Recorder {
        /**
         * All five event types in posting order, read backwards by last().
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(AcceptRidePingEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(DriverLocationEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(GeoFenceEnteredEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(SocketErrorEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(TripAlreadyCancelledEvent event) {
            events.add(event);
        }

        <T> T last(Class<T> type) {
            // Walks from newest to oldest so the most recent event of the type wins; with none it
            // returns null, and a test that uses the result then fails with a NullPointerException
            // instead of an assertion message.
            for (int i = events.size() - 1; i >= 0; i--) {
                if (type.isInstance(events.get(i))) {
                    return type.cast(events.get(i));
                }
            }
            return null;
        }
    }

    /** Keeps what the handler answers through socket.io's acknowledgement. */
    static class RecordingAck implements Ack {
        /**
         * Only the first acknowledgement argument is kept, cast to String; a later call overwrites
         * it.
         */
        String answer;

        @Override
        public void call(Object... args) {
            answer = (String) args[0];
        }
    }

    @Before
    public void setUp() {
        // Nothing listens on port 9: the socket only tries.
        System.setProperty(PingService.SOCKET_URL_SETTING, "http://127.0.0.1:9");
        app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the service is created, as on a device where the
        // driver has already allowed location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        session = new AppPrefs(app);
        // The driver id "7" is the value a received chat message later stores as its to_id.
        session.putString("id", "7");
        session.putString("company_id", "1");
        session.putString("token", "secret");
        session.setOnline(true);
        // The trip-location provider, as the system creates it from the manifest.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.dalrira.driver.internal.dbprovider");
        // The provider is set up before the service is built, so the table URIs used by the
        // service and by these tests are already set when create() runs.
        controller = Robolectric.buildService(PingService.class).create();
        service = controller.get();
        EventBus.getInstance().register(recorder);
    }

    @After
    public void tearDown() {
        // Unregistered before destroy, so events posted while the service shuts down are not
        // recorded; the property is cleared last so the next test starts without it.
        EventBus.getInstance().unregister(recorder);
        controller.destroy();
        System.clearProperty(PingService.SOCKET_URL_SETTING);
    }

    @Test
    public void startsInTheForegroundWithTheSocketOfTheSetting() {
        assertEquals(1337, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(service.socket);
        assertNotNull(PingService.getNotification(app));
    }

    @Test
    public void aDriverOnARideGetsNoRequestScreen() {
        // getNextStartedActivity returns null when nothing was started, so this checks that a
        // request arriving during an active ride opens no screen.
        session.setRideActive(true);

        new NewRequestListener(service).call("{\"Trip\":{\"trip_id\":\"43\"}}");

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAcceptConfirmedMovesTheTripOnAndLeavesTheQueue() throws Exception {
        // From trip status 1 and queue number "4", a confirmed accept must set the status to 3,
        // reset the queue number to "-1", post the trip JSON unchanged on the bus and answer the
        // ack with JSON whose event is "onAccept".
        session.setTripStatus(1);
        session.putString("queue_number", "4");
        String trip = "{\"Ride\":{\"id\":42}}";
        RecordingAck ack = new RecordingAck();

        new AcceptRideAndQueueListener(service).call(trip, ack);

        assertEquals(3, session.getTripStatus());
        assertEquals("-1", session.getString("queue_number", ""));
        assertEquals(trip, recorder.last(AcceptRidePingEvent.class).getData());
        assertEquals("onAccept", new JSONObject(ack.answer).getString("event"));
    }

    @Test
    public void aRunningTripKeepsItsPathWithTheDistances() {
        // With status 5 and ride id "42", each fix becomes a row under trip_id 42; the query
        // returns the row count and the summed distance in one row.
        session.setRideId("42");
        session.setTripStatus(5);

        service.onLocationChanged(location(3.1000, 101.6000));
        // The second fix is 0.001° further north, and at about 111.2 km per degree of latitude
        // that is roughly 111 m. The assertion allows 2 m either side, so the sum must fall
        // between 109 and 113 m.
        service.onLocationChanged(location(3.1010, 101.6000));

        Cursor cursor = app.getContentResolver().query(YelowTaxiDBProvider.table1Uri,
                new String[]{"count(*)", "sum(distance)"}, "trip_id=?", new String[]{"42"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(2, cursor.getInt(0));
        // About 111 m between the two fixes.
        assertEquals(111, cursor.getDouble(1), 2);
        cursor.close();
    }

    @Test
    public void enteringAQueueAreaOffersTheQueue() {
        // The queue's geofence is the square from latitude 3 to 4 and longitude 101 to 102. The
        // bus hands it to the service before any fix arrives.
        String queues = "{\"Queue\":[{\"queue_id\":\"q1\",\"title\":\"Airport\",\"auto_enter\":0,"
                + "\"geofence\":[{\"lat\":\"3.0\",\"lng\":\"101.0\"},{\"lat\":\"3.0\",\"lng\":\"102.0\"},"
                + "{\"lat\":\"4.0\",\"lng\":\"102.0\"},{\"lat\":\"4.0\",\"lng\":\"101.0\"}]}]}";
        EventBus.getInstance().post(new GeoFenceDataEvent(new Gson().fromJson(queues, GeoFenceAPIModel.class)));

        // The fix at 3.5, 101.5 is the square's centre; with auto_enter 0 the event must carry the
        // queue id without reporting the driver as in the queue.
        service.onLocationChanged(location(3.5, 101.5));

        GeoFenceEnteredEvent entered = recorder.last(GeoFenceEnteredEvent.class);
        assertEquals("q1", entered.getQueueId());
        assertFalse(entered.isInQueue());
    }

    @Test
    public void aChatMessageIsSavedAndNotifiedOutsideTheChat() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts the notifications already shown, so the check afterwards is for exactly one more.
        int shown = shadowOf(notifications).size();

        new ReceiveMessageListener(service).call("9", "42", "On my way");

        Cursor cursor = app.getContentResolver().query(YelowTaxiDBProvider.table2Uri, null,
                "trip_id=?", new String[]{"42"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("9", cursor.getString(cursor.getColumnIndex("from_id")));
        assertEquals("7", cursor.getString(cursor.getColumnIndex("to_id")));
        assertEquals("On my way", cursor.getString(cursor.getColumnIndex("message")));
        cursor.close();
        assertEquals(shown + 1, shadowOf(notifications).size());
    }

    @Test
    public void aScheduledRideIsOpenedWhenAssignedAndNotifiedWhenDue() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(notifications).size();

        // The booked-ride screen must start with "42" as its "tripId" extra, and the reminder must
        // add one notification.
        new ScheduleRideAssignListener(service).call("{\"trip_id\":\"42\"}");
        new ScheduleReminderListener(service).call("{\"message\":\"Your booked ride is due\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BookingRideAssignedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("tripId"));
        assertEquals(shown + 1, shadowOf(notifications).size());
    }

    @Test
    public void theQueueNumberIsKeptAndANumberBelowOneLeavesTheQueue() {
        new QueueNumberListener(service).call("{\"queue_number\":\"3\"}");
        assertEquals("3", session.getString("queue_number", ""));

        // "0" is below one, so the kept "3" is replaced by "-1".
        new QueueNumberListener(service).call("{\"queue_number\":\"0\"}");
        assertEquals("-1", session.getString("queue_number", ""));
    }

    @Test
    public void aShuttleKeepsItsNextStopAndShowsTheStopsAtTheEnd() {
        new ShuttleOnStartListener(service).call("{\"next_stop\":{\"route_id\":\"8\",\"route_location_id\":\"81\","
                + "\"latitude\":3.2,\"longitude\":101.7,\"status\":1}}");
        assertEquals("8", session.getString("route_id", ""));
        assertEquals("3.2", session.getString("next_stop_latitude", ""));

        // The current position is set directly, with no fix fed. An empty next_stop must then set
        // the stop id to "-1" and open the route stops screen.
        service.mLatestCurrentLatLng = new com.google.android.gms.maps.model.LatLng(3.1, 101.6);
        new ShuttleOnStartListener(service).call("{\"next_stop\":{}}");
        assertEquals("-1", session.getString("next_stop_id", ""));
        assertEquals(ShuttleRouteStopsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPoolRiderWhoCancelsLeavesThePoolToTheNextRider() {
        // Riders 42 (status 2, first pickup) and 43 (status 4, second pickup) share pool 9. After
        // 42 cancels, its pool trip row is gone and the session moves to rider 43: ride id "43"
        // and status 4, the status from 43's row.
        poolRider("42", 2, 1);
        poolRider("43", 4, 2);
        session.setRideId("42");

        new PoolCancelRequestByUserListener(service).call("{\"trip_id\":\"42\"}");

        Cursor left = app.getContentResolver().query(YelowTaxiDBProvider.table5Uri, null, "trip_id=?", new String[]{"42"}, null);
        assertEquals(0, left.getCount());
        left.close();
        assertEquals("43", session.getRideId());
        assertEquals(4, session.getTripStatus());
    }

    @Test
    public void nearThePickupEachKindOfRideMayReportItsArrival() {
        // {listener, on the way, near the pickup}: a ride already arrived (2) is not moved back.
        Object[][] kinds = {{new ArrivingListener3(service), 3, 4}, {new ArrivingListener(service), 17, 18},
                {new ArrivingTripListener(service), 21, 22}, {new ArrivingListener2(service), 25, 26}};
        for (Object[] kind : kinds) {
            // Each listener must move its on-the-way status to its near-pickup status and leave
            // status 2 alone. The status is reset to 2 for the second call, and the next kind sets
            // its own starting status.
            session.setTripStatus((Integer) kind[1]);
            ((Emitter.Listener) kind[0]).call("{\"trip_id\":\"42\"}");
            assertEquals(kind[2], session.getTripStatus());
            session.setTripStatus(2);
            ((Emitter.Listener) kind[0]).call("{\"trip_id\":\"42\"}");
            assertEquals(2, session.getTripStatus());
        }
        // Pool riders are checked per row: 42 at status 3 must become 4, while 43 at status 9
        // stays 9. Rows are ordered by trip_id, so 42 is read first.
        poolRider("42", 3, 1);
        poolRider("43", 9, 2);
        new PoolArrivingListener(service).call("{\"trip_id\":\"42\"}");
        new PoolArrivingListener(service).call("{\"trip_id\":\"43\"}");
        Cursor rows = app.getContentResolver().query(YelowTaxiDBProvider.table5Uri, null, null, null, "trip_id");
        rows.moveToFirst();
        assertEquals(4, rows.getInt(rows.getColumnIndex("status")));
        rows.moveToNext();
        assertEquals(9, rows.getInt(rows.getColumnIndex("status")));
        rows.close();
    }

    /** A pool rider's trip row and pickup stop, as the pool request screens keep them. */
    private void poolRider(String tripId, int status, int sortOrder) {
        // One pool trip row with the given status and one uncompleted pickup stop ("P") with the
        // given sort_order, both under pool "9".
        ContentValues trip = new ContentValues();
        trip.put("pool_id", "9");
        trip.put("trip_id", tripId);
        trip.put("status", status);
        app.getContentResolver().insert(YelowTaxiDBProvider.table5Uri, trip);
        ContentValues stop = new ContentValues();
        stop.put("pool_id", "9");
        stop.put("trip_id", tripId);
        stop.put("type", "P");
        stop.put("sort_order", sortOrder);
        stop.put("completed", "N");
        app.getContentResolver().insert(YelowTaxiDBProvider.table6Uri, stop);
    }

    @Test
    public void socketErrorsReachTheScreens() {
        // Type 6 must arrive as a TripAlreadyCancelledEvent carrying the message text. Type 5,
        // whose message is itself escaped JSON, must arrive as a SocketErrorEvent whose message
        // holds the whole payload.
        new SocketErrorListener(service).call("{\"type\":6,\"message\":\"The rider cancelled\"}");
        new SocketErrorListener(service).call("{\"type\":5,\"message\":\"{\\\"trip_id\\\":\\\"42\\\"}\"}");

        assertEquals("The rider cancelled", recorder.last(TripAlreadyCancelledEvent.class).getMessage());
        assertTrue(recorder.last(SocketErrorEvent.class).getMessage().contains("\"type\":5"));
    }

    @Test
    public void anExpiredSessionLogsTheDriverOut() {
        new SessionExpiredListener(service).call();
        // The main looper is idled so the work queued on the main thread runs before the checks:
        // id emptied, login screen started, service stopped by itself.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", session.getString("id"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ApiRequest.loginActivityClass.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static Location location(double latitude, double longitude) {
        // A GPS fix stamped with the current wall-clock and elapsed-realtime times, passed
        // straight to onLocationChanged.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
