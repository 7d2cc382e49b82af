/*
 * Shows an incoming rental trip request to the driver full-screen, even over the lock screen, with
 * a looping sound, a countdown bar, a map and the trip details from the launching intent's extras.
 * onCreate copies the extras into fields and saves them as one JSON string in preferences. It then
 * builds the views, starts a countdown whose start time is kept in preferences so a recreated
 * screen resumes the time left, and starts the ping service if it is not already running. A
 * decline goes out either as an event on the app's EventBus or as a REST call, depending on
 * whether that service was already running. Replies arrive as EventBus events, and the subscribers
 * clear the timer and request flags and then either open the pickup screen or show a dialog and
 * leave.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.Manifest;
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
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
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.PriceFormatter;

import app.taxi.booking.R;
import app.databinding.NewRideBindingBase;
import app.events.AcceptRideEvent;
import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import app.events.CancelTripEvent2;
import app.events.DeclineTripEvent;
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

/**
 * Registers with the event bus in onStart but unregisters only in onDestroy, so subscriber methods
 * still receive events while the activity is stopped.
 */
public class RentalNewRequestActivity extends BaseActivity {

    /**
     * Runs on the main thread. It resets the stored timer start to 0 so the next request starts a
     * full countdown rather than resuming this one, then clears the request flag before telling
     * the driver.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        countDownTimer.cancel();
        preferences.setTimerStart(0L);
        preferences.setRequestActive(false);
        showUserCancelledDialog();
    }

    /**
     * The dialog cannot be cancelled, so the driver can leave only through OK. It is shown only
     * while the activity is not finishing, because a dialog needs a live window to attach to.
     */
    private void showUserCancelledDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new NewRequestExitClickListener(this));
        Dialog alertDialog = builder.create();
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Request code that onActivityResult must match before it enables the my-location layer.
     */
    private final int locationRequestCode = 1000;
    NewRideBindingBase binding;
    CountDownTimer countDownTimer;
    private FusedLocationProviderClient locationClient;
    /**
     * Keeps one instance so that onDestroy can pass the same callback to removeLocationUpdates.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    private String distance = "";
    private String dropoffLocation = "";
    private String duration = "";
    private String estimatedFare;
    MediaPlayer mediaPlayer;
    /**
     * Set by startPingService before it starts the service, so it records whether the service was
     * already running when this screen opened; declineRequest uses it to choose between the event
     * bus and the REST call.
     */
    private boolean isPingServiceRunning;
    private String notes;
    private String passengerName;
    private String paymentMode;
    private String pickupLocation = "";
    String pickupLatitude;
    String pickupLongitude;
    /**
     * Seconds as a string, defaulting to "30" in loadExtras; startRequestCountdown parses it with
     * Integer.parseInt, so it must hold a whole number.
     */
    private String requestTimeout = "";
    private String rideId = "";
    GoogleMap googleMap;

    /**
     * Copies the given bundle into the intent, where loadExtras reads it back.
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity, such as a
     * service.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RentalNewRequestActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(67108864);
        context.startActivity(intent);
    }

    /**
     * Clears the stored timer start and the request flag before parsing. The event data must be a
     * JSON object holding a "Ride" object; if parsing fails the error is only printed and this
     * screen stays open.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent event) {
        try {
            hideProgress();
            preferences.setTimerStart(0L);
            preferences.setRequestActive(false);
            handleAcceptedRide(new JSONObject(event.getData()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Back never closes the screen directly: OK routes to the decline listener and Cancel just
     * dismisses.
     */
    @Override
    public void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.cancel_request_title);
        builder.setMessage(R.string.cancel_request_message);
        builder.setNegativeButton(R.string.str_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.str_Ok, new DeclineDialogListener(this));
        builder.create().show();
    }

    /**
     * When preferences hold no ride id, the driver returns to the main screen and the ride-active
     * flag is cleared; this screen finishes in every case.
     */
    @Subscribe
    public void onDriverRequestCancelled(AcceptRideEvent event) {
        hideProgress();
        preferences.setTimerStart(0L);
        preferences.setRequestActive(false);
        if (TextUtils.isEmpty(preferences.getRideId())) {
            MainActivity.launch(this);
            preferences.setRideActive(false);
        }
        finish();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        // Falls back to the REST API depending on the socket error type
        Logger.log("Socket Cancelled Request By User Event Bus");
        String message = event.getMessage();
        if (message != null) {

            try {
                JSONObject jsonObject = new JSONObject(message);

                // A missing "type" key throws JSONException, which is only printed. Type 5 calls
                // the REST reject endpoint, type 7 calls the accept endpoint, and any other type,
                // or a null message, does nothing.
                int type = jsonObject.getInt("type");
                switch (type) {
                    case 5:
                        rejectRide(rideId);
                        break;
                    case 7:
                        acceptRide(rideId);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hides the progress spinner that a pending cancel or decline showed, then reports the
     * server's message unless the activity is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        // Trip already cancelled event
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        if (!isFinishing()) {
            showRideCancelledDialog(event.getMessage());
        }
    }

    /**
     * Sends trip_id and company_id to rental/accept, with AppUtils.defaultRole as the company id
     * when none is stored; AcceptRideCallback receives the response.
     */
    private void acceptRide(String rideId) {
        ApiRequest apiRequest = new ApiRequest(this, "rental/accept");
        apiRequest.setCallback(new AcceptRideCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * Mirrors acceptRide against rental/reject, with the same two parameters; RejectRideCallback
     * receives the response.
     */
    private void rejectRide(String rideId) {
        ApiRequest apiRequest = new ApiRequest(this, "rental/reject");
        apiRequest.setCallback(new RejectRideCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * Cannot be cancelled; OK goes to NewRequestConfirmClickListener, which is the only way out of
     * this dialog.
     */
    final void showRideCancelledDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_Ok, new NewRequestConfirmClickListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These flags turn the screen on, show the activity over the keyguard and keep the display
        // awake while the request is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = (NewRideBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_new_request);

        // Get the new request ride data
        Bundle bundle1 = getIntent().getExtras();
        // A null bundle starts MainActivity and calls finish, and onCreate then returns early.
        loadExtras(bundle1);
        if (isFinishing()) {
            return;
        }

        // setupViews must run before any location work, because it creates locationClient and asks
        // for the map.
        setupViews();
        startRequestCountdown();
        startPingService();

        // new Handler() binds to the current thread's looper, here the main thread, so the
        // runnable runs on the UI thread 500 ms after creation.
        new Handler().postDelayed(new NewRequestRunnable(this), 500L);
    }

    /**
     * Stops the looping sound and the countdown, posts the trip and company ids as a JSON string
     * on the event bus, and shows progress until a reply event hides it.
     */
    final void cancelRequest() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        countDownTimer.cancel();
        try {
            JSONObject object = new JSONObject();
            object.put("trip_id", rideId);
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            EventBus.getInstance().post(new CancelTripEvent2(object.toString()));
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on this request code with RESULT_OK, and re-checks the fine-location
        // permission first. googleMap must already be set by the map callback, or
        // setMyLocationEnabled throws.
        if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions();
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Asks for an update every 10 s, at most every 5 s, at high accuracy; checkLocationSettings
     * reuses the same request so the settings check matches what is requested here.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * Method to start location updates for getting the current location
     */
    final void startLocationUpdates() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            LocationRequest mLocationRequest = createLocationRequest();
            // An empty callback is passed, so this request delivers no updates that are used here. The current
            // position comes from getLastLocation below.
            locationClient.requestLocationUpdates(mLocationRequest, locationUpdatesCallback, Looper.getMainLooper());

            // The last known location can be null, so the complete listener must handle an empty
            // result; a missing permission surfaces as the SecurityException below.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new NewRequestLocationCompleteListener(this));

            task.addOnFailureListener(new NewRequestErrorListener(this));

        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Unregisters and stops the timer and location updates before super.onDestroy, so no event or
     * tick reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The app counts as in the background while the screen is hidden, until onResume.
        ConnectionManager.pause();

        // The sound is stopped here and is not restarted in onResume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen becomes visible it marks the request and ride as active and stores
        // an accept timeout of 15.
        preferences.setRequestActive(true);
        preferences.setRideActive(true);
        preferences.setAcceptTimeout(15);
        ConnectionManager.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard keeps a second onStart from registering this instance twice.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the animations passed in and always applies the slide-in-top and
        // slide-out-bottom pair.
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    final void requestLocationPermissions() {
        // Asks for fine and coarse location together; NewRequestPermissionListener receives the
        // outcome.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new NewRequestPermissionListener(this)).check();
    }

    /**
     * If the ping service was not running when this screen opened, declines over REST; otherwise
     * posts a DeclineTripEvent on the bus and waits with a progress spinner for the reply event.
     */
    final void declineRequest() {
        countDownTimer.cancel();
        if (!isPingServiceRunning) {
            rejectRide(rideId);
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("trip_id", rideId);
                object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                EventBus.getInstance().post(new DeclineTripEvent(object.toString()));
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MediaPlayer.create returns null when it cannot prepare the sound, and the catch below then
     * absorbs the NullPointerException. Looping continues until onPause or cancelRequest stops it.
     */
    final void playRequestSound() {
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRequestCountdown() {

        // The progress bar counts whole seconds, so its max is the timeout itself.
        int timeOut = Integer.parseInt(requestTimeout);
        // Time out
        binding.pbProgress.setMax((int) TimeUnit.SECONDS.toSeconds(timeOut));

        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        long timerStartTime = preferences.getTimerStart();
        long timer = 0;
        // A stored start of 0 means a fresh request, so now is saved and the full timeout is used.
        // Otherwise the time already spent is subtracted, so recreating the activity does not
        // restart the countdown.
        if (timerStartTime == 0) {
            preferences.setTimerStart(timeInMillis);
            timer = TimeUnit.SECONDS.toMillis(timeOut);
        } else {
            timer = TimeUnit.SECONDS.toMillis(timeOut) - Math.abs(timerStartTime - timeInMillis);
        }
        // Progress is the seconds already spent. For example, a 30 s timeout with 12 s elapsed
        // gives timer 18000 ms, so progress is 30 - 18 = 12.
        long progress = TimeUnit.SECONDS.toSeconds(timeOut) - TimeUnit.MILLISECONDS.toSeconds(timer);
        binding.pbProgress.setProgress((int) progress);


        // Ticks every second for the remaining milliseconds; the timeout in seconds is passed
        // along for the timer's own progress updates.
        countDownTimer = new RequestCountDownTimer(this, timer, 1000L, timeOut);
        countDownTimer.start();
    }

    private void setupViews() {
        // Location client
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.tvNotes.setText(R.string.rental_new_request);
        // The drop-off row and the notes row stay hidden unless their text is non-empty, while the
        // passenger row is hidden only when the name is empty.
        if (!TextUtils.isEmpty(dropoffLocation)) {
            binding.tvTripType.setText(dropoffLocation);
            binding.llDropOffLocation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(notes)) {
            binding.tvRemainDistance.setText(notes);
            binding.llNotes.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(passengerName)) {
            binding.tvPickupAddress.setText(passengerName);
        } else {
            binding.llPassenger.setVisibility(View.GONE);
        }
        try {
            // If the fare does not parse as a double, the exception is printed and the fare text
            // is left as it was, while the payment label below is still appended.
            binding.tvRemainMinutes.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), Double.parseDouble(estimatedFare), CurrencyUtils.getCurrency(preferences)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(paymentMode)) {
            // Appends the payment method in parentheses: "2" is card, "3" is wallet, and any other
            // value, including the default "0", is cash.
            switch (paymentMode) {
                case "2":
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(R.string.credit_debit_card)));
                    break;
                case "3":
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(R.string.wallet)));
                    break;
                default:
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(R.string.cash)));
                    break;
            }
        }

        // Set the values and the listeners here
        binding.tvDropOffLocation.setText(pickupLocation);
        // Integer division of duration by 60, so "150" shows 2; an empty duration shows 0, but
        // non-numeric text throws.
        binding.tvEstFare.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));
        binding.tvPassengerName.setText(TextUtils.isEmpty(distance) ? "0" : distance);
        binding.flMain.setOnClickListener(new CancelButtonListener(this));
        binding.linCancelRide.setOnClickListener(new com.telteren.bookingnormal.ui.activities.rental.DeclineClickListener(this));
        binding.llNewRequest.setOnClickListener(new CancelClickListener(this));

        initMap();
    }

    /**
     * Gives the driver a choice between opening settings through the retry listener and
     * dismissing.
     */
    public void showLocationSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new NewRequestRetryClickListener(this))
                .setNegativeButton(R.string.str_cancel, new NewRequestDismissClickListener(this))
                .show();
    }

    /**
     * Checks the device's location settings against the same request that startLocationUpdates
     * uses; the success and failure listeners decide what follows.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new NewRequestLocationSettingsSuccessListener(this));
        task.addOnFailureListener(new NewRequestResolutionFailureListener(this));
    }

    /**
     * The running check must happen before startService, otherwise the flag would read the service
     * this method started.
     */
    public void startPingService() {
        isPingServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isPingServiceRunning);
        if (isPingServiceRunning) {
            return;
        } else {
            Intent serverIntent = new Intent(this, PingService.class);
            startService(serverIntent);
        }
    }

    /**
     * Looks the fragment up only while googleMap is unset; the view with id map must be a
     * MapFragment or the cast throws.
     */
    public void initMap() {
        if (googleMap == null) {
            android.app.Fragment map = getFragmentManager().findFragmentById(R.id.map);
            ((MapFragment) map).getMapAsync(new NewRequestMapReadyCallback(this));
        }
    }

    /**
     * Every field gets a non-null default, so later TextUtils checks see empty strings rather than
     * null. The radius is only copied into the saved JSON.
     */
    private void loadExtras(Bundle extras) {
        if (extras != null) {
            rideId = extras.getString("ride_id", "");
            pickupLocation = extras.getString("pickup_location", "");
            dropoffLocation = extras.getString("dropoff_location", "");
            pickupLatitude = extras.getString("pickup_latitude", "");
            pickupLongitude = extras.getString("pickup_longitude", "");
            distance = extras.getString("distance", "");
            estimatedFare = extras.getString("est_fare", "");
            passengerName = extras.getString("passenger_name", "");
            notes = extras.getString("notes", "");
            requestTimeout = extras.getString("request_time_out", "30");
            String arrivingRadius = extras.getString("arriving_radius", "200");
            duration = extras.getString("duration", "0");
            paymentMode = extras.getString("payment_mode", "0");

            JSONObject rideJsonObject = new JSONObject();
            try {
                rideJsonObject.put("ride_id", rideId);
                rideJsonObject.put("pickup_location", pickupLocation);
                rideJsonObject.put("pickup_latitude", pickupLatitude);
                rideJsonObject.put("pickup_longitude", pickupLongitude);
                rideJsonObject.put("dropoff_location", dropoffLocation);
                rideJsonObject.put("distance", distance);
                rideJsonObject.put("est_fare", estimatedFare);
                rideJsonObject.put("passenger_name", passengerName);
                rideJsonObject.put("notes", notes);
                rideJsonObject.put("request_time_out", requestTimeout);
                rideJsonObject.put("arriving_radius", arrivingRadius);
                rideJsonObject.put("duration", duration);
                rideJsonObject.put("payment_mode", paymentMode);

                preferences.saveRideRequest(rideJsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With no extras, hands over to the main screen and finishes; onCreate checks
            // isFinishing and returns early.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Expects a "Ride" object inside the reply. Destination coordinates are saved only when the
     * destination has a location, and then the pickup screen opens and this one finishes.
     */
    final void handleAcceptedRide(JSONObject rideJson) throws JSONException {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        Ride ride = gson.fromJson(rideJson.getJSONObject("Ride").toString(), Ride.class);
        preferences.setRideId(ride.getId());
        if (ride.getLocation().getDestination().getLocation() != null) {
            preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
            preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
        }
        RentalTripPickupActivity.start(this);
        finish();
    }

    /**
     * With a null finalPosition the bounds is just the pickup point. Padding is 20% of the screen
     * width, e.g. 1080 px gives 216 px. An empty or invalid pickup coordinate throws
     * NumberFormatException, which is printed, and the camera stays where it was.
     */
    final void fitCameraToBounds(LatLng finalPosition) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng initialPosition = new LatLng(Double.parseDouble(pickupLatitude), Double.parseDouble(pickupLongitude));

            builder.include(initialPosition);
            if (finalPosition != null)
                builder.include(finalPosition);

            LatLngBounds latLngBounds = builder.build();

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.20);

            CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding);
            googleMap.moveCamera(newLatLngBounds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
