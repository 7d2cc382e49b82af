/*
 * Full-screen view of an incoming scheduled trip request, able to wake the device and show over
 * the lock screen. onCreate reads the trip details from intent extras, fills the summary views,
 * starts a countdown sized by request_time_out, starts PingService if it is not running and posts
 * a delayed task. Map, location and permission steps run through helper listener classes that call
 * back into package-level methods. Outcomes arrive over the app EventBus. Accept and reject go out
 * either as bus events or as direct trip/acceptschedule and trip/rejectschedule API calls. The
 * screen ends by opening the upcoming-trip screen or the main screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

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
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.PriceFormatter;

import app.AnimResources;
import app.LayoutIds;
import app.StringIds;
import app.StringRes;
import app.ViewIds;
import app.databinding.SummaryBaseBinding;
import app.events.AcceptRideEvent;
import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import app.events.ScheduleAcceptEvent;
import app.events.ScheduleRejectEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.UserCancelEvent;
import app.resources.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FutureNewRequestActivity extends BaseActivity {

    SummaryBaseBinding binding;
    /**
     * Looping request sound, created by playRequestSound and stopped in onPause or cancelRide.
     */
    MediaPlayer player;
    /**
     * Created in startCountdown during onCreate; several handlers call cancel() on it directly.
     */
    CountDownTimer countDownTimer;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Empty callback that only keeps a location request registered; it is removed in onDestroy.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Starts as null; initMap asks the fragment for the map only while this is still null.
     */
    GoogleMap map;
    /**
     * Code that onActivityResult matches before re-enabling location.
     */
    private final int requestCode = 1000;
    /**
     * Records whether PingService was already running when checked in onCreate; rejectRide uses it
     * to choose between the event bus and a direct API call.
     */
    private boolean serverRunning;
    /**
     * Defaults to an empty string, so payloads carry "" rather than null when the ride_id extra is
     * absent.
     */
    private String rideId = "";
    String pickupLatitude;
    String pickupLongitude;
    private String estFare;
    private String passengerName;
    private String notes;
    private String pickupLocation = "";
    private String dropoffLocation = "";
    /**
     * Timeout in seconds as a decimal string; startCountdown runs Integer.parseInt on it, so an
     * empty value throws during onCreate.
     */
    private String requestTimeOut = "";
    private String tripRequestTime = "";

    /**
     * NEW_TASK allows the start from a non-activity context. CLEAR_TOP closes any activities above
     * an existing instance of this screen.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FutureNewRequestActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so registration is checked first to
        // avoid subscribing twice. Unregistering happens only in onDestroy, so events are still
        // delivered while the screen is stopped.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the sound here silences the request once the screen leaves the foreground;
        // onResume does not restart it.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The bus subscription, the countdown and the location updates are all released here, so
        // none of them calls into a destroyed activity.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags dismiss the keyguard, show the window over the lock screen, turn the screen
        // on and keep it on while the request is pending.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_future_ride_new_request_new);
        // readIntentExtras finishes the activity when there are no extras, and the isFinishing
        // check then stops setup before any empty string is parsed.
        readIntentExtras(this.getIntent().getExtras());
        if (isFinishing()) return;
        initViews();
        // Must come after readIntentExtras, because it parses request_time_out.
        startCountdown();
        startPingServiceIfNeeded();
        // Runs FutureRequestDelayedTask with this activity after 500 ms on the main thread's
        // handler.
        new Handler().postDelayed(new FutureRequestDelayedTask(this), 500);
    }

    @Override
    public void overridePendingTransition(int i, int i1) {
        // The arguments are ignored, so every transition routed through this method slides in from
        // the top and out at the bottom.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    @Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent event) {
        // The event data must be JSON text; a parse error is printed and the screen stays open.
        try {
            hideProgress();
            openUpcomingTrip(new JSONObject(event.getData()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onDriverRequestCancelled(AcceptRideEvent event) {
        // No thread mode is given, so this handler runs on the posting thread. The main screen
        // opens only when preferences hold no ride id, and this screen closes either way.
        hideProgress();
        if (TextUtils.isEmpty(preferences.getRideId()))
            MainActivity.launch(this);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        countDownTimer.cancel();
        showCancelledDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        String payload = event.getMessage();
        // The payload is a JSON object whose integer "type" chooses the follow-up: 7 calls
        // acceptSchedule, 5 calls rejectSchedule. For example {"type":5} leads to
        // rejectSchedule(rideId). Any other type does nothing, and a missing type or bad JSON only
        // prints a stack trace.
        if (payload != null) {
            try {
                JSONObject object = new JSONObject(payload);
                int type = object.getInt("type");
                switch (type) {
                    case 7:
                        acceptSchedule(rideId);
                        break;
                    case 5:
                        rejectSchedule(rideId);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends trip_id to trip/acceptschedule; FutureRequestRouteCallback receives the response.
     */
    private void acceptSchedule(String rideId) {
        ApiRequest request = new ApiRequest(this, "trip/acceptschedule");
        request.setCallback(new FutureRequestRouteCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", rideId);
        request.execute(map);
    }


    /**
     * Sends trip_id to trip/rejectschedule; FutureRequestCancelCallback receives the response.
     * rejectRide calls this when PingService was not running.
     */
    private void rejectSchedule(String rideId) {
        ApiRequest request = new ApiRequest(this, "trip/rejectschedule");
        request.setCallback(new FutureRequestCancelCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", rideId);
        request.execute(map);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // No dialog is shown once the activity is finishing; progress is hidden either way.
        if (!isFinishing())
            showRideCancelledDialog(event.getMessage());
    }

    final void showRideCancelledDialog(String text) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so OK, handled by FutureRequestCancelListener, is the
        // only way out.
        builder.setCancelable(false);
        builder.setTitle(StringIds.ride_cancelled);
        builder.setMessage(text);
        builder.setPositiveButton(StringIds.str_Ok, new FutureRequestCancelListener(this));
        builder.create().show();
    }

    private void showCancelledDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The dialog cannot be cancelled; its OK button goes to FutureRequestExitDialogListener.
        // It is shown only while the activity is not finishing.
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new FutureRequestExitDialogListener(this));
        Dialog dialog = builder.create();
        if (!isFinishing())
            dialog.show();
    }

    public void startPingServiceIfNeeded() {
        // The result is kept in serverRunning, which later decides how rejectRide sends the
        // rejection. A second start is skipped when the service is already running.
        serverRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + serverRunning);
        if (serverRunning) return;
        Intent pingIntent = new Intent(this, PingService.class);
        startService(pingIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this activity's request code together with RESULT_OK continues. Then, if fine
        // location is granted, permissions are checked again and the map's my-location layer is
        // turned on.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission();
                map.setMyLocationEnabled(true);
            }
        }
    }


    /**
     * Checks the device location settings against the high-accuracy request from
     * createLocationRequest. The outcome goes to LocationSettingsSuccessListener2 or
     * LocationSettingsFailureListener.
     */
    public void checkLocationSettings() {
        LocationRequest locationRequest = createLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener2(this));
        task.addOnFailureListener(new LocationSettingsFailureListener(this));
    }

    final void fetchLastLocation() {
        // This check only logs. The calls below still run, and a missing permission shows up as
        // the SecurityException caught at the end.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            // With an empty callback no update is used here; the call only starts a location
            // request before the last known location is read.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // NoInternetFailureListener handles a failed task; LastLocationCompleteListener
            // handles every completion.
            final Task<Location> task = fusedLocationClient.getLastLocation();
            task.addOnCompleteListener(new LastLocationCompleteListener(this));
            task.addOnFailureListener(new NoInternetFailureListener(this));

        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Asks for an update every 10 000 ms, never faster than every 5 000 ms, with high
        // accuracy.
        request.setInterval(10000L);
        request.setFastestInterval(5000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks for confirmation. OK goes to
        // FutureRequestDismissListener2 and Cancel goes to FutureRequestNoopDialogListener.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(StringIds.cancel_request_title);
        builder.setMessage(StringIds.cancel_request_message);
        builder.setNegativeButton(StringIds.str_cancel, new FutureRequestNoopDialogListener(this));
        builder.setPositiveButton(StringIds.str_Ok, new FutureRequestDismissListener2(this));
        builder.create().show();
    }

    /**
     * Stops the sound and the countdown, then posts a ScheduleAcceptEvent whose JSON holds trip_id
     * and company_id. company_id falls back to AppUtils.defaultRole when preferences have none.
     * Progress stays up until an event handler hides it.
     */
    final void cancelRide() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        countDownTimer.cancel();
        try {
            JSONObject object = new JSONObject();
            object.put("trip_id", rideId);
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            EventBus.getInstance().post(new ScheduleAcceptEvent(object.toString()));
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void rejectRide() {
        countDownTimer.cancel();
        // If PingService was not running when checked in onCreate, the rejection goes straight to
        // the API. Otherwise a ScheduleRejectEvent with the same trip_id/company_id payload as
        // cancelRide is posted.
        if (!serverRunning) {
            rejectSchedule(rideId);
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("trip_id", rideId);
                object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                EventBus.getInstance().post(new ScheduleRejectEvent(object.toString()));
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void checkLocationPermission() {
        // Requests fine and coarse location through Dexter; FutureRequestPermissionsListener
        // receives the report.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new FutureRequestPermissionsListener(this)).check();
    }

    private void startCountdown() {
        int timer = Integer.parseInt(requestTimeOut);
        // TimeUnit.SECONDS.toSeconds returns its input unchanged, so the bar's maximum is the
        // timeout in seconds, and the next line starts it full.
        binding.progressBar.setMax((int) TimeUnit.SECONDS.toSeconds(timer));
        binding.progressBar.setProgress(binding.progressBar.getMax());
        long now = Calendar.getInstance().getTimeInMillis();
        long millisInFuture;
        // A stored start of 0 gives the full timeout. Otherwise the time since the stored start is
        // subtracted: a 30 s timeout with a start 12 000 ms ago leaves 30 000 − 12 000 = 18 000
        // ms. A result of zero or below makes CountDownTimer call onFinish at once.
        if (preferences.getTimerStart() == 0) {
            millisInFuture = TimeUnit.SECONDS.toMillis(timer);
        } else {
            millisInFuture = TimeUnit.SECONDS.toMillis(timer) - Math.abs(preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        }
        // Ticks every 1000 ms; the timeout in seconds and the start time "now" are passed along to
        // the timer.
        countDownTimer = new FutureRequestCountdownTimer(this, millisInFuture, 1000, timer, now);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // MediaPlayer.create returns null when it fails; setLooping then throws, and the catch
            // only prints the error.
            player = MediaPlayer.create(this, StringRes.new_request_sound);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Created here because fetchLastLocation and onDestroy both use this client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The drop-off and notes sections stay hidden unless their extra is non-empty.
        if (!TextUtils.isEmpty(dropoffLocation)) {
            binding.titleView.setText(dropoffLocation);
            binding.bodyLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(notes)) {
            binding.amountView.setText(notes);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        try {
            // est_fare must parse as a double. An empty or bad value leaves the fare view unset
            // and only prints a stack trace.
            boolean roundFareFare = preferences.getBoolean("is_rounded_fare", false);
            String formattedFare = PriceFormatter.format(roundFareFare, Double.parseDouble(estFare), CurrencyUtils.getCurrencySymbol(preferences));
            binding.subtitleView.setText(formattedFare);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        binding.countView.setText(passengerName);
        binding.dateView.setText(pickupLocation);
        // Throws if trip_request_time is empty, so that extra must hold the request time in seconds.
        long timeInLong = Long.parseLong(tripRequestTime);
        // Shows 12-hour time with an AM/PM marker, then day, short month name and year.
        String dateFormat = DateUtils.format(timeInLong, "hh:mm aa, dd MMM yyyy");
        binding.statusView.setText(dateFormat);

        binding.headerLayout.setOnClickListener(new FutureRequestBackClickListener(this));
        binding.summaryLayout.setOnClickListener(new FutureRequestButtonListener(this));

        initMap();
    }

    public void initMap() {
        if (map == null) {
            // Assumes the layout holds a MapFragment with the id ViewIds.map;
            // FutureRequestMapReadyCallback receives the map.
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new FutureRequestMapReadyCallback(this));
        }
    }

    /**
     * FutureRequestRetryClickListener handles the settings button; FutureRequestDismissListener
     * handles cancel.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringIds.go_permission_settings);
        builder.setPositiveButton(StringIds.str_go_settings, new FutureRequestRetryClickListener(this));
        builder.setNegativeButton(StringIds.str_cancel, new FutureRequestDismissListener(this));
        builder.show();
    }

    private void readIntentExtras(Bundle bundle) {
        // Each missing extra becomes an empty string. With no bundle at all, the main screen is
        // opened and this one finishes, which onCreate detects through isFinishing.
        if (bundle != null) {
            rideId = bundle.getString("ride_id", "");
            pickupLocation = bundle.getString("pickup_location", "");
            dropoffLocation = bundle.getString("dropoff_location", "");
            pickupLatitude = bundle.getString("pickup_latitude", "");
            pickupLongitude = bundle.getString("pickup_longitude", "");
            tripRequestTime = bundle.getString("trip_request_time", "");
            estFare = bundle.getString("est_fare", "");
            passengerName = bundle.getString("passenger_name", "");
            notes = bundle.getString("notes", "");
            requestTimeOut = bundle.getString("request_time_out", "");
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Opens the upcoming-trip screen and closes this request screen.
     */
    final void openUpcomingTrip(JSONObject jsonObject) throws JSONException {
        BookingUpcomingTripActivity.launch(this);
        finish();
    }

    /**
     * The pickup point is always in the bounds and the rider position only when it is non-null. A
     * 1080 px wide screen gives 216 px of padding. Unparseable pickup coordinates or a null map
     * end in the catch, and the camera stays where it was.
     */
    final void moveCameraToBounds(LatLng riderPosition) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(Double.parseDouble(pickupLatitude), Double.parseDouble(pickupLongitude)));
            if (riderPosition != null)
                builder.include(riderPosition);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.20); // offset from edges of the map 20% of screen
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarders that let the helper classes call these instance methods through an
     * activity reference.
     */
    static void moveCameraFor(FutureNewRequestActivity activity, LatLng riderPosition) {
        activity.moveCameraToBounds(riderPosition);
    }

    static void openUpcomingTripFor(FutureNewRequestActivity activity, JSONObject jsonObject) throws JSONException {
        activity.openUpcomingTrip(jsonObject);
    }
}
