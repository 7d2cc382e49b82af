/*
 * Runs as a started foreground service for as long as the driver is online. onCreate shows the
 * ongoing notification, registers on the app's EventBus, opens the socket with all its listeners,
 * seeds the position from the last known fix and starts location updates at the idle or on-ride
 * rate. Each update passes through onLocationChanged to the trip screens, the path table, the
 * geofence queues and the socket. The socket listeners call back into the package-visible methods
 * here, and the @Subscribe methods turn screen events into emits. onDestroy undoes each of these
 * registrations.
 */
package com.telteren.bookingnormal.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.DrawableRes;
import app.StringIds;
import app.events.CancelTripEvent;
import app.events.CancelTripEvent2;
import app.events.CancelTripEvent3;
import app.events.ArrivedEvent;
import app.events.ChatMessageSendEvent;
import app.events.CheckSocketEvent;
import app.events.CorporateAcceptEvent;
import app.events.CorporateArrivedEvent;
import app.events.CorporateEndRideEvent;
import app.events.CorporateRejectEvent;
import app.events.CorporateStartRideEvent;
import app.events.DeclineTripEvent;
import app.events.DecreaseLocationEvent;
import app.events.DriverAcceptEvent;
import app.events.DriverCancelRequestEvent;
import app.events.DriverEndRideEvent;
import app.events.DriverLocationEvent;
import app.events.DriverRejectEvent;
import app.events.DriverStartRideEvent;
import app.events.DropOffEvent;
import app.events.EventBus;
import app.events.GeoFenceDataEvent;
import app.events.GeoFenceEnteredEvent;
import app.events.GeoFenceLeftEvent;
import app.events.OfflineTripEndEvent;
import app.events.OutstationAcceptEvent;
import app.events.OutstationArrivedEvent;
import app.events.OutstationCancelEvent;
import app.events.OutstationRejectEvent;
import app.events.OutstationStartRideEvent;
import app.events.PoolAcceptEvent;
import app.events.PoolArrivedEvent;
import app.events.PoolCancelEvent;
import app.events.PoolRejectEvent;
import app.events.PoolStartRideEvent;
import app.events.QueueNumberRequestEvent;
import app.events.RentalStartRideEvent;
import app.events.ScheduleAcceptEvent;
import app.events.ScheduleRejectEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.FutureNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The driver's channel to the dispatch server while online: a foreground service that holds the
 * socket.io connection, sends the driver's location as pings, opens the request screens of the
 * ride requests the server pushes, turns the screens' bus events into socket messages, keeps the
 * trip path and chat rows in YelowTaxiDBProvider and joins or leaves the geofence queues.
 * <p>
 * The socket URL is the setting (system property) {@value #SOCKET_URL_SETTING}. On connect the
 * driver is named in the query: {@code driver_id}, {@code company_id}, {@code token}.
 * Every payload is one JSON text (a String), both ways, except ReceiveMessage. The events, each
 * named once in the constants below:
 * <h2>Server to app</h2>
 * <ul>
 * <li>{@code connect}, {@code disconnect}, {@code connect_error}: socket.io's own.</li>
 * <li>{@code onError} {type, message}: a socket message of the app failed; type says which
 * (2 arrived, 3 start, 4 end, 5 reject, 6 the trip is already cancelled, 7 accept, 8 driver
 * cancel); message is the payload the app sent, as JSON text (type 4: the end payload,
 * which the drop-off screens resend over REST), or for type 6 the text shown to the driver.</li>
 * <li>{@code sessionExpired}: the driver is logged out.</li>
 * <li>{@code lowBalance}, {@code subscriptionExpired}: no payload; the home screen updates its
 * wallet and subscription strips.</li>
 * <li>Requests, payload {"Trip": {trip_id, pickup_location, pickup_latitude, pickup_longitude,
 * dropoff_location, dropoff_latitude, dropoff_longitude, distance, duration, est_fare,
 * passenger_name, notes, payment_mode, request_time_out, arriving_radius, current_latitude,
 * current_longitude, trip_request_time, is_scheduled, driver_id}}: {@code newRequest} (acked),
 * {@code rentalNewRequest}, {@code outstationNewRequest}, {@code corporateNewRequest},
 * {@code poolNewRequest}, {@code scheduleNewRequest}.</li>
 * <li>Answers to the app's accept, payload {"Ride": {...}, "User": {...}} (pool also "Pool"
 * {id}): {@code onAccept} (acked), {@code rentalOnAccept}, {@code outstationOnAccept},
 * {@code corporateOnAccept}, {@code poolOnAccept}, {@code scheduleOnAccept}.</li>
 * <li>Answers to the app's reject (the pending request ends), payload {trip_id}:
 * {@code onReject} (acked), {@code rentalOnReject}, {@code outstationOnReject},
 * {@code corporateOnReject}, {@code poolOnReject}, {@code scheduleOnReject}.</li>
 * <li>The trip moved on, payload {trip_id, ...the trip}: {@code onArriving} (sent by the server
 * when the driver's pings come within the request's arriving_radius of the pickup),
 * {@code onArrived}, {@code onStart}, {@code onEnd} (all acked), and the same with the prefixes
 * rental, outstation, corporate, pool ({@code rentalOnArriving}, {@code poolOnEnd}, ...).</li>
 * <li>Driver cancel confirmed, payload {trip_id}: {@code onDriverCancel} (acked),
 * {@code rentalOnDriverCancel}, {@code outstationOnDriverCancel},
 * {@code corporateOnDriverCancel}, {@code poolOnDriverCancel}.</li>
 * <li>Rider cancelled, payload {trip_id}: {@code cancelRide} (acked), {@code rentalCancelRide},
 * {@code outstationCancelRide}, {@code corporateCancelRide}, {@code poolCancelRide}.</li>
 * <li>{@code ReceiveMessage} (acked): three Strings, from_id, trip_id, message.</li>
 * <li>{@code rideAssign} {trip_id}: a ride from the geofence queue.</li>
 * <li>{@code queueNumber} {queue_number}: the driver's place in the queue (below 1: out).</li>
 * <li>{@code scheduleRideAssign} {trip_id}: the dispatcher assigned a scheduled ride.</li>
 * <li>{@code scheduleReminder} {message}: a scheduled ride is due.</li>
 * <li>{@code shuttleOnStart}, {@code shuttleOnArrived} {next_stop: {route_id,
 * route_location_id, latitude, longitude, status}}.</li>
 * </ul>
 * "Acked" events are answered through socket.io's acknowledgement when the server asks for
 * one: the ack carries {event, driver_id}.
 * <h2>App to server</h2>
 * <ul>
 * <li>{@code updateLocation} {driver_id, company_id, latitude, longitude, bearing, trip_id,
 * trip_status}: a ping with each location update while connected (the others are held by
 * socket.io while the connection is down).</li>
 * <li>{@code getQueueNumber} {driver_id, company_id, queue_id}: answered with queueNumber.</li>
 * <li>{@code SendMessage} {to_id, trip_id, message, company_id}: a chat message.</li>
 * <li>{trip_id, company_id}: {@code accept}, {@code reject} (with on_trip "Y" when declined
 * because the driver is busy), {@code arrived}, {@code start}; {@code scheduleAccept},
 * {@code scheduleReject}; {@code rentalAccept}, {@code rentalReject}, {@code rentalStart};
 * {@code outstationAccept}, {@code outstationReject}, {@code outstationArrived},
 * {@code outstationStart}; {@code corporateAccept}, {@code corporateReject},
 * {@code corporateArrived}, {@code corporateStart}; {@code poolAccept}, {@code poolReject},
 * {@code poolArrived}, {@code poolStart}.</li>
 * <li>{trip_id, company_id, reason_for_cancel}: {@code driverCancel},
 * {@code outstationDriverCancel}, {@code corporateDriverCancel}, {@code poolDriverCancel}.</li>
 * <li>{trip_id, company_id, distance, trip_path, dropoff_location, dropoff_latitude,
 * dropoff_longitude} (normal also trip_fare, currency; pool end also pickup_latitude,
 * pickup_longitude): {@code end}, {@code rentalEnd}, {@code corporateEnd},
 * {@code poolEnd}.</li>
 * <li>{@code poolCancel} {pool_id, company_id}: the pool is closed.</li>
 * </ul>
 */
