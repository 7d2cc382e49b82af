/*
 * Shows an incoming pool ride request to the driver, counts down its timeout, and turns the
 * driver's answer into either a socket event on the app's event bus or an HTTP call, then moves on
 * to the next screen. onCreate reads the trip from the intent extras, fills the views, and starts
 * the countdown. The countdown's start time is kept in preferences, so a recreated screen resumes
 * it instead of restarting. Whether PingService was already running decides how cancelTrip
 * rejects. Socket replies come back as event-bus subscriptions, and socket error types 7 and 5
 * fall back to the pool/accept and pool/reject HTTP calls. An accepted trip is stored as one row
 * in table5 and a pickup and a drop-off row in table6; the pending table6 rows are then reordered
 * by distance, and the first of them picks the trip whose status chooses the next activity.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.database.TaxiDbContract;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.bookingnormal.ui.models.Passenger;
import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import app.resources.BaseActivity;
import app.AnimResources;
import app.LayoutIds;
import app.shared.main.RawIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.NewRideBindingBase;
import app.events.AcceptRideEvent;
import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import app.events.PoolAcceptEvent;
import app.events.PoolRejectEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.UserCancelEvent;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PoolNewRequestActivity extends BaseActivity {
    /**
     * Generated binding for LayoutIds.activity_new_request, assigned in onCreate before any view
     * is touched.
     */
    NewRideBindingBase binding;
    private FusedLocationProviderClient locationClient;
    /**
     * Registered in requestLocation and removed in onDestroy; the same instance must be used for
     * both calls so the removal matches.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    GoogleMap map;
    /**
     * onActivityResult compares against the literal 1000, which matches this value.
     */
    private final int requestCode = 1000;
    /**
     * Set once in ensurePingService. It records whether PingService was already running when the
     * screen opened, not whether it runs now.
     */
    private boolean serverRunning;

    private LatLng currentLatLng;
    NewRequestModel.Trip trip;
    MediaPlayer requestSound;
    /**
     * Created only by startTimeoutTimer. cancelTrip and declineRequest cancel it without a null
     * check, so they rely on onCreate having reached startTimeoutTimer.
     */
    private CountDownTimer timeoutTimer;

    final void playRequestSound() {
        try {
            // The sound loops until onPause or declineRequest stops it. Any failure, including a
            // null player returned by MediaPlayer.create, is caught by the handler below.
            requestSound = MediaPlayer.create(this, RawIds.new_request_sound);
            requestSound.setLooping(true);
            requestSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.tvNotes.setText(StringIds.pool_new_request);
        binding.tvDropOffLocation.setText(trip.getPickupLocation());
        // Minutes come from integer division by 60, so a duration of 125 shows 2.
        binding.tvEstFare.setText(MessageFormat.format("{0}{1}{2}", trip.getDuration() / 60, getString(StringIds.space), getString(StringIds.min)));
        binding.tvPassengerName.setText(MessageFormat.format("{0}{1}", trip.getDistance(), getString(StringIds.km_only)));

        // These three lines overwrite the labelled texts set just above with bare numbers. A null
        // duration shows 0, and a null distance shows "0".
        long duration = trip.getDuration() != null ? trip.getDuration() / 60 : 0;
        binding.tvEstFare.setText(String.valueOf(duration));
        binding.tvPassengerName.setText(trip.getDistance() != null ? String.valueOf(trip.getDistance()) : "0");
        // A pool request gives neither the fare nor the rider: their rows stay hidden.
        ((View) binding.tvRemainMinutes.getParent()).setVisibility(View.GONE);
        binding.llPassenger.setVisibility(View.GONE);
        // The cancel row and both the main frame and the request panel get separate click
        // listeners built with this activity.
        binding.linCancelRide.setOnClickListener(new StopSoundBackListener(this));
        binding.flMain.setOnClickListener(new ActionClickListener(this));
        binding.llNewRequest.setOnClickListener(new ActionClickListener(this));
        initMap();
    }


    /**
     * Rejects the request. If PingService was not running at creation, it goes straight to the
     * pool/reject HTTP call. Otherwise it posts a PoolRejectEvent carrying trip_id and company_id,
     * and keeps a progress view up until a reply event hides it.
     */
    final void cancelTrip() {
        timeoutTimer.cancel();
        if (!serverRunning)
            rejectTrip(String.valueOf(trip.getTripId()));
        else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", String.valueOf(trip.getTripId()));
                // company_id falls back to AppUtils.defaultRole when no value is stored in
                // preferences.
                jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                PoolRejectEvent event = new PoolRejectEvent(jsonObject.toString());
                EventBus.getInstance().post(event);
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the name, it deletes nothing. It reads the pending table6 row with the lowest
     * sort_order ("LIMIT 1" rides on the sort-order argument) and stores that row's trip_id as the
     * current ride id. routeByTripStatus then reads that ride id.
     */
    private void clearPendingTrip() {
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table6Uri, null, "completed=?", new String[]{"N"}, "sort_order LIMIT 1");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String tripID = cursor.getString(cursor.getColumnIndex("trip_id"));
            // With no pending rows, the ride id keeps whatever value it already had.
            preferences.setRideId(tripID);
            cursor.close();
        }
    }

    private void showRequestCancelledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        // The dialog cannot be dismissed by back or an outside touch, so the only way out is OK.
        builder.setPositiveButton(StringIds.str_Ok, new DismissAndReloadListener(this));
        Dialog alertDialog = builder.create();
        // Skipping show while finishing avoids attaching a window to an activity that is going
        // away.
        if (!isFinishing()) alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is acted on only when it carries code 1000, came back OK, and fine location
        // is granted. Then permissions are rechecked through Dexter and the map's my-location
        // layer is turned on.
        if (requestCode == 1000 && resultCode == RESULT_OK && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it never closes the screen directly. Closing happens only
        // through the dialog's OK listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringIds.cancel_request_title);
        builder.setMessage(StringIds.cancel_request_message);
        builder.setNegativeButton(StringIds.str_cancel, new DismissOnlyListener(this));
        builder.setPositiveButton(StringIds.str_Ok, new DismissAndCancelListener(this));
        builder.create().show();
    }

    /**
     * Delivered on the main thread because it touches the timer and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        timeoutTimer.cancel();
        // Resetting the stored start time to 0 makes the next request start a full countdown in
        // startTimeoutTimer.
        preferences.setTimerStart(0);
        preferences.setRequestActive(false);
        showRequestCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the request wake the screen, show above the lock screen, and keep the
        // display on while it counts down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        // The trip comes from the intent extras (the parameter name of loadTripFromExtras
        // notwithstanding). If no extras are present, that method has already launched
        // MainActivity and finished, so nothing else runs.
        loadTripFromExtras(getIntent().getExtras());
        if (trip == null) return;
        setupViews();
        // The timer must exist before ensurePingService and any click, because cancelTrip and
        // declineRequest cancel it without checking.
        startTimeoutTimer();
        ensurePingService();
        // Handler() binds to the main looper here, so ReloadRunnable runs on the UI thread about
        // 500 ms after creation.
        Handler handler = new Handler();
        handler.postDelayed(new ReloadRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        // The registration check keeps unregister from being called for an instance that onStart
        // never registered.
        if (EventBus.getInstance().isRegistered(this)) {

            EventBus.getInstance().unregister(this);
        }
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * No thread mode is given, so this runs on whatever thread posted the AcceptRidePingEvent. It
     * hides progress and stores the accepted trip from the event's data.
     */
    @Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent event) {
        hideProgress();
        handleAccepted(event.getData());
    }

    /**
     * An AcceptRideEvent here drops the request and routes by the status of the nearest pending
     * stop.
     */
    @Subscribe
    public void onDriverRequestCancelled(AcceptRideEvent event) {
        hideProgress();
        cancelPendingRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connection is paused while the screen is not in front, and the looping request sound
        // is stopped.
        ConnectionManager.pause();
        if (requestSound != null && requestSound.isPlaying())
            requestSound.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, it marks a request as active, the driver as online, and
        // the trip status as 1 in preferences.
        preferences.setRequestActive(true);
        preferences.setOnline(true);
        preferences.setTripStatus(1);
        ConnectionManager.resume();
    }

    /**
     * Reads the numeric "type" from the socket error's JSON message. Type 7 repeats acceptance
     * through pool/accept over HTTP, type 5 repeats rejection through pool/reject, and any other
     * type is ignored. A message without "type" ends in the caught JSONException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        String message = event.getMessage();
        if (message != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int type = jsonObject.getInt("type");
                switch (type) {
                    case 7:
                        acceptTrip(String.valueOf(trip.getTripId()));
                        break;
                    case 5:
                        rejectTrip(String.valueOf(trip.getTripId()));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // The server's message becomes the dialog text. The isFinishing check keeps the dialog off
        // a closing activity.
        if (!isFinishing()) showRideCancelledDialog(event.getMessage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start but is guarded, so a repeated onStart does not
        // register the same subscriber twice.
        if (!EventBus.getInstance().isRegistered(PoolNewRequestActivity.this))
            EventBus.getInstance().register(PoolNewRequestActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The requested animations are ignored. Every transition through this activity slides in
        // from the top and out to the bottom.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /**
     * Stores one row per accepted trip in table5, keyed by this screen's trip id. The row holds
     * the Pool id, the raw User and Ride JSON, and Ride.status. routeByTripStatus later reads that
     * status back by trip_id. A missing key throws JSONException to the caller.
     */
    private void insertPoolTrip(JSONObject data) throws JSONException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pool_id", data.getJSONObject("Pool").getString("id"));
        contentValues.put("trip_id", trip.getTripId());
        contentValues.put("passenger_detail", data.getJSONObject("User").toString());
        contentValues.put("ride_detail", data.getJSONObject("Ride").toString());
        contentValues.put("status", data.getJSONObject("Ride").getInt("status"));
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.table5Uri, contentValues);
    }

    /**
     * HTTP acceptance used when the socket reports error type 7. The reply is handled by
     * RideRequestCallback.
     */
    private void acceptTrip(final String id) {
        ApiRequest request = new ApiRequest(this, "pool/accept");
        request.setCallback(new RideRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", id);
        request.execute(params);
    }

    /**
     * HTTP rejection used by cancelTrip without a running PingService, or when the socket reports
     * error type 5. The reply is handled by CancelRideCallback.
     */
    private void rejectTrip(String id) {
        ApiRequest request = new ApiRequest(this, "pool/reject");
        request.setCallback(new CancelRideCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", id);
        request.execute(params);
    }

    /**
     * Stops the countdown and clears the stored start time and active flag before parsing, so they
     * are reset even when the JSON turns out to be invalid. Any parse or storage failure is only
     * printed and leaves the screen open.
     */
    final void handleAccepted(String result) {
        try {
            if (timeoutTimer != null) timeoutTimer.cancel();
            preferences.setTimerStart(0);
            preferences.setRequestActive(false);
            JSONObject object = new JSONObject(result);
            saveAcceptedTrip(object);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showRideCancelledDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestExitListener(this));
        builder.create().show();
    }

    /**
     * Stops the sound and the countdown, then posts a PoolAcceptEvent carrying trip_id and
     * company_id. It shows progress until an accept or cancel event arrives.
     */
    final void declineRequest() {
        if (requestSound != null && requestSound.isPlaying())
            requestSound.stop();
        timeoutTimer.cancel();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", String.valueOf(trip.getTripId()));
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            PoolAcceptEvent event = new PoolAcceptEvent(jsonObject.toString());
            EventBus.getInstance().post(event);
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Updates are requested every 10 s, never faster than every 5 s, at high accuracy.
        // checkLocationSettings tests the device settings against this same request.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    final void requestLocation() {
        // A missing permission is only logged. A SecurityException from the calls below is caught
        // instead, and it hides progress.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            LocationRequest mLocationRequest = createLocationRequest();
            // requestLocationUpdates is given an empty callback. The position used here comes from the
            // last-location task.
            locationClient.requestLocationUpdates(mLocationRequest, locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            // The last-known position and any failure are handed to separate listeners built with
            // this activity.
            task.addOnCompleteListener(new LastLocationListener(this));
            task.addOnFailureListener(new LocationFailureListener(this));
        } catch (SecurityException sue) {
            hideProgress();
            Log.e("Exception: %s", sue.getMessage());
        }
    }

    /**
     * Returns the number of pending table6 rows plus one, giving the next free sort order. For
     * example, 0 rows give 1 and 3 rows give 4.
     */
    private int countPendingTrips() {
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table6Uri, null, "completed=?", new String[]{"N"}, null);
        if (cursor != null && cursor.getCount() > 0) {
            int result = cursor.getCount();
            cursor.close();
            return result + 1;
        } else return 1;
    }

    final void requestLocationPermission() {
        // Asks for both fine and coarse location at once. The result goes to
        // NewRequestPermissionListener.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new NewRequestPermissionListener(this)).check();
    }

    private void startTimeoutTimer() {
        // The request timeout is parsed as whole seconds. TimeUnit.SECONDS.toSeconds leaves it
        // unchanged, so the progress bar's maximum equals the timeout.
        int time_out = Integer.parseInt(trip.getRequestTimeOut());
        binding.pbProgress.setMax((int) TimeUnit.SECONDS.toSeconds(time_out));
        long millisInFuture;
        // A stored start time means the request was already shown, so only the remaining time is counted down
        if (preferences.getTimerStart() == 0) {
            preferences.setTimerStart(Calendar.getInstance().getTimeInMillis());
            millisInFuture = TimeUnit.SECONDS.toMillis(time_out);
        } else {
            // Remaining time is the timeout minus the time elapsed since the stored start. For
            // example, a 30 s timeout started 12.4 s ago gives 30000 − 12400 = 17600 ms.
            millisInFuture = TimeUnit.SECONDS.toMillis(time_out) - Math.abs(preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        }
        // Progress shows elapsed whole seconds. With 17600 ms left, toSeconds gives 17, so the
        // progress is 30 − 17 = 13.
        binding.pbProgress.setProgress((int) (TimeUnit.SECONDS.toSeconds(time_out) - TimeUnit.MILLISECONDS.toSeconds(millisInFuture)));
        // Ticks every 1000 ms. If the timeout has already passed, millisInFuture is zero or
        // negative, and Android's CountDownTimer then calls onFinish as soon as it starts.
        timeoutTimer = new RequestCountdownTimer(this, millisInFuture, 1000, time_out);
        timeoutTimer.start();
    }

    /**
     * Same reset as on acceptance, but nothing is stored. The next screen is chosen from whichever
     * pending stop already sorts first.
     */
    final void cancelPendingRequest() {
        if (timeoutTimer != null) timeoutTimer.cancel();
        preferences.setTimerStart(0);
        preferences.setRequestActive(false);
        clearPendingTrip();
        routeByTripStatus(preferences.getRideId());
    }

    public void ensurePingService() {
        // Looks up whether PingService is running before starting it. A service started here still
        // leaves serverRunning false, so cancelTrip uses HTTP for the life of this screen.
        serverRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + serverRunning);
        if (serverRunning) return;
        startService(new Intent(this, PingService.class));
    }

    public void showPermissionSettingsDialog() {
        // Uses the framework AlertDialog rather than the AndroidX one used elsewhere in this
        // class. The retry and dismiss actions are delegated to listeners.
        new android.app.AlertDialog.Builder(this).setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new NewRequestRetryListener(this))
                .setNegativeButton(StringIds.str_cancel, new NewRequestDismissListener(this)).show();

    }

    public void checkLocationSettings() {
        // Checks the device location settings against the same 10 s high-accuracy request. Success
        // and failure go to separate listeners.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new NewRequestLocationSuccessListener(this));
        task.addOnFailureListener(new NewRequestLocationFailureListener(this));
    }

    /**
     * The order matters. Both tables are filled first, then the pending table6 rows are renumbered
     * by distance, and only then does clearPendingTrip take the lowest sort_order and
     * routeByTripStatus read that trip's status.
     */
    private void saveAcceptedTrip(JSONObject rideObject) throws JSONException {
        String poolId = rideObject.getJSONObject("Pool").getString("id");
        preferences.setPoolId(poolId);
        insertPoolTrip(rideObject);
        insertTripRows(rideObject);
        // currentLatLng is the driver position carried in the trip extras, not a fresh fix.
        updateSortOrders(currentLatLng);
        clearPendingTrip();
        routeByTripStatus(preferences.getRideId());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start this screen.
     * CLEAR_TOP reuses an existing instance by closing the activities above it.
     */
    public static void start(Context context, NewRequestModel.Trip trip) {
        Intent starter = new Intent(context, PoolNewRequestActivity.class);
        starter.putExtra("newRequestModel", trip);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Reads the table5 status for the given trip. A missing row gives 0, which goes to
     * MainActivity. Statuses 3, 4 and 9 open pickup, 5 opens drop-off, and 8 opens payment for the
     * stored ride id. The status is saved to preferences first, and this screen always finishes.
     */
    private void routeByTripStatus(String id) {
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table5Uri, null, "trip_id=?", new String[]{String.valueOf(id)}, null);
        int status = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = cursor.getInt(cursor.getColumnIndex("status"));
            cursor.close();
        }
        preferences.setTripStatus(status);
        switch (status) {
            case 3:
            case 4:
                PoolTripPickupActivity.start(this);
                break;
            case 8:
                PoolPaymentInfoActivity.start(this, preferences.getRideId());
                break;
            case 5:
                PoolDropOffActivity.start(this);
                break;
            case 9:
                PoolTripPickupActivity.start(this);
                break;
            default:
                MainActivity.launch(this);
                break;
        }
        finish();
    }

    public void initMap() {
        // The map is requested only once. The ready callback receives it asynchronously, so map
        // stays null until then.
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new NewRequestMapReadyCallback(this));
        }
    }

    /**
     * Maps each pending table6 row's ID to its straight-line distance in meters from the given
     * position. The local map shadows the GoogleMap field. If reading a row throws, the loop stops
     * and the rows read so far are returned; the finally block still closes the cursor.
     */
    private HashMap<Integer, Double> distancesToPendingTrips(LatLng currentLocation) {
        HashMap<Integer, Double> map = new HashMap<>();
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table6Uri, null, "completed=?", new String[]{"N"}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    double lat = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double lng = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    int id = cursor.getInt(cursor.getColumnIndex(TaxiDbContract.ID));
                    double distance = distanceBetween(currentLocation, new LatLng(lat, lng));
                    map.put(id, distance);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return map;
    }

    final void fitCameraBounds(LatLng currentLocation) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The pickup point is always included, and the driver position only when known. With a
            // single point, the bounds collapse to that point.
            builder.include(new LatLng(Double.parseDouble(trip.getPickupLatitude()), Double.parseDouble(trip.getPickupLongitude())));
            if (currentLocation != null) builder.include(currentLocation);

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 20% of the screen width. For example, 1080 px gives 216 px. The bounds
            // are fitted to the full display size.
            int padding = (int) (width * 0.20);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the serialized trip from the extras and keeps its current coordinates as the driver
     * position. It also saves a JSON copy of the request to preferences through saveRideRequest.
     */
    private void loadTripFromExtras(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            trip = (NewRequestModel.Trip) savedInstanceState.getSerializable("newRequestModel");
            currentLatLng = new LatLng(trip.getCurrentLatitude(), trip.getCurrentLongitude());
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("ride_id", trip.getTripId());
                requestJson.put("pickup_location", trip.getPickupLocation());
                requestJson.put("pickup_latitude", trip.getPickupLatitude());
                requestJson.put("pickup_longitude", trip.getPickupLongitude());
                requestJson.put("distance", trip.getDistance());
                requestJson.put("est_fare", trip.getFare());
                requestJson.put("request_time_out", trip.getRequestTimeOut());
                requestJson.put("arriving_radius", trip.getArriving_radius());
                requestJson.put("duration", trip.getDuration());
                requestJson.put("current_latitude", trip.getCurrentLatitude());
                requestJson.put("current_longitude", trip.getCurrentLongitude());
                preferences.saveRideRequest(requestJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without extras, trip stays null. onCreate checks for that and stops.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Adds two pending stops for the accepted trip: type P at the ride's origin and type D at its
     * destination, both carrying the Pool id and the passenger's first and last name.
     */
    private void insertTripRows(JSONObject data) throws JSONException {
        Gson gson = new GsonBuilder().create();
        Ride ride = gson.fromJson(data.getJSONObject("Ride").toString(), Ride.class);
        Passenger user = gson.fromJson(data.getJSONObject("User").toString(), Passenger.class);
        ContentValues values = new ContentValues();
        values.put("pool_id", data.getJSONObject("Pool").getString("id"));
        values.put("trip_id", trip.getTripId());
        values.put("type", "P");
        values.put("passenger_name", user.getFirstName() + getString(StringIds.space) + user.getLastName());
        values.put("latitude", Double.parseDouble(ride.getLocation().getOrigin().getLatitude()));
        values.put("longitude", Double.parseDouble(ride.getLocation().getOrigin().getLongitude()));
        // Each sort order is counted just before its own insert, so with 2 pending rows the pickup
        // gets 3 and the drop-off gets 4. updateSortOrders renumbers them right after.
        values.put("sort_order", countPendingTrips());
        values.put("completed", "N");
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.table6Uri, values);

        ContentValues values2 = new ContentValues();
        values2.put("pool_id", data.getJSONObject("Pool").getString("id"));
        values2.put("trip_id", trip.getTripId());
        values2.put("type", "D");
        values2.put("passenger_name", user.getFirstName() + getString(StringIds.space) + user.getLastName());
        values2.put("latitude", Double.parseDouble(ride.getLocation().getDestination().getLatitude()));
        values2.put("longitude", Double.parseDouble(ride.getLocation().getDestination().getLongitude()));
        values2.put("sort_order", countPendingTrips());
        values2.put("completed", "N");
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.table6Uri, values2);
    }

    private void updateSortOrders(LatLng currentLocation) {
        // Rows are numbered 1, 2, 3… in the order AppUtils.sortMapByValue returns them. For
        // example, if that yields IDs 4, 7 and 9, they get sort orders 1, 2 and 3.
        Map<Integer, Double> unsorted = distancesToPendingTrips(currentLocation);
        Map<Integer, Double> sortedDistances = AppUtils.sortMapByValue(unsorted);
        int sortOrder = 1;
        for (Iterator<Map.Entry<Integer, Double>> it = sortedDistances.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Double> entry = it.next();
            Logger.log(entry.getKey() + " = " + entry.getValue());
            updateSortOrder(entry.getKey(), sortOrder++);
            // Each entry is removed from the sorted map once its row has been updated.
            it.remove();
        }
    }

    /**
     * Returns the distance in meters from Location.distanceTo. The provider strings are only
     * labels.
     */
    private double distanceBetween(LatLng latLng1, LatLng latLng2) {
        Location location1 = new Location("First Location");
        location1.setLatitude(latLng1.latitude);
        location1.setLongitude(latLng1.longitude);
        Location location2 = new Location("Second Location");
        location2.setLatitude(latLng2.latitude);
        location2.setLongitude(latLng2.longitude);
        return location1.distanceTo(location2);
    }

    /**
     * Writes one row's sort_order, matched by its TaxiDbContract.ID column.
     */
    private void updateSortOrder(int id, int sort) {
        ContentValues values = new ContentValues();
        values.put("sort_order", sort);
        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.table6Uri, values, TaxiDbContract.ID + "=?", new String[]{String.valueOf(id)});
    }
}
