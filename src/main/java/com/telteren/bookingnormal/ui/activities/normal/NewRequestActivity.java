/*
 * Wakes the screen and shows over the lock screen to present an incoming ride request, count down
 * its timeout, and let the driver accept or decline. Ride details arrive as intent extras, are
 * saved to preferences as JSON, and feed the views, the map and the countdown. The countdown's
 * start time is kept in preferences, so a recreated screen continues the same countdown instead of
 * starting over. Declining posts a bus event when the ping service was already running and calls
 * trip/reject otherwise; socket errors of type 5 and 7 fall back to trip/reject and trip/accept.
 * Bus events then move the screen on: to the trip pickup screen when a ride is accepted, to the
 * main screen, or to a dialog.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import app.events.DriverAcceptEvent;
import app.events.DriverRejectEvent;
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

public class NewRequestActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; it must stay a constant because it is used as a
     * case label there.
     */
    private final int requestCode = 1000;
    /**
     * Created in startCountdown and cancelled on decline, on accept, on user cancel and in
     * onDestroy.
     */
    CountDownTimer countDownTimer;
    NewRideBindingBase binding;
    GoogleMap map;
    /**
     * Looping request sound; it is null until playRequestSound runs, so every stop checks for null
     * first.
     */
    MediaPlayer ringtonePlayer;
    /**
     * Whether the ping service was already running when ensureServerRunning checked. It stays
     * false on the launch that starts the service itself, so declineRequest then uses the REST
     * call.
     */
    private boolean serverRunning;
    /**
     * Ride fields filled by loadRequestExtras; they hold empty strings until then.
     */
    private String rideId = "";
    private String pickupLocation = "";
    private String dropoffLocation = "";
    String pickupLatitude, pickupLongitude;
    private String distance = "", estFare, passengerName, notes, paymentMode, requestTimeout = "";
    private String duration = "";
    private FusedLocationProviderClient locationClient;
    /**
     * One instance is kept so that removeLocationUpdates in onDestroy can match the one registered
     * in requestLastLocation. It overrides nothing, so the updates themselves go unused here.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case requestCode:
                switch (resultCode) {
                    case RESULT_OK:
                        // On RESULT_OK, if fine location is already granted, the Dexter check runs
                        // and the my-location layer is turned on; map must already be set. Other
                        // request codes and results do nothing.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                            requestLocationPermission();
                            map.setMyLocationEnabled(true);
                        }
                        break;

                    case RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It asks for confirmation,
        // and the two dialog listeners decide what happens next.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringIds.cancel_request_title);
        builder.setMessage(StringIds.cancel_request_message);
        builder.setNegativeButton(StringIds.str_cancel, new NewRequestCancelDialogListener(this));
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestRideDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // Runs on the main thread. Clearing the timer start and active flag means a later request
        // starts a fresh countdown.
        countDownTimer.cancel();
        preferences.setTimerStart(0L);
        preferences.setRequestActive(false);
        showUserCancelledDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns the screen on, keeps it on and shows the request over the lock screen, dismissing
        // a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        Bundle rideExtras = getIntent().getExtras();
        // Called before the null check because, with no extras, loadRequestExtras already opens
        // the main screen and finishes; the return then skips views, timer and service.
        loadRequestExtras(rideExtras);
        if (rideExtras == null) {
            return;
        }
        setupViews();
        // Parses requestTimeout, which loadRequestExtras defaults to 30 when the extra is absent.
        startCountdown();
        ensureServerRunning();
        // NewRequestDelayedRunnable runs half a second later on this (main) thread's looper.
        new Handler().postDelayed(new NewRequestDelayedRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here instead of in onStop keeps bus events arriving while the screen is
        // stopped.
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

    @Subscribe
    public void onDriverRequestAccepted(AcceptRidePingEvent rideEvent) {
        // Has no thread mode, so it runs on the posting thread. The timer start and active flag
        // are cleared before parsing, so they reset even when the Ride JSON is bad; failures are
        // only printed and the screen stays open.
        try {
            hideProgress();
            preferences.setTimerStart(0L);
            preferences.setRequestActive(false);
            JSONObject jsonObject = new JSONObject(rideEvent.getData());
            openAcceptedRide(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onDriverRequestCancelled(AcceptRideEvent acceptRideEvent) {
        // Clears the request state and closes the screen, opening the main screen first only when
        // no ride id is stored.
        hideProgress();
        preferences.setTimerStart(0L);
        preferences.setRequestActive(false);
        if (TextUtils.isEmpty(preferences.getRideId())) {
            MainActivity.launch(this);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The app counts as in the foreground only while this screen is shown; onResume says it
        // is again.
        ConnectionManager.pause();
        // Stopping rather than pausing means the sound does not come back when the screen resumes.
        if (ringtonePlayer != null && ringtonePlayer.isPlaying())
            ringtonePlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume marks the request active again and sets trip status 1; the handlers that
        // leave this screen set the flag back to false.
        preferences.setRequestActive(true);
        preferences.setTripStatus(1);
        ConnectionManager.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // The payload's integer type chooses the fallback for the current rideId: 5 calls
        // trip/reject and 7 calls trip/accept. Other types, a null payload or bad JSON (only
        // printed) change nothing.
        String payload = socketErrorEvent.getMessage();
        if (payload != null) {
            try {
                JSONObject jsonObject = new JSONObject(payload);
                int errorType = jsonObject.getInt("type");
                switch (errorType) {
                    case 5:
                        rejectTrip(rideId);
                        break;
                    case 7:
                        acceptTrip(rideId);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent alreadyCancelledEvent) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // While finishing, no dialog is shown, but the timer start and active flag are still
        // cleared. Otherwise the dialog's listener decides what follows.
        if (!isFinishing()) {
            showRideCancelledDialog(alreadyCancelledEvent.getMessage());
        } else {
            preferences.setTimerStart(0L);
            preferences.setRequestActive(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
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
        // Both arguments are ignored, so every transition here slides in from the top and out to
        // the bottom.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    private void acceptTrip(String tripId) {
        // REST accept, used for socket error type 7; only trip_id is sent and the response goes to
        // CancelRequestCallback.
        ApiRequest apiRequest = new ApiRequest(this, "trip/accept");
        apiRequest.setCallback(new CancelRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }

    private void rejectTrip(String tripId) {
        // REST reject, used for socket error type 5 and by declineRequest when the ping service
        // was not already running; the response goes to NewRequestCancelCallback.
        ApiRequest apiRequest = new ApiRequest(this, "trip/reject");
        apiRequest.setCallback(new NewRequestCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }

    final void showRideCancelledDialog(String payload) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancellable, so the driver must press OK and NewRequestDialogListener handles what
        // follows. The message is the event's payload text.
        builder.setCancelable(false);
        builder.setTitle(StringIds.ride_cancelled);
        builder.setMessage(payload);
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    final void notifyTripCancelled() {
        // Silences the sound, stops the countdown and posts a DriverAcceptEvent with trip_id and
        // company_id; company_id falls back to AppUtils.defaultRole. The progress stays up until a
        // bus handler above calls hideProgress.
        if (ringtonePlayer != null && ringtonePlayer.isPlaying())
            ringtonePlayer.stop();
        countDownTimer.cancel();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trip_id", rideId);
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            DriverAcceptEvent acceptEvent = new DriverAcceptEvent(jsonObject.toString());
            EventBus.getInstance().post(acceptEvent);
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Shared by requestLastLocation and checkLocationSettings: updates every 10 s, no faster
        // than every 5 s, at high accuracy.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    final void requestLastLocation() {
        // A missing fine-location permission is only logged. The location calls below then raise
        // SecurityException, which hides the progress and logs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            Logger.log("Permission Check");
        }

        try {
            // Updates are delivered on the main looper. The last known location goes to
            // NewRequestLocationListener on completion and to NewRequestFailureListener on
            // failure.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new NewRequestLocationListener(this));
            task.addOnFailureListener(new NewRequestFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void requestLocationPermission() {
        // Asks Dexter for both fine and coarse location; the result goes to
        // NewRequestPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new NewRequestPermissionListener(this))
                .check();
    }

    private void startCountdown() {
        int maxProgress;
        // requestTimeout is treated as seconds; a non-numeric value throws NumberFormatException
        // here.
        maxProgress = Integer.parseInt(requestTimeout);
        binding.pbProgress.setMax((int) TimeUnit.SECONDS.toSeconds(maxProgress));
        long timeLeft;
        // A stored start of 0 means no countdown is running, so one starts now with the full
        // timeout. Otherwise the time since the stored start is subtracted: a timeout of 30 with a
        // start 12000 ms ago leaves 18000 ms.
        if (preferences.getTimerStart() == 0L) {
            preferences.setTimerStart(Calendar.getInstance().getTimeInMillis());
            timeLeft = TimeUnit.SECONDS.toMillis(maxProgress);
        } else {
            long startTime = preferences.getTimerStart();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            timeLeft = TimeUnit.SECONDS.toMillis(maxProgress) - Math.abs(startTime - currentTime);
        }
        // The bar shows elapsed seconds: with 18000 ms left of 30 s it starts at 30 - 18 = 12 out
        // of 30.
        int currProgress = (int) (TimeUnit.SECONDS.toSeconds(maxProgress) - TimeUnit.MILLISECONDS.toSeconds(timeLeft));
        binding.pbProgress.setProgress(currProgress);
        // Ticks once a second for the time left and also receives the timeout in seconds.
        countDownTimer = new NewRequestProgressTimer(this, timeLeft, 1000L, maxProgress);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // Loops until stopped in onPause or notifyTripCancelled. If the player cannot be
            // created, MediaPlayer.create returns null and the resulting exception is only
            // printed.
            ringtonePlayer = MediaPlayer.create(this, StringRes.new_request_sound);
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        // The location client is created here, so requestLastLocation and the cleanup in onDestroy
        // rely on setupViews having run.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.tvNotes.setText(StringIds.new_request);
        // Optional rows appear only when their value is present; the passenger row is hidden when
        // the name is empty.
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
            // An empty or non-numeric estFare throws here and is only printed, leaving the fare
            // text unset before the payment label is added.
            boolean priceRoundOff = preferences.getBoolean("is_rounded_fare", false);
            String price = PriceFormatter.format(priceRoundOff, Double.parseDouble(estFare), CurrencyUtils.getCurrencySymbol(preferences));
            binding.tvRemainMinutes.setText(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends a payment label in parentheses: 2 means card, 3 means wallet, any other
        // non-empty value means cash. An empty mode adds nothing.
        if (!TextUtils.isEmpty(paymentMode)) {
            switch (paymentMode) {
                case "2":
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
        // Integer division of duration by 60, with empty treated as 0: "150" shows 2.
        binding.tvEstFare.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));
        binding.tvPassengerName.setText(!TextUtils.isEmpty(distance) ? distance : "0");
        binding.linCancelRide.setOnClickListener(new NewRequestBackListener(this));
        binding.flMain.setOnClickListener(new NewRequestClickListener(this));
        binding.llNewRequest.setOnClickListener(new NewRequestActionListener(this));
        initMap();
    }


    final void declineRequest() {
        // Stops the countdown first. Then it either declines over REST, when the ping service was
        // not running at start, or posts a DriverRejectEvent with trip_id and company_id and shows
        // progress until a bus handler hides it.
        countDownTimer.cancel();
        if (!serverRunning) {
            rejectTrip(rideId);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("trip_id", rideId);
                jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
                DriverRejectEvent rejectEvent = new DriverRejectEvent(jsonObject.toString());
                EventBus.getInstance().post(rejectEvent);
                showProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showUserCancelledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancellable, so the driver must confirm through NewRequestExitDialogListener.
        // Nothing is shown if the screen is already finishing.
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new NewRequestExitDialogListener(this));
        Dialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void ensureServerRunning() {
        // Starts PingService only when it is not already running.
        serverRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + serverRunning);
        if (serverRunning)
            return;
        startService(new Intent(this, PingService.class));
    }

    public void initMap() {
        // Requests the map only while map is null. The layout must hold a MapFragment with the id
        // map, and the map is handed to NewRequestMapReadyCallback.
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new NewRequestMapReadyCallback(this));
        }
    }

    public void showPermissionSettingsDialog() {
        // The go-settings button goes to NewRequestDialogClickListener and cancel goes to
        // NewRequestDismissListener.
        new android.app.AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings,
                        new NewRequestDialogClickListener(this)
                )
                .setNegativeButton(StringIds.str_cancel, new NewRequestDismissListener(this))
                .show();
    }

    public void checkLocationSettings() {
        // Checks device location settings against the same request used for updates. Success goes
        // to LocationSettingsSuccessListener3 and failure to LocationResolutionFailureListener.
        LocationRequest mLocationRequest = createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener3(this));
        task.addOnFailureListener(new LocationResolutionFailureListener(this));
    }

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NewRequestActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets a non-activity context, such as a service, start this screen. CLEAR_TOP
        // clears any activities above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void loadRequestExtras(Bundle rideExtras) {
        if (rideExtras != null) {
            // Missing keys fall back to defaults: request_time_out 30, arriving_radius 200,
            // duration 0, and everything else empty.
            rideId = rideExtras.getString("ride_id", "");
            pickupLocation = rideExtras.getString("pickup_location", "");
            dropoffLocation = rideExtras.getString("dropoff_location", "");
            pickupLatitude = rideExtras.getString("pickup_latitude", "");
            pickupLongitude = rideExtras.getString("pickup_longitude", "");
            distance = rideExtras.getString("distance", "");
            estFare = rideExtras.getString("est_fare", "");
            passengerName = rideExtras.getString("passenger_name", "");
            notes = rideExtras.getString("notes", "");
            requestTimeout = rideExtras.getString("request_time_out", "30");
            // arrivingRadius is only written into the saved request and is not kept in a field.
            String arrivingRadius = rideExtras.getString("arriving_radius", "200");
            duration = rideExtras.getString("duration", "0");
            paymentMode = rideExtras.getString("payment_mode", "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ride_id", rideId);
                jsonObject.put("pickup_location", pickupLocation);
                jsonObject.put("pickup_latitude", pickupLatitude);
                jsonObject.put("pickup_longitude", pickupLongitude);
                jsonObject.put("dropoff_location", dropoffLocation);
                jsonObject.put("distance", distance);
                jsonObject.put("est_fare", estFare);
                jsonObject.put("passenger_name", passengerName);
                jsonObject.put("notes", notes);
                jsonObject.put("request_time_out", requestTimeout);
                jsonObject.put("arriving_radius", arrivingRadius);
                jsonObject.put("duration", duration);
                jsonObject.put("payment_mode", paymentMode);
                // The saved JSON repeats the extras key for key.
                preferences.saveRideRequest(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no extras there is nothing to show, so the main screen opens and this one
            // finishes.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    final void openAcceptedRide(JSONObject jsonObject) throws JSONException {
        Gson gson = new GsonBuilder().create();
        // Throws JSONException when the payload has no Ride object, and the caller only prints it.
        Ride ride = gson.fromJson(jsonObject.getJSONObject("Ride").toString(), Ride.class);
        preferences.setRideId(ride.getId());
        // Destination coordinates are stored only when the ride has a destination location; then
        // the pickup screen opens and this one finishes.
        if (ride.getLocation().getDestination().getLocation() != null) {
            preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
            preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
        }
        TripPickupActivity.start(this);
        finish();
    }

    final void fitCameraToBounds(LatLng location) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The bounds hold the pickup point plus the given location when it is not null. Bad
            // pickup coordinates or a null map are caught, and the camera stays where it is.
            builder.include(new LatLng(Double.parseDouble(pickupLatitude), Double.parseDouble(pickupLongitude)));
            if (location != null)
                builder.include(location);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 20% of the screen width, for example 216 px on a 1080 px wide screen.
            int padding = (int) (width * 0.20);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