public class PingService extends Service {

    /** Setting (system property) that holds the socket URL of the dispatch server. */
    public static final String SOCKET_URL_SETTING = "driver.socket.url";
    /** Socket URL used when the setting is not given. */
    static final String DEFAULT_SOCKET_URL = "https://socket.company.example/";

    /** Id of the foreground notification; FloatingWidgetService shows the same one. */
    static final int NOTIFICATION_ID = 1337;
    /**
     * Channel id shared by the foreground notification and the request and chat notifications;
     * builder creates the channel under this id.
     */
    private static final String CHANNEL_ID = "ping_service";

    /** Ping interval while the driver has a ride in hand; the accept handlers pass the same. */
    static final int PING_INTERVAL_ON_RIDE = 15000;
    /** Lower ping rate while the driver waits for requests. */
    static final int PING_INTERVAL_IDLE = 30000;

    /** Trip status of a ride under way (the drop-off screens set it); its path is recorded. */
    private static final int STATUS_ON_TRIP = 5;
    /** Error type of onError for an act on a trip that is already cancelled. */
    static final int ERROR_TRIP_ALREADY_CANCELLED = 6;

    /** Local broadcast the upcoming-trips screen reloads on. */
    static final String ACTION_UPCOMING_REFRESH = "trip_assigned_upcoming_screen_broadcast";

    // ---- socket events, server to app -----------------------------------------------------------
    static final String EVENT_ERROR = "onError";
    /**
     * Account events: a session the server no longer knows, and the wallet and subscription
     * notices handled by AccountAlertListener.
     */
    static final String EVENT_SESSION_EXPIRED = "sessionExpired";
    static final String EVENT_LOW_BALANCE = "lowBalance";
    static final String EVENT_SUBSCRIPTION_EXPIRED = "subscriptionExpired";

    /**
     * Normal ride events. The rental, outstation, corporate and pool groups below repeat the same
     * set with their prefix, and registerListeners binds each name to its listener.
     */
    static final String EVENT_NEW_REQUEST = "newRequest";
    static final String EVENT_ON_ACCEPT = "onAccept";
    static final String EVENT_ON_REJECT = "onReject";
    static final String EVENT_ON_ARRIVING = "onArriving";
    static final String EVENT_ON_ARRIVED = "onArrived";
    static final String EVENT_ON_START = "onStart";
    static final String EVENT_ON_END = "onEnd";
    static final String EVENT_ON_DRIVER_CANCEL = "onDriverCancel";
    static final String EVENT_CANCEL_RIDE = "cancelRide";
    static final String EVENT_RECEIVE_MESSAGE = "ReceiveMessage";

    /**
     * Queue events belong to no ride type; the queue number answers the getQueueNumber emit.
     */
    static final String EVENT_RIDE_ASSIGN = "rideAssign";
    static final String EVENT_QUEUE_NUMBER = "queueNumber";

    /**
     * Scheduled rides only have request, answer, assignment and reminder events of their own.
     */
    static final String EVENT_SCHEDULE_NEW_REQUEST = "scheduleNewRequest";
    static final String EVENT_SCHEDULE_ON_ACCEPT = "scheduleOnAccept";
    static final String EVENT_SCHEDULE_ON_REJECT = "scheduleOnReject";
    static final String EVENT_SCHEDULE_RIDE_ASSIGN = "scheduleRideAssign";
    static final String EVENT_SCHEDULE_REMINDER = "scheduleReminder";

    static final String EVENT_RENTAL_NEW_REQUEST = "rentalNewRequest";
    static final String EVENT_RENTAL_ON_ACCEPT = "rentalOnAccept";
    static final String EVENT_RENTAL_ON_REJECT = "rentalOnReject";
    static final String EVENT_RENTAL_ON_ARRIVING = "rentalOnArriving";
    static final String EVENT_RENTAL_ON_ARRIVED = "rentalOnArrived";
    static final String EVENT_RENTAL_ON_START = "rentalOnStart";
    static final String EVENT_RENTAL_ON_END = "rentalOnEnd";
    static final String EVENT_RENTAL_ON_DRIVER_CANCEL = "rentalOnDriverCancel";
    static final String EVENT_RENTAL_CANCEL_RIDE = "rentalCancelRide";

    static final String EVENT_OUTSTATION_NEW_REQUEST = "outstationNewRequest";
    static final String EVENT_OUTSTATION_ON_ACCEPT = "outstationOnAccept";
    static final String EVENT_OUTSTATION_ON_REJECT = "outstationOnReject";
    static final String EVENT_OUTSTATION_ON_ARRIVING = "outstationOnArriving";
    static final String EVENT_OUTSTATION_ON_ARRIVED = "outstationOnArrived";
    static final String EVENT_OUTSTATION_ON_START = "outstationOnStart";
    static final String EVENT_OUTSTATION_ON_END = "outstationOnEnd";
    static final String EVENT_OUTSTATION_ON_DRIVER_CANCEL = "outstationOnDriverCancel";
    static final String EVENT_OUTSTATION_CANCEL_RIDE = "outstationCancelRide";

