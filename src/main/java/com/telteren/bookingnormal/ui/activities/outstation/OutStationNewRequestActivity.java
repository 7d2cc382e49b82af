/*
 * Shows an incoming outstation trip request over the lock screen, with pickup, drop-off, fare,
 * distance and a countdown, and lets the driver answer it. onCreate reads the request from the
 * intent extras and saves it to preferences. It then fills the views, starts the countdown and
 * makes sure the ping service is running; map, location and permission steps continue in the
 * callback objects created here. Declining goes through the event bus when the ping service was
 * already running, and otherwise straight to the reject endpoint. Event-bus subscribers handle
 * acceptance, passenger cancellation and socket errors, and each clears the stored timer start and
 * the request-active flag before the screen moves on.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.PriceFormatter;
import com.telteren.core.utils.CurrencyUtils;

import app.AnimResources;
import app.LayoutIds;
import app.booking.driver.RawRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.NewRideBindingBase;
import app.events.AcceptRideEvent;
import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import app.events.OutstationAcceptEvent;
import app.events.OutstationRejectEvent;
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

public class OutStationNewRequestActivity
        extends BaseActivity {
    /**
     * Created in startRequestTimer. cancel() is called on it without a null check in
     * onCancelRequestByUser, cancelTrip and declineRide, so those rely on onCreate having reached
     * the timer; only onDestroy checks for null.
     */
    CountDownTimer countDownTimer;
    /**
     * Set by playRequestSound and looping until it is stopped in onPause or cancelTrip.
     */
    MediaPlayer mediaPlayer;
    NewRideBindingBase binding;
    /**
     * Request code that onActivityResult matches; a result for any other code is ignored.
     */
    private final int locationRequestCode = 1000;
    private String rideId = "";
    private String pickupLocation = "";
    String pickupLatitude;
    String pickupLongitude;
    private String dropoffLocation = "";
    /**
     * Timeout in seconds, kept as text; it defaults to "30" and is parsed with Integer.parseInt in
     * startRequestTimer, so a non-numeric value throws there during onCreate.
     */
    private String requestTimeOut = "";
    private String distance = "";
    private String estFare;
    private String passengerName;
    private String notes;
    /**
     * Recorded by startPingService before it starts the service, so true means the service was
     * already running. That choice makes declineRide post a bus event instead of calling the
     * reject endpoint.
     */
    private boolean pingServiceRunning;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept as a field so that onDestroy removes the same instance that startLocationUpdates
     * registered.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Shown in tvEstFare after integer division by 60; defaults to "0".
     */
    private String duration = "";
    /**
     * "2" adds the card label to the fare, "3" the wallet label, and any other value the cash
     * label; the default "0" therefore shows cash.
     */
    private String paymentMode;
    /**
     * initMap asks for the map only while this is null; onActivityResult uses it without a null
     * check.
     */
    GoogleMap googleMap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for request code 1000 with fine location already granted: it
        // reruns the permission flow and turns on the my-location layer.
        if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Back does not close the screen directly. It asks for confirmation; OK goes to
     * DismissAndFinishListener, and Cancel only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(StringIds.cancel_request_title);
        builder.setMessage(StringIds.cancel_request_message);
        builder.setNegativeButton(StringIds.str_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(StringIds.str_Ok, new DismissAndFinishListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Runs on the main thread. Resetting the timer start to 0 makes the next request start a full
     * countdown instead of resuming this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        countDownTimer.cancel();
        preferences.setTimerStart(0L);
        preferences.setRequestActive(false);
        showUserCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the request wake the device, appear over the keyguard and keep the screen on while
        // it is pending.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);

        // With no extras, loadRideDetails opens MainActivity and finishes, so the isFinishing
        // check below stops view setup and the timer from running on empty fields.
        loadRideDetails(getIntent().getExtras());
        if (isFinishing()) {
            return;
        }
        initViews();
        // Must follow loadRideDetails, because the timer parses requestTimeOut and the views read
        // the loaded fields.
        startRequestTimer();
        startPingService();

        // ActionRunnable runs 500 ms later on the looper of the thread running onCreate, which is
        // the main thread.
        new Handler().postDelayed(new ActionRunnable(this), 500);
    }


    @Override
    protected void onDestroy() {
        // Registration happens in onStart but is removed only here, so events keep arriving while
        // the activity is stopped.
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

    /**
     * Has no thread mode, so it runs on the posting thread. The event data must be JSON with a
     * "Ride" object; a parse error is only printed, and the screen stays open with the request
     * flags already cleared.
     */
    @Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent event) {
        try {
            hideProgress();
            preferences.setTimerStart(0L);
            preferences.setRequestActive(false);
            JSONObject rideData = new JSONObject(event.getData());
            openTripPickup(rideData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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


    @Override
    protected void onPause() {
        super.onPause();
        ConnectionManager.pause();

        // Only the sound stops here; onResume does not restart it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume marks the request and ride active and stores trip status 19 before the
        // connection resumes.
        preferences.setRequestActive(true);
        preferences.setRideActive(true);
        preferences.setTripStatus(19);
        ConnectionManager.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        String message = socketErrorEvent.getMessage();
        if (message != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // A message without "type" throws JSONException and is only printed. Type 5 calls
                // the reject endpoint, type 7 calls the accept endpoint, and other types are
                // ignored.
                int errorType = jsonObject.getInt("type");
                switch (errorType) {
                    case 5: {
                        rejectTrip(rideId);
                    }
                    break;
                    case 7: {
                        acceptTrip(rideId);
                    }
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent tripCancelTimeElapsedEvent) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // The server message goes into a dialog only while the activity is not finishing.
        if (!isFinishing()) {
            showRideCancelledDialog(tripCancelTimeElapsedEvent.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered guard keeps repeated onStart calls from registering this activity
        // twice.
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
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /**
     * Sends trip_id and company_id to outstation/accept, with company_id falling back to
     * AppUtils.defaultRole; RideRequestCallback handles the response.
     */
    private void acceptTrip(String rideId) {
        ApiRequest apiRequest = new ApiRequest(this, "outstation/accept");
        apiRequest.setCallback(new RideRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * Same parameters as acceptTrip but sent to outstation/reject, with the response going to
     * CancelRideCallback.
     */
    private void rejectTrip(String rideId) {
        ApiRequest apiRequest = new ApiRequest(this, "outstation/reject");
        apiRequest.setCallback(new CancelRideCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    final void showRideCancelledDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Not cancelable, so the only way out is OK, which runs NewRequestResetListener.
        builder.setCancelable(false);
        builder.setTitle(StringIds.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestResetListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Stops the sound and countdown, then posts an OutstationAcceptEvent carrying trip_id and
     * company_id. The progress shown here is hidden by the bus subscribers when the outcome
     * arrives.
     */
    final void cancelTrip() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        countDownTimer.cancel();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", rideId);
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            OutstationAcceptEvent outstationAcceptEvent = new OutstationAcceptEvent(jsonObject.toString());
            EventBus.getInstance().post(outstationAcceptEvent);
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 10 s interval, 5 s fastest interval, high accuracy. It is shared by startLocationUpdates and
     * checkLocationSettings, so the settings check matches the updates that are requested.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    final void startLocationUpdates() {
        // A missing permission is only logged here; it then surfaces as the SecurityException
        // caught below, which hides the progress.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }

        try {
            // An empty callback is passed, so the result comes only from getLastLocation.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // The last known location goes to NewRequestLocationListener, and a failure goes to
            // NoInternetFailureListener.
            Task<android.location.Location> task = fusedLocationClient.getLastLocation();
            task.addOnCompleteListener(new NewRequestLocationListener(this));
            task.addOnFailureListener(new NoInternetFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void requestLocationPermission() {
        // Asks for fine and coarse location together through Dexter; NewRequestPermissionListener
        // receives the outcome.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new NewRequestPermissionListener(this))
                .check();
    }

    private void startRequestTimer() {
        int rideTimeOut = Integer.parseInt(requestTimeOut);
        // TimeUnit.SECONDS.toSeconds returns its input unchanged, so the bar's maximum is the
        // timeout in seconds.
        binding.pbProgress.setMax((int) TimeUnit.SECONDS.toSeconds(rideTimeOut));
        long millisecond;

        // A stored start time means the request was already shown, so only the remaining time is counted
        if (preferences.getTimerStart() == 0L) {
            preferences.setTimerStart(Calendar.getInstance().getTimeInMillis());
            millisecond = TimeUnit.SECONDS.toMillis(rideTimeOut);
        } else {
            // Example: timeout 30 with a start stored 12 s ago gives 30000 - 12000 = 18000 ms
            // left. Math.abs makes a stored start in the future count the same as one in the past,
            // and more than 30 s elapsed gives a negative remainder.
            millisecond = TimeUnit.SECONDS.toMillis(rideTimeOut) - Math.abs(preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        }
        // Progress is the elapsed seconds: 30 - 18 = 12 in the example above, and 30 - 30 = 0 on
        // first show.
        binding.pbProgress.setProgress((int) (TimeUnit.SECONDS.toSeconds(rideTimeOut) - TimeUnit.MILLISECONDS.toSeconds(millisecond)));
        // Receives the remaining milliseconds, a 1000 ms tick and the full timeout in seconds.
        countDownTimer = new RideCountdownTimer(this, millisecond, TimeUnit.SECONDS.toMillis(1), rideTimeOut);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // MediaPlayer.create returns null when it fails, and the resulting
            // NullPointerException is caught below, so the screen opens without sound.
            mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields go into these views: drop-off to tvTripType, notes to tvRemainDistance, passenger
     * name to tvPickupAddress, fare to tvRemainMinutes, pickup to tvDropOffLocation, duration to
     * tvEstFare and distance to tvPassengerName.
     */
    private void initViews() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.tvNotes.setText(StringIds.outstation_new_request);

        // The drop-off and notes rows are shown only for non-empty text; the passenger row is
        // hidden when the name is empty.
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
            // An empty or non-numeric estFare fails here and is only printed, leaving the fare
            // text unset while the payment label is still appended below.
            binding.tvRemainMinutes.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), Double.parseDouble(estFare), CurrencyUtils.getCurrency(preferences)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(paymentMode)) {
            switch (paymentMode) {
                case "2":
                    // Example: formatted fare F with mode "2" becomes "F (card label)".
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(StringIds.credit_debit_card)));
                    break;
                case "3":
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(StringIds.wallet)));
                    break;
                default:
                    binding.tvRemainMinutes.setText(String.format("%s (%s)", binding.tvRemainMinutes.getText().toString(), getString(StringIds.cash)));
                    break;
            }
        }

        binding.tvDropOffLocation.setText(pickupLocation);
        // Example: "150" gives 150 / 60 = 2 and "" gives 0; a non-numeric duration throws here,
        // outside any catch.
        binding.tvEstFare.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));
        binding.tvPassengerName.setText(!TextUtils.isEmpty(distance) ? distance : "0");
        binding.linCancelRide.setOnClickListener(new BackClickListener(this));
        binding.flMain.setOnClickListener(new RetryClickListener(this));
        binding.llNewRequest.setOnClickListener(new CancelClickListener(this));

        // The map is requested last, after every view has been filled.
        initMap();
    }

    final void declineRide() {
        countDownTimer.cancel();

        // When startPingService found the service already running, the decline goes out as an
        // OutstationRejectEvent with a progress indicator; otherwise the reject endpoint is called
        // directly.
        if (!pingServiceRunning) {
            rejectTrip(rideId);
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", rideId);
                jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                OutstationRejectEvent outstationRejectEvent = new OutstationRejectEvent(jsonObject.toString());
                EventBus.getInstance().post(outstationRejectEvent);
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showUserCancelledDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        // Not cancelable; only OK, handled by NewRequestCancelListener, closes it.
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestCancelListener(this));

        Dialog alertDialog = builder.create();
        // A finishing activity skips the dialog.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    public void startPingService() {
        // The state is read before starting the service, so it reflects whether the service was
        // already running when this screen opened.
        pingServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + pingServiceRunning);
        if (!pingServiceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OutStationNewRequestActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK allows a start from a non-activity context; CLEAR_TOP reuses an existing
        // instance and clears anything above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void initMap() {
        if (googleMap == null) {
            // Uses the platform fragment manager, so the map view must be a platform MapFragment
            // in the layout; NewRequestMapReadyCallback receives the map.
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new NewRequestMapReadyCallback(this));
        }
    }

    public void showPermissionSettingsDialog() {
        // Uses the platform AlertDialog instead of the AppCompat one used elsewhere.
        // Go-to-settings runs NewRequestRetryClickListener, and cancel runs
        // NewRequestDismissListener.
        new AlertDialog.Builder(OutStationNewRequestActivity.this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new NewRequestRetryClickListener(this))
                .setNegativeButton(StringIds.str_cancel, new NewRequestDismissListener(this))
                .show();
    }

    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(this);
        // Checks the device settings against the same request used for updates. Success goes to
        // LocationSettingsSuccessListener, and failure goes to ResolvableFailureListener.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new ResolvableFailureListener(this));
    }

    private void loadRideDetails(Bundle args) {
        // A missing key gets its default: "" for most fields, "30" for timeout, "200" for arriving
        // radius, "0" for duration and payment mode.
        if (args != null) {
            rideId = args.getString("ride_id", "");
            pickupLocation = args.getString("pickup_location", "");
            dropoffLocation = args.getString("dropoff_location", "");
            pickupLatitude = args.getString("pickup_latitude", "");
            pickupLongitude = args.getString("pickup_longitude", "");
            distance = args.getString("distance", "");
            estFare = args.getString("est_fare", "");
            passengerName = args.getString("passenger_name", "");
            notes = args.getString("notes", "");
            requestTimeOut = args.getString("request_time_out", "30");
            // Used only in the JSON saved below, not kept on the activity.
            String arrivingRadius = args.getString("arriving_radius", "200");
            duration = args.getString("duration", "0");
            paymentMode = args.getString("payment_mode", "0");

            JSONObject rideDetails = new JSONObject();
            try {
                rideDetails.put("ride_id", rideId);
                rideDetails.put("pickup_location", pickupLocation);
                rideDetails.put("pickup_latitude", pickupLatitude);
                rideDetails.put("pickup_longitude", pickupLongitude);
                rideDetails.put("dropoff_location", dropoffLocation);
                rideDetails.put("distance", distance);
                rideDetails.put("est_fare", estFare);
                rideDetails.put("passenger_name", passengerName);
                rideDetails.put("notes", notes);
                rideDetails.put("request_time_out", requestTimeOut);
                rideDetails.put("arriving_radius", arrivingRadius);
                rideDetails.put("duration", duration);
                rideDetails.put("payment_mode", paymentMode);
                // The whole request is stored as one JSON string; a JSONException here skips the
                // save but the screen still opens.
                preferences.saveRideRequest(rideDetails.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    final void openTripPickup(JSONObject rideData) throws JSONException {
        Gson gson = new GsonBuilder().create();
        // A missing "Ride" object throws JSONException to the caller, which only prints it.
        Ride ride = gson.fromJson(rideData.getJSONObject("Ride").toString(), Ride.class);
        preferences.setRideId(ride.getId());

        // Destination coordinates are stored only when the destination has a location; otherwise
        // the earlier stored values stay as they are.
        if (ride.getLocation().getDestination().getLocation() != null) {
            preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
            preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
        }
        OutStationTripPickupActivity.start(this);
        finish();
    }

    /**
     * Builds bounds from the pickup point plus the optional given point, sized to the full screen
     * with padding of 20% of the width, e.g. 1080 px gives 216. Empty or non-numeric pickup
     * coordinates throw inside the try, and the camera does not move.
     */
    final void moveCameraToBounds(LatLng pickupLatitudeLongitude) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(Double.parseDouble(pickupLatitude), Double.parseDouble(pickupLongitude)));
            if (pickupLatitudeLongitude != null) {
                builder.include(pickupLatitudeLongitude);
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, (int) (width * 0.2));
            googleMap.moveCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
