/*
 * Shows an incoming corporate trip request to the driver and waits for an answer within a
 * countdown. onCreate reads the request from the launch extras and saves a copy to preferences,
 * fills the views, starts or resumes the countdown from a start time stored in preferences, and
 * starts the ping service if it is not running. A decline goes out as a socket event on the app
 * EventBus when the ping service was already running, and as an HTTP call otherwise; socket errors
 * of type 5 or 7 are retried as HTTP calls. Results come back as EventBus events: an accepted ride
 * is parsed and opens CorporateTripPickupActivity, while cancellations show a dialog or close the
 * screen. The accept, cancel and user-cancel handlers clear the stored timer start and the
 * request-active flag, so the next request starts a full countdown.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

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

import app.AnimResources;
import app.LayoutIds;
import app.StringIds;
import app.StringRes;
import app.ViewIds;
import app.databinding.NewRideBindingBase;
import app.events.AcceptRideEvent;
import app.events.AcceptRidePingEvent;
import app.events.CorporateAcceptEvent;
import app.events.CorporateRejectEvent;
import app.events.EventBus;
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

public class CorporateNewRequestActivity extends BaseActivity {

    /**
     * Countdown for answering the request, created in startCountdown. Several paths call
     * timer.cancel() directly, so they depend on onCreate having reached startCountdown.
     */
    CountDownTimer timer;
    /**
     * Request fields parsed from the launch extras. They start empty, so they are non-null strings
     * even before readIntentExtras runs.
     */
    private String rideId = "", pickupLocation = "", dropoffLocation = "";
    String pickupLatitude;
    String pickupLongitude;
    /**
     * requestTimeout holds whole seconds as text and must parse as an int in startCountdown.
     * duration is in seconds, and distance is shown as it arrives.
     */
    private String requestTimeout = "", distance = "", duration = "";
    NewRideBindingBase binding;
    /**
     * Whether the ping service was running when checkPingService ran, read before that method
     * starts the service. declineRide uses it to choose between a socket event and an HTTP reject.
     */
    private boolean serviceRunning;
    GoogleMap map;
    private String passengerName;
    private String notes;
    private String estFare;
    private String paymentMode;
    private FusedLocationProviderClient locationClient;
    /**
     * The same instance must be passed to removeLocationUpdates in onDestroy to stop the stream,
     * so it is held in a final field and not created per request.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Matched in onActivityResult. The parameter there has the same name, so the field is reached
     * as this.requestCode.
     */
    private final int requestCode = 1000;

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Only a RESULT_OK for code 1000 with fine location granted starts updates and the
        // my-location layer. map must already be assigned by then, because it is used here
        // directly.
        if (requestCode == this.requestCode && responseCode == Activity.RESULT_OK) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen on its own. It asks for
        // confirmation, and Cancel and OK are each handled by a listener that holds this activity.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(StringIds.cancel_request_title);
        builder.setMessage(StringIds.cancel_request_message);
        builder.setNegativeButton(StringIds.str_cancel, new NewRequestCancelDialogListener(this));
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestDismissAndResetListener(this));
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        timer.cancel();
        preferences.setTimerStart(0);
        preferences.setRequestActive(false);
        showRequestCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the request appear over the lock screen, wake the display and keep it on
        // while the driver decides.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        // The extras must be read first, because setupViews and startCountdown use the parsed
        // fields.
        readIntentExtras(getIntent().getExtras());
        // readIntentExtras finishes the activity when there are no extras. Returning here skips
        // setup, which would otherwise try to parse an empty timeout.
        if (isFinishing()) return;
        setupViews();
        startCountdown();
        // serviceRunning records the state from before this call starts the service.
        checkPingService();
        // Runs NewRequestTaskRunnable on this thread's looper after 500 ms.
        new Handler().postDelayed(new NewRequestTaskRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        // timer and locationClient are still null when onCreate returned early for missing extras.
        if (timer != null)
            timer.cancel();

        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    @Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent event) {
        try {
            hideProgress();
            preferences.setTimerStart(0);
            preferences.setRequestActive(false);
            handleRideResponse(new JSONObject(event.getData()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onDriverRequestCancelled(AcceptRideEvent event) {
        hideProgress();
        preferences.setTimerStart(0);
        preferences.setRequestActive(false);
        if (TextUtils.isEmpty(preferences.getRideId())) {
            MainActivity.launch(this);
            preferences.setOnline(false);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared connection while the screen is hidden and stops the looping sound.
        // onResume resumes the connection but does not restart the sound.
        ConnectionManager.pause();
        if (requestSound != null && requestSound.isPlaying())
            requestSound.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, it marks the request active and the driver online, and
        // stores trip status 23.
        preferences.setRequestActive(true);
        preferences.setOnline(true);
        preferences.setTripStatus(23);
        ConnectionManager.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // The message must be JSON with an integer "type". Type 5 maps to the reject call and 7 to
        // the accept call, and any other type is ignored. A null message or bad JSON does nothing
        // beyond printing a stack trace.
        String message = event.getMessage();
        if (message != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int type = jsonObject.getInt("type");
                // Retry the failed socket action through the HTTP API
                switch (type) {
                    case 5:
                        sendRejectRequest(rideId);
                        break;
                    case 7:
                        sendAcceptRequest(rideId);
                        break;
                }
            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // Shows the cancelled dialog with the server's message unless the activity is already
        // closing.
        if (!isFinishing())
            showCancelledDialog(event.getMessage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscriber registers in onStart and unregisters only in onDestroy, so events still
        // arrive while the activity is stopped. The isRegistered check prevents a second
        // registration on restart.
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
        // Ignores the requested animations and always passes slide-in-from-top and
        // slide-out-to-bottom for any call to this method.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /**
     * Sends the accept over HTTP. company_id falls back to AppUtils.defaultRole when none is
     * stored, and the reply goes to NewRequestRideCallback.
     */
    private void sendAcceptRequest(String rideId) {
        ApiRequest request = new ApiRequest(this, "corporate/accept");
        request.setCallback(new NewRequestRideCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        request.execute(params);
    }

    /**
     * Sends the reject over HTTP with the same two parameters, and the reply goes to
     * NewRequestApiCallback.
     */
    private void sendRejectRequest(String rideId) {
        ApiRequest request = new ApiRequest(this, "corporate/reject");
        request.setCallback(new NewRequestApiCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        request.execute(params);
    }

    final void showCancelledDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The dialog is not cancelable, so it closes only through OK, which
        // CorporateNewRequestCancelListener handles.
        builder.setCancelable(false);
        builder.setTitle(StringIds.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(StringIds.str_Ok, new CorporateNewRequestCancelListener(this));
        builder.create().show();
    }

    final void cancelTrip() {
        // Stops the sound and the countdown, then posts CorporateAcceptEvent with trip_id and
        // company_id on the EventBus and shows progress. The outcome arrives later as one of the
        // subscribed events, and a socket error of type 7 leads to sendAcceptRequest.
        if (requestSound != null && requestSound.isPlaying())
            requestSound.stop();
        timer.cancel();
        try {
            JSONObject params = new JSONObject();
            params.put("trip_id", rideId);
            params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            CorporateAcceptEvent event = new CorporateAcceptEvent(params.toString());
            EventBus.getInstance().post(event);
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationRequest createLocationRequest() {
        // Asks for updates every 10 s, at most every 5 s, at high accuracy. checkLocationSettings
        // checks the device against this same request.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    final void requestLocationUpdates() {
        // The permission test only logs. A missing permission shows up as the SecurityException
        // caught below, which hides progress.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            // An empty callback takes the updates, so only getLastLocation below
            // yields a location.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // The last known location goes to NewRequestLocationCompleteListener, and a failed
            // task goes to NewRequestNoInternetFailureListener.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new NewRequestLocationCompleteListener(this));
            task.addOnFailureListener(new NewRequestNoInternetFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void requestLocationPermission() {
        // Asks for fine and coarse location together, and the result goes to
        // CorporateNewRequestPermissionListener.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new CorporateNewRequestPermissionListener(this)).check();
    }

    private void startCountdown() {
        int timeout = Integer.parseInt(requestTimeout);
        // The progress max is the timeout in seconds, because toSeconds on a seconds value returns
        // it unchanged.
        binding.pbProgress.setMax((int) TimeUnit.SECONDS.toSeconds(timeout));
        long timeInFuture;
        // Resume the countdown from the stored start time if one is already running
        if (preferences.getTimerStart() == 0) {
            // Worked example: a timeout of 30 s with a start stored 12 s ago gives timeInFuture =
            // 30000 − 12000 = 18000 ms and an initial progress of 30 − 18 = 12. Because of abs, a
            // clock set backwards also counts as elapsed time. Once more than the timeout has
            // passed, timeInFuture is negative.
            preferences.setTimerStart(Calendar.getInstance().getTimeInMillis());
            timeInFuture = TimeUnit.SECONDS.toMillis(timeout);
        } else {
            timeInFuture =
                    TimeUnit.SECONDS.toMillis(timeout) - Math.abs(preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        }
        binding.pbProgress.setProgress((int) (TimeUnit.SECONDS.toSeconds(timeout) - TimeUnit.MILLISECONDS.toSeconds(timeInFuture)));
        // The timer ticks every 1000 ms, and RideCountdownTimer also receives the full timeout.
        timer = new RideCountdownTimer(this, timeInFuture, 1000, timeout);
        timer.start();
    }

    /**
     * Created by playRequestSound and looped until onPause or cancelTrip stops it. It is null
     * before that, hence the null checks.
     */
    MediaPlayer requestSound;

    /**
     * Looping means the sound never ends by itself. A failure to create or start it is printed and
     * leaves no sound.
     */
    final void playRequestSound() {
        try {
            requestSound = MediaPlayer.create(this, StringRes.new_request_sound);
            requestSound.setLooping(true);
            requestSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The binding names differ from what the views show. The dropoff goes into tvTripType, notes
     * into tvRemainDistance, the passenger into tvPickupAddress, the fare into tvRemainMinutes,
     * the pickup into tvDropOffLocation, minutes into tvEstFare and distance into tvPassengerName.
     */
    private void setupViews() {
        // Created here, before any location request, because requestLocationUpdates uses it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.tvNotes.setText(StringIds.corporate_new_request);
        if (!TextUtils.isEmpty(dropoffLocation)) {
            binding.tvTripType.setText(dropoffLocation);
            binding.llDropOffLocation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(notes)) {
            binding.tvRemainDistance.setText(notes);
            binding.llNotes.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(passengerName)) binding.tvPickupAddress.setText(passengerName);
        else binding.llPassenger.setVisibility(View.GONE);
        try {
            boolean isRoundFare = preferences.getBoolean("is_rounded_fare", false);
            // An empty or non-numeric estFare throws in parseDouble. The exception is only
            // printed, and the fare view keeps its layout text.
            double fare = Double.parseDouble(estFare);
            String currencySymbol = CurrencyUtils.getCurrency(preferences);
            String formattedFare = PriceFormatter.format(isRoundFare, fare, currencySymbol);
            binding.tvRemainMinutes.setText(formattedFare);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends a payment label to the fare text. "2" means card, "3" means wallet, and any
        // other value, including the default "0", means cash. For example, fare text F with mode
        // "2" becomes "F (card label)".
        if (!TextUtils.isEmpty(paymentMode)) {
            switch (paymentMode) {
                case "2":
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(),
                            getString(StringIds.credit_debit_card)));
                    break;
                case "3":
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(),
                            getString(StringIds.wallet)));
                    break;
                default:
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(),
                            getString(StringIds.cash)));
                    break;
            }
        }
        binding.tvDropOffLocation.setText(pickupLocation);
        if (TextUtils.isEmpty(duration))
            duration = "0";
        // duration is in seconds and is shown as whole minutes, so "600" gives 10 and "59" gives
        // 0. It must be digits for parseLong.
        binding.tvEstFare.setText(String.valueOf(Long.parseLong(duration) / 60));
        binding.tvPassengerName.setText(!TextUtils.isEmpty(distance) ? distance : "0");
        binding.linCancelRide.setOnClickListener(new NewRequestBackClickListener(this));
        binding.flMain.setOnClickListener(new NewRequestButtonClickListener(this));
        binding.llNewRequest.setOnClickListener(new NewRequestActionClickListener(this));
        // initMap runs last, after the views and click listeners are set up.
        initMap();
    }

    final void declineRide() {
        // Cancels the countdown. If the ping service was not running at onCreate, it rejects over
        // HTTP; otherwise it posts CorporateRejectEvent on the EventBus and shows progress until a
        // reply event arrives.
        timer.cancel();
        if (!serviceRunning) sendRejectRequest(rideId);
        else {
            try {
                JSONObject params = new JSONObject();
                params.put("trip_id", rideId);
                params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                CorporateRejectEvent event = new CorporateRejectEvent(params.toString());
                EventBus.getInstance().post(event);
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showRequestCancelledDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Shown after the user cancels. It is not cancelable, and it is skipped when the activity
        // is finishing.
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new CorporateNewRequestDismissListener(this));
        Dialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void checkPingService() {
        // This is read before the service is started, so serviceRunning stays false for this
        // request even after the start below.
        serviceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + serviceRunning);
        if (!serviceRunning) {
            Intent intent = new Intent(this, PingService.class);
            this.startService(intent);
        }
    }

    public void initMap() {
        // The map is requested only while map is null, so calls after it is set do nothing.
        // CorporateNewRequestMapCallback receives the map.
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new CorporateNewRequestMapCallback(this));
        }
    }

    public void showLocationSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Go-settings is handled by NewRequestRetryListener, and Cancel by
        // NewRequestDismissListener.
        builder.setMessage(StringIds.go_permission_settings).setPositiveButton(StringIds.str_go_settings, new NewRequestRetryListener(this)).setNegativeButton(StringIds.str_cancel, new NewRequestDismissListener(this)).show();
    }

    public void checkLocationSettings() {
        // Checks the device's location settings against createLocationRequest. Success goes to
        // LocationSettingsSuccessListener and failure to LocationResolutionFailureListener.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(locationSettingsRequest);
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new LocationResolutionFailureListener(this));
    }

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, CorporateNewRequestActivity.class);
        intent.putExtras(extras);
        // NEW_TASK lets a non-activity Context launch this screen, and CLEAR_TOP removes
        // activities above an existing instance of it. extras should carry the keys that
        // readIntentExtras reads.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void readIntentExtras(Bundle pushMessage) {
        if (pushMessage != null) {
            // Missing keys fall back to defaults: timeout "30" seconds, arriving radius "200",
            // duration "0" and payment mode "0". Every other field defaults to empty.
            rideId = pushMessage.getString("ride_id", "");
            pickupLocation = pushMessage.getString("pickup_location", "");
            dropoffLocation = pushMessage.getString("dropoff_location", "");
            pickupLatitude = pushMessage.getString("pickup_latitude", "");
            pickupLongitude = pushMessage.getString("pickup_longitude", "");
            distance = pushMessage.getString("distance", "");
            estFare = pushMessage.getString("est_fare", "");
            passengerName = pushMessage.getString("passenger_name", "");
            notes = pushMessage.getString("notes", "");
            requestTimeout = pushMessage.getString("request_time_out", "30");
            String arrivingRadius = pushMessage.getString("arriving_radius", "200");
            duration = pushMessage.getString("duration", "0");
            paymentMode = pushMessage.getString("payment_mode", "0");

            // Keep the request so it can be restored later
            JSONObject pendingRequest = new JSONObject();
            try {
                pendingRequest.put("ride_id", rideId);
                pendingRequest.put("pickup_location", pickupLocation);
                pendingRequest.put("pickup_latitude", pickupLatitude);
                pendingRequest.put("pickup_longitude", pickupLongitude);
                pendingRequest.put("dropoff_location", dropoffLocation);
                pendingRequest.put("distance", distance);
                pendingRequest.put("est_fare", estFare);
                pendingRequest.put("passenger_name", passengerName);
                pendingRequest.put("notes", notes);
                pendingRequest.put("request_time_out", requestTimeout);
                pendingRequest.put("arriving_radius", arrivingRadius);
                pendingRequest.put("duration", duration);
                pendingRequest.put("payment_mode", paymentMode);
                // Stores the same keys as JSON. arriving_radius is kept only here and is not used
                // on this screen.
                preferences.saveRideRequest(pendingRequest.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without extras there is no request to show, so the driver goes to MainActivity.
            // onCreate checks isFinishing right after this call.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    final void handleRideResponse(JSONObject data) throws JSONException {
        // data must hold a "Ride" object, which Gson maps to Ride. The ride id is stored first,
        // and destination coordinates only when the destination has a location. Then the pickup
        // screen opens and this one finishes.
        Gson gson = new GsonBuilder().create();
        JSONObject response = data.getJSONObject("Ride");
        Ride ride = gson.fromJson(response.toString(), Ride.class);
        preferences.setRideId(ride.getId());
        if (ride.getLocation().getDestination().getLocation() != null) {
            preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
            preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
        }
        CorporateTripPickupActivity.start(this);
        finish();
    }

    final void moveCameraToBounds(LatLng driverLocation) {
        // Fits the camera to the pickup point, plus the driver's position when known. Padding is
        // 20% of the screen width, so 1080 px gives 216. The full display width and height are
        // passed as the map size. Empty or bad pickup coordinates throw in parseDouble and leave
        // the camera unchanged.
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            double pickupLatitude = Double.parseDouble(CorporateNewRequestActivity.this.pickupLatitude);
            double pickupLongitude = Double.parseDouble(CorporateNewRequestActivity.this.pickupLongitude);
            LatLng pickupPosition = new LatLng(pickupLatitude, pickupLongitude);
            builder.include(pickupPosition);
            if (driverLocation != null) builder.include(driverLocation);
            int padding;
            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            int displayHeight = getResources().getDisplayMetrics().heightPixels;
            padding = (int) (displayWidth * 0.2);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), displayWidth, displayHeight, padding);
            map.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