    static final String EVENT_CORPORATE_NEW_REQUEST = "corporateNewRequest";
    static final String EVENT_CORPORATE_ON_ACCEPT = "corporateOnAccept";
    static final String EVENT_CORPORATE_ON_REJECT = "corporateOnReject";
    static final String EVENT_CORPORATE_ON_ARRIVING = "corporateOnArriving";
    static final String EVENT_CORPORATE_ON_ARRIVED = "corporateOnArrived";
    static final String EVENT_CORPORATE_ON_START = "corporateOnStart";
    static final String EVENT_CORPORATE_ON_END = "corporateOnEnd";
    static final String EVENT_CORPORATE_ON_DRIVER_CANCEL = "corporateOnDriverCancel";
    static final String EVENT_CORPORATE_CANCEL_RIDE = "corporateCancelRide";

    static final String EVENT_POOL_NEW_REQUEST = "poolNewRequest";
    static final String EVENT_POOL_ON_ACCEPT = "poolOnAccept";
    static final String EVENT_POOL_ON_REJECT = "poolOnReject";
    static final String EVENT_POOL_ON_ARRIVING = "poolOnArriving";
    static final String EVENT_POOL_ON_ARRIVED = "poolOnArrived";
    static final String EVENT_POOL_ON_START = "poolOnStart";
    static final String EVENT_POOL_ON_END = "poolOnEnd";
    static final String EVENT_POOL_ON_DRIVER_CANCEL = "poolOnDriverCancel";
    static final String EVENT_POOL_CANCEL_RIDE = "poolCancelRide";

    /**
     * Shuttle routes only report the route's start and each stop reached.
     */
    static final String EVENT_SHUTTLE_ON_START = "shuttleOnStart";
    static final String EVENT_SHUTTLE_ON_ARRIVED = "shuttleOnArrived";

    // ---- socket events, app to server -----------------------------------------------------------
    static final String EMIT_UPDATE_LOCATION = "updateLocation";
    /**
     * App-to-server names; every payload is the JSON text a caller passes to emit.
     */
    static final String EMIT_GET_QUEUE_NUMBER = "getQueueNumber";
    static final String EMIT_SEND_MESSAGE = "SendMessage";

    static final String EMIT_ACCEPT = "accept";
    static final String EMIT_REJECT = "reject";
    static final String EMIT_ARRIVED = "arrived";
    static final String EMIT_START = "start";
    static final String EMIT_END = "end";
    static final String EMIT_DRIVER_CANCEL = "driverCancel";

    static final String EMIT_SCHEDULE_ACCEPT = "scheduleAccept";
    static final String EMIT_SCHEDULE_REJECT = "scheduleReject";

    static final String EMIT_RENTAL_ACCEPT = "rentalAccept";
    static final String EMIT_RENTAL_REJECT = "rentalReject";
    static final String EMIT_RENTAL_START = "rentalStart";
    static final String EMIT_RENTAL_END = "rentalEnd";

    static final String EMIT_OUTSTATION_ACCEPT = "outstationAccept";
    static final String EMIT_OUTSTATION_REJECT = "outstationReject";
    static final String EMIT_OUTSTATION_ARRIVED = "outstationArrived";
    static final String EMIT_OUTSTATION_START = "outstationStart";
    static final String EMIT_OUTSTATION_DRIVER_CANCEL = "outstationDriverCancel";

    static final String EMIT_CORPORATE_ACCEPT = "corporateAccept";
    static final String EMIT_CORPORATE_REJECT = "corporateReject";
    static final String EMIT_CORPORATE_ARRIVED = "corporateArrived";
    static final String EMIT_CORPORATE_START = "corporateStart";
    static final String EMIT_CORPORATE_END = "corporateEnd";
    static final String EMIT_CORPORATE_DRIVER_CANCEL = "corporateDriverCancel";

    static final String EMIT_POOL_ACCEPT = "poolAccept";
    static final String EMIT_POOL_REJECT = "poolReject";
    static final String EMIT_POOL_ARRIVED = "poolArrived";
    static final String EMIT_POOL_START = "poolStart";
    static final String EMIT_POOL_END = "poolEnd";
    static final String EMIT_POOL_DRIVER_CANCEL = "poolDriverCancel";
    static final String EMIT_POOL_CANCEL = "poolCancel";

    /** The driver's session and the state of the ride in hand. */
    AppPrefs session;
    /** The newest position of the driver, null until the first fix. */
    LatLng mLatestCurrentLatLng;
    /**
     * Made in onCreate. Its last known location seeds the position, and LocationUpdateRunnable
     * asks it for updates.
     */
    FusedLocationProviderClient fusedLocationProviderClient;
    /** Made by LocationUpdateRunnable on its first run and reused by the later ones. */
    LocationCallback locationCallback;
    /** The connection to the dispatch server; null until onCreate has made it. */
    Socket socket;

    /**
     * Handler on the main looper. Location updates are (re)started and the login toast is shown
     * through it, and onDestroy clears all of its pending posts.
     */
    private Handler mainHandler;
    /** The geofence queues the home screen fetched, null until it posts them. */
    private GeoFenceAPIModel geoFence;
    /** The queue whose area the driver is in, null outside every area. */
    private String geoFenceQueueId;
    /** Last recorded point of the running trip's path and the trip it belongs to. */
    private Location lastPathLocation;
    /**
     * Keeping the trip id beside the last point lets a new trip start its distance from 0 instead
     * of measuring from the end of the previous trip.
     */
    private String lastPathTripId;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no client gets an interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        session = new AppPrefs(this);
        mainHandler = new Handler(Looper.getMainLooper());
        // The service goes into the foreground before the socket and location work begin, so the
        // ongoing notification is up for the whole time they run.
        startForeground(NOTIFICATION_ID, getNotification(this));
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Registers only when not already registered, so the service receives each bus event once.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
        connectSocket();
        if (hasLocationPermission()) {
            // The last known location fills the position without waiting for the first update; it
            // is only asked for when the permission is held.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new LastLocationSuccessListener(this));
        }
        // For example, with a ride in hand updates come every 15000 ms, otherwise every 30000 ms.
        sendPingOnTimeBase(session.isOnRide() ? PING_INTERVAL_ON_RIDE : PING_INTERVAL_IDLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start of a running service only brings a dropped connection back.
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
        // START_STICKY asks the system to recreate the service after it has been killed; onCreate
        // then connects anew.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        // Clearing every pending post keeps a queued LocationUpdateRunnable or toast from running
        // after the service is gone.
        mainHandler.removeCallbacksAndMessages(null);
        if (locationCallback != null) {
            // Only a callback that LocationUpdateRunnable actually made has updates to remove.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if (socket != null) {
            socket.disconnect();
            // off() drops every listener after the disconnect, so no late event reaches the
            // destroyed service.
            socket.off();
        }
        stopForeground(true);
        super.onDestroy();
    }

    // ---- socket ---------------------------------------------------------------------------------

    /**
     * Opens the socket to the URL of the setting, naming the driver in the query, with every
     * handler of this package registered on its event.
     */
    private void connectSocket() {
        // The system property wins; when it is not set, the built-in URL is used.
        String url = System.getProperty(SOCKET_URL_SETTING, DEFAULT_SOCKET_URL);
        IO.Options options = new IO.Options();
        // forceNew gives this service its own connection rather than one socket.io has cached, and
        // reconnection lets socket.io reconnect on its own after a drop.
        options.forceNew = true;
        options.reconnection = true;
        // Each value is URL-encoded and a missing one becomes empty. For example, a token
        // containing "+" goes out as "%2B", and a null company id falls back to
        // AppUtils.defaultRole before encoding.
        options.query = "driver_id=" + encode(session.getString("id"))
                + "&company_id=" + encode(session.getString("company_id", AppUtils.defaultRole))
                + "&token=" + encode(session.getString("token"));
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            Logger.error("Socket URL " + url + " : " + e.getMessage());
            // With an unusable URL there is no socket: emit then logs and drops messages, and a
            // later CheckSocketEvent tries connectSocket again.
            return;
        }
        // Listeners are registered before connecting, so the first connect event and anything the
        // server sends right after it are caught.
        registerListeners();
        Logger.log("Socket connecting to " + url);
        socket.connect();
    }

    private void registerListeners() {
        // socket.io's own connection events come first, then the app's error and account events.
        socket.on(Socket.EVENT_CONNECT, new ConnectListener(this));
        socket.on(Socket.EVENT_DISCONNECT, new DisconnectListener(this));
        socket.on(Socket.EVENT_CONNECT_ERROR, new SocketErrorLogListener(this));
        socket.on(EVENT_ERROR, new SocketErrorListener(this));
        socket.on(EVENT_SESSION_EXPIRED, new SessionExpiredListener(this));
        // The same class serves both account notices, told apart by the flag passed here.
        socket.on(EVENT_LOW_BALANCE, new AccountAlertListener(false));
        socket.on(EVENT_SUBSCRIPTION_EXPIRED, new AccountAlertListener(true));

        // Normal and booked rides
        socket.on(EVENT_NEW_REQUEST, new NewRequestListener(this));
        socket.on(EVENT_ON_ACCEPT, new AcceptRideAndQueueListener(this));
        socket.on(EVENT_ON_REJECT, new RejectRideListener(this));
        socket.on(EVENT_ON_ARRIVING, new ArrivingListener3(this));
        socket.on(EVENT_ON_ARRIVED, new ArrivedListener3(this));
        socket.on(EVENT_ON_START, new StartRideListener3(this));
        socket.on(EVENT_ON_END, new EndRideListener3(this));
        socket.on(EVENT_ON_DRIVER_CANCEL, new DriverCancelListener(this));
        socket.on(EVENT_CANCEL_RIDE, new CancelRequestByUserAckListener(this));
        socket.on(EVENT_RECEIVE_MESSAGE, new ReceiveMessageListener(this));

        // Geofence queue
        socket.on(EVENT_RIDE_ASSIGN, new RideAssignListener(this));
        socket.on(EVENT_QUEUE_NUMBER, new QueueNumberListener(this));

        // Scheduled rides
        socket.on(EVENT_SCHEDULE_NEW_REQUEST, new ScheduleNewRequestListener(this));
        socket.on(EVENT_SCHEDULE_ON_ACCEPT, new AcceptRideWithPingListener(this));
        socket.on(EVENT_SCHEDULE_ON_REJECT, new AcceptRideListener2(this));
        socket.on(EVENT_SCHEDULE_RIDE_ASSIGN, new ScheduleRideAssignListener(this));
        // Two listeners are bound to one event here; socket.io calls both for each assignment, in
        // the order they were registered.
        socket.on(EVENT_SCHEDULE_RIDE_ASSIGN, new UpcomingTripsRefreshListener(this));
        socket.on(EVENT_SCHEDULE_REMINDER, new ScheduleReminderListener(this));

        // Rental rides
        socket.on(EVENT_RENTAL_NEW_REQUEST, new RentalNewRequestListener(this));
        socket.on(EVENT_RENTAL_ON_ACCEPT, new AcceptRideTimedListener(this));
        socket.on(EVENT_RENTAL_ON_REJECT, new AcceptRideListener(this));
        socket.on(EVENT_RENTAL_ON_ARRIVING, new ArrivingListener(this));
        socket.on(EVENT_RENTAL_ON_ARRIVED, new ArrivedListener(this));
        socket.on(EVENT_RENTAL_ON_START, new StartRideListener(this));
        socket.on(EVENT_RENTAL_ON_END, new EndRideListener(this));
        socket.on(EVENT_RENTAL_ON_DRIVER_CANCEL, new CancelByDriverListener(this));
        socket.on(EVENT_RENTAL_CANCEL_RIDE, new CancelByUserListener(this));

        // Outstation rides
        socket.on(EVENT_OUTSTATION_NEW_REQUEST, new OutstationNewRequestListener(this));
        socket.on(EVENT_OUTSTATION_ON_ACCEPT, new AcceptRideTimedTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_REJECT, new AcceptTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_ARRIVING, new ArrivingTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_ARRIVED, new ArrivedTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_START, new StartTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_END, new EndTripListener(this));
        socket.on(EVENT_OUTSTATION_ON_DRIVER_CANCEL, new CancelByDriverSessionListener(this));
        socket.on(EVENT_OUTSTATION_CANCEL_RIDE, new CancelByUserNotifyListener(this));

        // Corporate rides
        socket.on(EVENT_CORPORATE_NEW_REQUEST, new CorporateNewRequestListener(this));
        socket.on(EVENT_CORPORATE_ON_ACCEPT, new AcceptRideOnTripListener(this));
        socket.on(EVENT_CORPORATE_ON_REJECT, new AcceptRideRetryListener(this));
        socket.on(EVENT_CORPORATE_ON_ARRIVING, new ArrivingListener2(this));
        socket.on(EVENT_CORPORATE_ON_ARRIVED, new ArrivedListener2(this));
        socket.on(EVENT_CORPORATE_ON_START, new StartRideListener2(this));
        socket.on(EVENT_CORPORATE_ON_END, new EndRideListener2(this));
        socket.on(EVENT_CORPORATE_ON_DRIVER_CANCEL, new CancelRequestByDriverListener(this));
        socket.on(EVENT_CORPORATE_CANCEL_RIDE, new CancelRequestByUserListener(this));

        // Pool rides
        socket.on(EVENT_POOL_NEW_REQUEST, new PoolNewRequestListener(this));
        socket.on(EVENT_POOL_ON_ACCEPT, new PoolAcceptRideListener(this));
        socket.on(EVENT_POOL_ON_REJECT, new PoolCancelledRideListener(this));
        socket.on(EVENT_POOL_ON_ARRIVING, new PoolArrivingListener(this));
        socket.on(EVENT_POOL_ON_ARRIVED, new PoolArrivedListener(this));
        socket.on(EVENT_POOL_ON_START, new PoolStartRideListener(this));
        socket.on(EVENT_POOL_ON_END, new PoolEndRideListener(this));
        socket.on(EVENT_POOL_ON_DRIVER_CANCEL, new PoolCancelByDriverListener(this));
        socket.on(EVENT_POOL_CANCEL_RIDE, new PoolCancelRequestByUserListener(this));

        // Shuttle routes
        socket.on(EVENT_SHUTTLE_ON_START, new ShuttleOnStartListener(this));
        socket.on(EVENT_SHUTTLE_ON_ARRIVED, new ShuttleOnArrivedListener(this));
    }

    /** Sends one JSON text on the socket; socket.io holds it while the connection is down. */
    void emit(String event, String json) {
        // The socket is null only when connectSocket failed on the URL; then the message is
        // dropped, not kept for later.
        if (socket == null) {
            Logger.log("No socket, not sent : " + event);
            return;
        }
        Logger.log("Socket emit " + event + " : " + json);
        socket.emit(event, json);
    }

    /**
     * Answers a server event through socket.io's acknowledgement, which the server asks for by
     * passing an Ack as the last argument; the ack names the event and the driver.
     */
    void sendAcknowledgment(Object[] args, String eventName) {
        // Nothing is sent unless the last argument is an Ack. For example, arguments [payload,
        // ack] get answered, while [payload] alone does not.
        if (args == null || args.length == 0 || !(args[args.length - 1] instanceof Ack)) {
            return;
        }
        // The ack is sent as JSON text, like every other payload; if a put fails, it still goes
        // out with whatever was put.
        JSONObject ack = new JSONObject();
        try {
            ack.put("event", eventName);
            ack.put("driver_id", session.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((Ack) args[args.length - 1]).call(ack.toString());
    }

    /**
     * Passes a failed socket message on to the screens: an act on a trip that is already
     * cancelled as TripAlreadyCancelledEvent with the text to show, anything else as
     * SocketErrorEvent with the whole error JSON.
     */
    void onSocketError(String message) {
        try {
            JSONObject error = new JSONObject(message);
            // optInt gives 0 for a missing or non-numeric type, so only a type of 6 takes this
            // branch. For example, {"type":6,"message":"..."} posts TripAlreadyCancelledEvent and
            // nothing else.
            if (error.optInt("type") == ERROR_TRIP_ALREADY_CANCELLED) {
                EventBus.getInstance().post(new TripAlreadyCancelledEvent(error.optString("message")));
                return;
            }
        } catch (JSONException e) {
            Logger.log("Socket error is not JSON : " + message);
        }
        // Every other error, and text that is not JSON, reaches the screens as SocketErrorEvent
        // holding the raw text.
        EventBus.getInstance().post(new SocketErrorEvent(message));
    }

    /**
     * The server no longer knows the session: the stored session is cleared, the login screen
     * opens on a fresh task and the service ends.
     */
    void clearStackAndMoveLogin() {
        // The stored session is cleared before the login screen opens, so the new screen starts
        // from an empty session.
        session.clear();
        // The toast is posted to the main handler because socket listeners run on socket.io's own
        // thread, not the main one.
        mainHandler.post(new LoginAgainToastRunnable(this));
        if (ApiRequest.loginActivityClass != null) {
            Intent intent = new Intent(getApplicationContext(), ApiRequest.loginActivityClass);
            // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK together with
            // it removes the screens of the old session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // stopSelf leads to onDestroy, which disconnects the socket, stops the updates and leaves
        // the bus.
        stopSelf();
    }

    /** Turns the screen on for a few seconds when it is off, so the driver sees the app's state. */
    void wakeScreenIfOff() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Nothing happens when the screen is already on or no PowerManager is available.
        if (powerManager == null || powerManager.isInteractive()) {
            return;
        }
        // A screen-bright lock with ACQUIRE_CAUSES_WAKEUP turns the screen on as it is acquired;
        // the warning is suppressed because that lock level is deprecated.
        @SuppressWarnings("deprecation")
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "driver:socket");
        // The timed acquire releases itself after 10000 ms, so no release call is needed.
        wakeLock.acquire(10000L);
    }

    // ---- location -------------------------------------------------------------------------------

    /**
     * (Re)starts the location updates at the given interval in milliseconds; each update goes out
     * as a ping. Runs on the main thread, whose looper delivers the updates.
     */
    void sendPingOnTimeBase(int intervalMillis) {
        // Without the permission nothing is requested; pings start only when this method is called
        // again once the permission is held.
        if (!hasLocationPermission()) {
            Logger.log("No location permission, no pings");
            return;
        }
        // Posting moves the work onto the main thread even when a socket listener calls this from
        // its own thread.
        mainHandler.post(new LocationUpdateRunnable(this, intervalMillis));
    }

    /**
     * A new position: kept as the latest, told to the trip screens, added to the running trip's
     * path, checked against the geofence queues and sent to the server as a ping.
     */
    void onLocationChanged(Location location) {
        // The position is kept so onGeoFenceData can check the areas at once when new queue data
        // arrives.
        mLatestCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        EventBus.getInstance().post(new DriverLocationEvent(mLatestCurrentLatLng));
        // The path row and the geofence check use this position before the ping, so both happen
        // even while the socket is down.
        recordTripPath(location);
        checkGeoFence(mLatestCurrentLatLng);

        JSONObject ping = new JSONObject();
        try {
            ping.put("driver_id", session.getString("id"));
            // company_id falls back to AppUtils.defaultRole; trip_id and trip_status carry
            // whatever ride and status the session holds at this moment.
            ping.put("company_id", session.getString("company_id", AppUtils.defaultRole));
            ping.put("latitude", location.getLatitude());
            ping.put("longitude", location.getLongitude());
            ping.put("bearing", location.getBearing());
            ping.put("trip_id", session.getRideId());
            ping.put("trip_status", session.getTripStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A ping only counts now: none is held for a later connection.
        if (socket != null && socket.connected()) {
            emit(EMIT_UPDATE_LOCATION, ping.toString());
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * While a trip is under way each position is a row of its path, with the metres from the
     * previous one; the drop-off screens sum and draw them.
     */
    private void recordTripPath(Location location) {
        String tripId = session.getRideId();
        // Any other status, or no ride id, ends the chain; clearing lastPathLocation makes the
        // next trip's first row carry distance 0.
        if (session.getTripStatus() != STATUS_ON_TRIP || TextUtils.isEmpty(tripId)) {
            lastPathLocation = null;
            return;
        }
        float distance = 0f;
        // A point is measured only against the previous point of the same trip. For example, two
        // fixes 40 m apart on one trip store distances 0 and then 40.
        if (lastPathLocation != null && tripId.equals(lastPathTripId)) {
            // distanceTo gives the distance in metres over the earth's surface.
            distance = lastPathLocation.distanceTo(location);
        }
        ContentValues values = new ContentValues();
        values.put("trip_id", tripId);
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("distance", distance);
        // The insert goes through YelowTaxiDBProvider's URI for the trip path table, which the
        // drop-off screens read back.
        getContentResolver().insert(YelowTaxiDBProvider.table1Uri, values);
        lastPathLocation = location;
        lastPathTripId = tripId;
    }

    // ---- geofence queue -------------------------------------------------------------------------

    /**
     * On entering a queue's area the driver joins it when the queue says auto_enter 1, otherwise
     * the home screen offers to join; on leaving the area of the queue the driver is in, the
     * driver leaves it.
     */
    private void checkGeoFence(LatLng latLng) {
        // Nothing is checked until the home screen has posted the queues, and never while the
        // driver is offline.
        if (geoFence == null || geoFence.getQueue() == null || !session.isOnline()) {
            return;
        }
        GeoFenceAPIModel.Queue area = null;
        // The first queue whose polygon holds the point wins, so where areas overlap the one
        // earlier in the list is chosen; geodesic true treats the polygon's edges as great-circle
        // segments.
        for (GeoFenceAPIModel.Queue queue : geoFence.getQueue()) {
            if (queue.getGeofence() != null && !queue.getGeofence().isEmpty()
                    && PolyUtil.containsLocation(latLng, queue.getGeoFenceLatLngs(), true)) {
                area = queue;
                break;
            }
        }
        String areaId = area != null ? area.getQueueId() : null;
        // Staying in the same area, or staying outside all of them, changes nothing, so a queue
        // call is only made on crossing a border.
        if (TextUtils.equals(areaId, geoFenceQueueId)) {
            return;
        }
        String previousId = geoFenceQueueId;
        geoFenceQueueId = areaId;
        // A queue_number of "-1", which is also the value used when none is stored, means the
        // driver is in no queue.
        boolean queued = !"-1".equalsIgnoreCase(session.getString("queue_number", "-1"));
        if (previousId != null) {
            // The REST leave is sent only when the area left is the queue the driver is actually
            // in; otherwise the home screen only hears that the area was left.
            if (queued && previousId.equals(session.getString("queue_id"))) {
                changeQueue("driver/leavequeue", previousId, new QueueLeftCallback(this));
                // Clearing the flag lets a move straight from one queue's area into another's join
                // the new queue in the same pass. For example, leaving queue A while queued in it
                // first leaves A, then joins B or offers it.
                queued = false;
            } else {
                EventBus.getInstance().post(new GeoFenceLeftEvent(false));
            }
        }
        if (area != null && !queued) {
            // Integer.valueOf(1).equals avoids unboxing a null auto_enter; a null value counts as
            // not automatic.
            if (Integer.valueOf(1).equals(area.getIsAutoEnter())) {
                changeQueue("driver/enterqueue", areaId, new QueueJoinedCallback(this));
            } else {
                EventBus.getInstance().post(new GeoFenceEnteredEvent(areaId));
            }
        }
    }

    /**
     * Posts queue_id to the given endpoint with no progress dialog, since the service has no
     * screen; the callback handles the answer.
     */
    private void changeQueue(String endpoint, String queueId, ResponseCallback callback) {
        ApiRequest request = new ApiRequest(this, endpoint);
        request.setShowProgress(false);
        request.setCallback(callback);
        HashMap<String, String> params = new HashMap<>();
        params.put("queue_id", queueId);
        request.execute(params);
    }

    @Subscribe
    public void onGeoFenceData(GeoFenceDataEvent event) {
        // The new data replaces the old queues entirely.
        geoFence = event.getGeoFence();
        // The areas are checked afresh with the new data.
        geoFenceQueueId = null;
        // With no fix yet, the check waits for the first location.
        if (mLatestCurrentLatLng != null) {
            checkGeoFence(mLatestCurrentLatLng);
        }
    }

    @Subscribe
    public void onRequestQueueNumber(QueueNumberRequestEvent event) {
        JSONObject request = new JSONObject();
        try {
            request.put("driver_id", session.getString("id"));
            request.put("company_id", session.getString("company_id", AppUtils.defaultRole));
            // queue_id is the queue stored in the session, not the area the driver happens to be
            // in.
            request.put("queue_id", session.getString("queue_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server answers with queueNumber, which is bound to QueueNumberListener.
        emit(EMIT_GET_QUEUE_NUMBER, request.toString());
    }

    // ---- the screens' bus events, sent on the socket ---------------------------------------------

    @Subscribe
    public void onCheckSocket(CheckSocketEvent event) {
        // A screen can ask for the socket: a missing one is built from scratch, a dropped one
        // reconnects, and a connected one is left alone.
        if (socket == null) {
            connectSocket();
        } else if (!socket.connected()) {
            socket.connect();
        }
    }

    @Subscribe
    public void onDecreaseLocation(DecreaseLocationEvent event) {
        // While a ride is in hand the on-ride rate stays; otherwise updates restart at the idle
        // rate.
        if (!session.isOnRide()) {
            sendPingOnTimeBase(PING_INTERVAL_IDLE);
        }
    }

    @Subscribe
    public void onDriverAccept(DriverAcceptEvent event) {
        // Each of these handlers forwards the screen's JSON text unchanged under its emit name;
        // emit logs it and drops it only when there is no socket.
        emit(EMIT_ACCEPT, event.getData());
    }

    @Subscribe
    public void onDriverCancelRequest(DriverRejectEvent event) {
        emit(EMIT_REJECT, event.getData());
    }

    @Subscribe
    public void onDriverArrived(ArrivedEvent event) {
        emit(EMIT_ARRIVED, event.getData());
    }

    @Subscribe
    public void onDriverStartRide(DriverStartRideEvent event) {
        emit(EMIT_START, event.getData());
    }

    @Subscribe
    public void onDriverEndRide(DriverEndRideEvent event) {
        emit(EMIT_END, event.getData());
    }

    @Subscribe
    public void onDriverCancelTrip(DriverCancelRequestEvent event) {
        emit(EMIT_DRIVER_CANCEL, event.getData());
    }

    @Subscribe
    public void onScheduleAccept(ScheduleAcceptEvent event) {
        emit(EMIT_SCHEDULE_ACCEPT, event.getData());
    }

    @Subscribe
    public void onScheduleReject(ScheduleRejectEvent event) {
        emit(EMIT_SCHEDULE_REJECT, event.getData());
    }

    @Subscribe
    public void onRentalAccept(CancelTripEvent2 event) {
        emit(EMIT_RENTAL_ACCEPT, event.getData());
    }

    @Subscribe
    public void onRentalDriverCancelRequest(DeclineTripEvent event) {
        emit(EMIT_RENTAL_REJECT, event.getData());
    }

    @Subscribe
    public void onRentalStartRide(RentalStartRideEvent event) {
        emit(EMIT_RENTAL_START, event.getData());
    }

    @Subscribe
    public void onRentalEndRide(OfflineTripEndEvent event) {
        emit(EMIT_RENTAL_END, event.getData());
    }

    @Subscribe
    public void onOutstationAccept(OutstationAcceptEvent event) {
        emit(EMIT_OUTSTATION_ACCEPT, event.getData());
    }

    @Subscribe
    public void onOutstationDriverCancelRequest(OutstationRejectEvent event) {
        emit(EMIT_OUTSTATION_REJECT, event.getData());
    }

    @Subscribe
    public void onOutstationArrived(OutstationArrivedEvent event) {
        emit(EMIT_OUTSTATION_ARRIVED, event.getData());
    }

    @Subscribe
    public void onOutstationStartRide(OutstationStartRideEvent event) {
        emit(EMIT_OUTSTATION_START, event.getData());
    }

    @Subscribe
    public void onOutstationCancelTrip(OutstationCancelEvent event) {
        emit(EMIT_OUTSTATION_DRIVER_CANCEL, event.getData());
    }

    @Subscribe
    public void onCorporateAccept(CorporateAcceptEvent event) {
        emit(EMIT_CORPORATE_ACCEPT, event.getData());
    }

    @Subscribe
    public void onCorporateDriverCancelRequest(CorporateRejectEvent event) {
        emit(EMIT_CORPORATE_REJECT, event.getData());
    }

    @Subscribe
    public void onCorporateArrived(CorporateArrivedEvent event) {
        emit(EMIT_CORPORATE_ARRIVED, event.getData());
    }

    @Subscribe
    public void onCorporateStartRide(CorporateStartRideEvent event) {
        emit(EMIT_CORPORATE_START, event.getData());
    }

    @Subscribe
    public void onCorporateEndRide(CorporateEndRideEvent event) {
        emit(EMIT_CORPORATE_END, event.getData());
    }

    @Subscribe
    public void onCorporateCancelTrip(CancelTripEvent3 event) {
        emit(EMIT_CORPORATE_DRIVER_CANCEL, event.getData());
    }

    @Subscribe
    public void onPoolAccept(PoolAcceptEvent event) {
        emit(EMIT_POOL_ACCEPT, event.getData());
    }

    @Subscribe
    public void onPoolReject(PoolRejectEvent event) {
        emit(EMIT_POOL_REJECT, event.getData());
    }

    @Subscribe
    public void onPoolArrived(PoolArrivedEvent event) {
        emit(EMIT_POOL_ARRIVED, event.getData());
    }

    @Subscribe
    public void onPoolStartRide(PoolStartRideEvent event) {
        emit(EMIT_POOL_START, event.getData());
    }

    @Subscribe
    public void onPoolDropOff(DropOffEvent event) {
        emit(EMIT_POOL_END, event.getData());
    }

    @Subscribe
    public void onPoolCancelTrip(CancelTripEvent event) {
        emit(EMIT_POOL_DRIVER_CANCEL, event.getData());
    }

    @Subscribe
    public void onPoolCancel(PoolCancelEvent event) {
        emit(EMIT_POOL_CANCEL, event.getData());
    }

    /** Sends the chat screen's message and keeps it with the trip's chat. */
    @Subscribe
    public void onChatMessageSend(ChatMessageSendEvent event) {
        // The message is sent first, and the local copy below is saved whether or not the emit
        // went out.
        emit(EMIT_SEND_MESSAGE, event.getData());
        try {
            JSONObject message = new JSONObject(event.getData());
            // The sender is the driver's own id, or "0" when none is stored. A payload without
            // to_id, trip_id or message throws, and then nothing is saved.
            saveChat(session.getString("id", "0"), message.getString("to_id"),
                    message.getString("trip_id"), message.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ---- request screens ------------------------------------------------------------------------

    void launchNewRequestScreen(String requestJson) {
        // Each launcher parses the whole request JSON with its own TypeToken and opens its screen
        // only when a Trip object is present, so a payload without "Trip" opens nothing.
        NewRequestModel request = new Gson().fromJson(requestJson, new NewRequestTypeToken(this).getType());
        if (request != null && request.getTrip() != null) {
            NewRequestActivity.openActivity(this, requestExtras(request.getTrip()));
        }
    }

    void launchRentalNewRequestScreen(String requestJson) {
        NewRequestModel request = new Gson().fromJson(requestJson, new RequestTypeToken(this).getType());
        if (request != null && request.getTrip() != null) {
            RentalNewRequestActivity.start(this, requestExtras(request.getTrip()));
        }
    }

    void launchOutstationNewRequestScreen(String requestJson) {
        NewRequestModel request = new Gson().fromJson(requestJson, new NewRequestTypeTokenAlt(this).getType());
        if (request != null && request.getTrip() != null) {
            OutStationNewRequestActivity.start(this, requestExtras(request.getTrip()));
        }
    }

    void launchCorporateNewRequestScreen(String requestJson) {
        NewRequestModel request = new Gson().fromJson(requestJson, new NewRequestTypeToken2(this).getType());
        if (request != null && request.getTrip() != null) {
            CorporateNewRequestActivity.start(this, requestExtras(request.getTrip()));
        }
    }

    void launchPoolNewRequestScreen(String requestJson) {
        NewRequestModel request = new Gson().fromJson(requestJson, new CancelRequestTypeToken(this).getType());
        if (request != null && request.getTrip() != null) {
            // The pool screen is given the Trip object itself rather than the extras Bundle.
            PoolNewRequestActivity.start(this, request.getTrip());
        }
    }

    void launchScheduleNewRequestScreen(String requestJson) {
        NewRequestModel request = new Gson().fromJson(requestJson, new PendingRequestTypeToken(this).getType());
        if (request != null && request.getTrip() != null) {
            FutureNewRequestActivity.openActivity(this, requestExtras(request.getTrip()));
        }
    }

    /** The extras the request screens read; a value the request lacks is left to their defaults. */
    private static Bundle requestExtras(NewRequestModel.Trip trip) {
        Bundle bundle = new Bundle();
        // Every value is stored as its String.valueOf text, for example a distance of 3.5 as
        // "3.5"; the trip id goes under the key ride_id.
        putExtra(bundle, "ride_id", trip.getTripId());
        putExtra(bundle, "pickup_location", trip.getPickupLocation());
        putExtra(bundle, "pickup_latitude", trip.getPickupLatitude());
        putExtra(bundle, "pickup_longitude", trip.getPickupLongitude());
        putExtra(bundle, "dropoff_location", trip.getDropoffLocation());
        putExtra(bundle, "distance", trip.getDistance());
        putExtra(bundle, "duration", trip.getDuration());
        putExtra(bundle, "est_fare", trip.getFare());
        putExtra(bundle, "passenger_name", trip.getPassengerName());
        putExtra(bundle, "notes", trip.getNotes());
        putExtra(bundle, "payment_mode", trip.getPaymentMode());
        putExtra(bundle, "request_time_out", trip.getRequestTimeOut());
        putExtra(bundle, "arriving_radius", trip.getArriving_radius());
        putExtra(bundle, "trip_request_time", trip.getTripRequestTime());
        return bundle;
    }

    private static void putExtra(Bundle bundle, String key, Object value) {
        // Null values are skipped, so the screen's own default applies rather than the text
        // "null".
        if (value != null) {
            bundle.putString(key, String.valueOf(value));
        }
    }

    // ---- pool rows ------------------------------------------------------------------------------

    /** Removes a pool trip's stops and its trip row; returns how many trip rows went. */
    int deleteTripFromDb(String tripId) {
        // Stops are removed before the trip row. The returned count covers only the trip table, so
        // 0 means no trip row matched.
        getContentResolver().delete(YelowTaxiDBProvider.table6Uri, "trip_id=?", new String[]{tripId});
        return getContentResolver().delete(YelowTaxiDBProvider.table5Uri, "trip_id=?", new String[]{tripId});
    }

    /** Makes the trip of the next stop not yet done the ride in hand; with none it stays. */
    void saveCurrentTripInSession() {
        // Picks the stop with the lowest sort_order among those with completed "N". LIMIT is
        // appended to the sort clause because this query call takes no separate limit.
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table6Uri, null,
                "completed=?", new String[]{"N"}, "sort_order LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                session.setRideId(cursor.getString(cursor.getColumnIndex("trip_id")));
            }
            cursor.close();
        }
    }

    /** Sets the trip status to the stored status of the ride in hand, or to the given one without a row. */
    void setTripStatusFromDB(int tripStatus) {
        int status = tripStatus;
        // Looks up the trip table by the session's ride id; the first matching row's status wins
        // over the given one.
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table5Uri, null,
                "trip_id=?", new String[]{session.getRideId()}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex("status"));
            }
            cursor.close();
        }
        session.setTripStatus(status);
    }

    // ---- chat -----------------------------------------------------------------------------------

    /** Keeps a chat message with its trip (TABLE_2), stamped with the time it is saved. */
    void saveChat(String fromId, String toId, String tripId, String message) {
        ContentValues values = new ContentValues();
        values.put("trip_id", tripId);
        values.put("from_id", fromId);
        values.put("to_id", toId);
        values.put("message", message);
        // The timestamp is the time of saving in milliseconds, not a time sent by the server.
        values.put("timestamp", System.currentTimeMillis());
        getContentResolver().insert(YelowTaxiDBProvider.table2Uri, values);
    }

    /** Shows a chat message; one notification a trip, replaced by its next message. */
    void generateChatNotification(Context context, String tripId, String message, String title, Intent intent) {
        // The notification id is the hash of the trip id, so every message of one trip shares an
        // id and the newest replaces the last; a null trip id hashes the text "null".
        notify(context, String.valueOf(tripId).hashCode(), message, title, intent);
    }

    // ---- notifications --------------------------------------------------------------------------

    void sendNotification(Context context, String message, String title, Intent intent) {
        // The id is the number of seconds since the epoch: notifications from different seconds
        // stay side by side, while two in the same second replace each other.
        notify(context, (int) (System.currentTimeMillis() / 1000), message, title, intent);
    }

    private static void notify(Context context, int id, String message, String title, Intent intent) {
        // The notification id doubles as the request code, so each notification keeps its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when an id repeats, and
        // FLAG_IMMUTABLE sets the mutability that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification when it is tapped; the big text style shows long
        // messages in full.
        Notification notification = builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    /**
     * The notification of the running service (id {@value #NOTIFICATION_ID}): the driver is
     * online; a tap opens the main screen.
     */
    public static Notification getNotification(Context context) {
        // The notification is ongoing, so the driver cannot swipe it away while online.
        Notification.Builder builder = builder(context)
                .setContentTitle(context.getString(StringIds.app_name))
                .setContentText(context.getString(StringIds.you_re_online))
                .setOngoing(true);
        // When ApiRequest has no main activity class set, the notification has no tap action.
        if (ApiRequest.mainActivity != null) {
            Intent intent = new Intent(context, ApiRequest.mainActivity);
            // CLEAR_TOP closes the screens above an existing main screen instead of stacking
            // another one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    /** A builder on the app's channel, made on first use. */
    private static Notification.Builder builder(Context context) {
        Notification.Builder builder;
        // Channels exist from Android 8 on. Creating one again with the same id does not reset the
        // settings the user chose, so calling this on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // High importance lets the request and chat notifications make sound and pop up over
            // other apps.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(StringIds.app_name), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(DrawableRes.ic_notification);
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty one. UTF-8 is a charset every Java platform supports,
            // so the catch branch does not run in practice.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
