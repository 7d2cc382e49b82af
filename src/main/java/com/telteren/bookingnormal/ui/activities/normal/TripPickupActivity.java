/*
 * Runs the driver's side of a normal ride from acceptance until the rider is aboard, then hands
 * over to DropOffActivity and finishes. Its package-private final methods (bindRideDetails,
 * onPermissionsGranted, onLocationSettingsSatisfied, drawRoute, startTrip and others) are left
 * open to the listener classes of this package, which carry the asynchronous answers back in. The
 * trip status stored in preferences sets the action button. Each ride action is posted to
 * PingService on the event bus when that service runs, or sent to a REST endpoint otherwise. A
 * socket error of a known type repeats the action over REST.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.TripDetailBinding2;
import app.events.AdminCancelEvent;
import app.events.ArrivedEvent;
import app.events.CancelByDriverEvent;
import app.events.DriverArrivedEvent;
import app.events.DriverArrivingEvent;
import app.events.DriverCancelRequestEvent;
import app.events.DriverLocationEvent;
import app.events.DriverStartRideEvent;
import app.events.EventBus;
import app.events.RideStartedEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.UserCancelEvent;
import app.resources.BaseActivity;
import app.ui.adapter.CancelReasonAdapter;

import com.bumptech.glide.Glide;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.maps.android.PolyUtil;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.DirectionsRequest;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Pickup screen of a normal (on-demand) ride: the driver goes to the rider, marks arriving and
 * arrived, starts the ride with the rider's OTP, or cancels with a reason. Each action goes over
 * the event bus to PingService while it runs, or through the trip/* endpoints otherwise. It also
 * shows the route and ETA to the pickup, lets the driver call, message or chat with the rider and
 * open Google Maps or Waze, and shows the floating widget while it is in the background.
 */
public class TripPickupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The inflated pickup layout; every view this screen changes is reached through it.
     */
    TripDetailBinding2 binding;
    /**
     * Null until the map fragment is ready. setupMap, bindRideDetails and moveCameraToBounds all
     * check it, so a ride bound before the map is ready gets no pickup marker.
     */
    GoogleMap map;
    RideDetailAPIModel tripDetail;
    /**
     * Null until a trip detail is bound; while it is null, onClick only fetches the detail again.
     */
    RideDetailAPIModel.Ride ride;
    /**
     * Null when the detail has no rider. bindRideDetails then hides the contact row, and the name
     * falls back to guest unless an additional passenger is set.
     */
    RideDetailAPIModel.User user;

    /** The driver's last known position. */
    LatLng currentLocation;
    /** The pickup marker; set once the ride is bound on a ready map. */
    Marker pickupMarker;
    Polyline routePolyline;
    /**
     * The points of the drawn route. While this is null, onDriverLocationUpdate skips its
     * off-route check.
     */
    ArrayList<LatLng> routePoints;

    /** The start OTP (type 1) of the ride; empty when the ride starts without one. */
    String otpCode = "";

    /**
     * Binding of the cancel dialog, inflated together with cancelDialog on its first show and
     * reused afterwards.
     */
    ProgressDialogBinding cancelReasonBinding;
    AppCompatDialog cancelDialog;
    CancelReasonAdapter reasonAdapter;
    /**
     * While this is null, every call to showCancelDialog asks driver/cancelreason for the reasons
     * again.
     */
    CancelReasonAPIModel cancelReasonModel;
    /**
     * The reason that cancelTripByDriver sends; it starts empty.
     */
    String selectedReason = "";

    /** True while the pickup is still to be done; the floating widget shows on pause only then. */
    boolean isPickupPending = true;

    /**
     * Request code that onActivityResult matches for the return from the location settings
     * resolution.
     */
    private final int locationRequestCode = 1000;
    /**
     * Created in setupViews. onDestroy removes the updates only when it exists.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * One fixed instance, because removeLocationUpdates in onDestroy must receive the same
     * callback that requestLocationUpdates was given.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Pickup coordinates parsed in bindRideDetails. They are 0.0 until then, and those are the
     * values fetchDistance would send before a ride is bound.
     */
    private double originLatitude;
    private double originLongitude;
    /**
     * Set after the first camera fit that succeeds, so the view is fitted only once per screen
     * instance.
     */
    private boolean cameraMoved;
    /**
     * Set when a Directions call is sent. After that, only the off-route check in
     * onDriverLocationUpdate asks for a new route.
     */
    private boolean directionsRequested = false;
    /**
     * The running ETA countdown, kept so that stopCountDown can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Entry point for other screens and the services. It accepts any Context, because the new-task
     * flag lets a caller that is not an activity start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TripPickupActivity.class);
        // The pickup screen becomes the only screen of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks for the time and distance from the given driver position to the pickup.
     */
    static void fetchDistance(TripPickupActivity activity, String driverLatitude, String driverLongitude) {
        ApiRequest request = new ApiRequest(activity, "user/timedistance");
        // Silent, because it repeats with the location updates and the countdown.
        request.setShowProgress(false);
        // The reply goes to TripPickupRouteCallback, which is given this activity to write into.
        request.setCallback(new TripPickupRouteCallback(activity));
        HashMap<String, String> params = new HashMap<>();
        // The driver is sent as "pickup" and the ride origin as "dropoff", so the reply measures
        // the driver's way to the rider.
        params.put("pickup_latitude", driverLatitude);
        params.put("pickup_longitude", driverLongitude);
        params.put("dropoff_latitude", String.valueOf(activity.originLatitude));
        params.put("dropoff_longitude", String.valueOf(activity.originLongitude));
        request.execute(params);
    }

    /**
     * Counts the ETA down from the given milliseconds, once a second; the distance is asked for
     * again when it ends.
     */
    static void refreshRoute(TripPickupActivity activity, long millis) {
        // Only one countdown runs at a time.
        activity.stopCountDown();
        // start() returns the timer itself, so the field holds the live countdown that the next
        // call, resetViews or onDestroy cancels.
        activity.countDownTimer = new TripPickupCountdownTimer(activity, millis, 1000).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A chat notification opens the chat on top while this screen sets itself up below it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        // The layout is set after the chat may already have been launched; the views exist before
        // setupViews wires them.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);

        setupViews();
        // The map is requested before the button is set, but its ready callback comes later, so
        // updateActionButton does not wait for it.
        setupMap();
        // Sets the button from the status already stored, before any network answer. A status
        // outside 2 to 4 leaves the layout's default.
        updateActionButton();
        // Runs last, so the socket service is up for the actions this screen posts on the event
        // bus.
        ensurePingServiceRunning();
    }

    private void setupViews() {
        // Created before any location call, because onLocationSettingsSatisfied and onDestroy use
        // it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Every tap goes to onClick, which branches on the view id.
        binding.ivCall.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnStartTrip.setOnClickListener(this);

        // The floating widget is optional; with the setting off, no overlay permission is asked
        // for.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            // FloatingWidgetService reopens this screen for instance count 1.
            FloatingWidgetService.instanceCount = 1;
            requestOverlayPermission();
        }
    }

    /**
     * Loads the map once; its ready callback then asks for the trip detail.
     */
    final void setupMap() {
        // Guarded so that a second call, once the map is ready, does not request it again.
        if (map == null) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map)).getMapAsync(new TripPickupMapReadyCallback(this));
        }
    }

    /**
     * Asks for the overlay permission that the floating widget needs, unless the driver chose
     * "Never ask".
     */
    private void requestOverlayPermission() {
        // Below Android 6.0 the overlay right comes with the install and canDrawOverlays does not
        // exist, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // ask_for_overlay defaults to true, so only a stored false stops the dialog.
            if (!preferences.getBoolean("ask_for_overlay", true)) return;
            new AlertDialog.Builder(this)
                    .setTitle("Requires overlay permission")
                    .setMessage("Please allow us to draw overlay permission to use floating type button")
                    .setPositiveButton("Allow", new TripPickupOverlayAllowListener(this))
                    .setNegativeButton("Not Now", new NoOpDialogClickListener(this))
                    .setNeutralButton("Never ask", new OverlayPermissionDeniedListener(this))
                    .create()
                    .show();
        }
    }

    public void ensurePingServiceRunning() {
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isServiceRunning);
        // Only a stopped service is started, so a running one never gets another start command
        // from here.
        if (isServiceRunning) return;
        startService(new Intent(this, PingService.class));
    }

    private void openChatFromNotification() {
        // The chat is about to cover this screen, so onPause must not start the floating widget.
        isPickupPending = false;
        // Both ids are read from the current intent; onNewIntent copies newer ones into it first.
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Fetches the trip detail from the server.
     */
    final void requestTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new TripDetailResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as text; onClick, for example, turns a stored ride id of 42 into "42".
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * Clears what an earlier trip detail left on the screen before a new one is bound.
     */
    final void resetViews() {
        // Stops the previous ride's ETA countdown so that it does not keep running for a ride no
        // longer shown.
        stopCountDown();
        // Cleared so that a ride without a start OTP does not reuse an earlier ride's code.
        otpCode = "";
        binding.llNotes.setVisibility(View.GONE);
        binding.tvNotes.setText("");
    }

    /**
     * Shows the ride and the rider, puts the pickup on the map and keeps the start OTP.
     */
    final void bindRideDetails() {
        // Status 12: the ride was cancelled by the admin meanwhile; the screen is still filled in
        // behind the dialog.
        if (ride.getStatus() == 12) {
            isPickupPending = false;
            showAdminCancelledDialog();
        }

        // parseDouble needs numeric text. These two values feed fetchDistance, moveCameraToBounds
        // and the Directions URL.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());

        // Asked for only now that the pickup is known, because the location steps that follow fit
        // the camera around it.
        requestLocationPermission();

        binding.tvPickupAddress.setText(ride.getLocation().getOrigin().getLocation());
        // With first name F and last name L, the name becomes F, the space string, then L. With no
        // first name it becomes the separator and L, which the trim below turns into L when the
        // separator is whitespace.
        String name = "";
        // An additional passenger, when there is one, is the person to pick up.
        if (tripDetail.getAdditionalPassengerInfo() != null) {
            name = tripDetail.getAdditionalPassengerInfo().getFirstName();
        } else if (user != null) {
            if (!TextUtils.isEmpty(user.getFirstName()))
                name = user.getFirstName();
            if (!TextUtils.isEmpty(user.getLastName()))
                name += getString(StringIds.space) + user.getLastName();
            // The rider's photo is loaded only in this branch, and a null image path is passed on
            // as "". With an additional passenger, the image view keeps what it had.
            ImageLoader.loadImage(Glide.with(this), user.getImage() != null ? user.getImage() : "", binding.ivUserImage);
        }
        // Covers a null first name from the additional passenger as well as a name made only of
        // spaces.
        if (name == null || TextUtils.isEmpty(name.trim()))
            name = getString(StringIds.guest);
        binding.tvName.setText(name.trim());

        // Without a ready map no marker is made, and pickupMarker keeps its earlier value.
        if (map != null) {
            pickupMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_pick_up))
                    .position(new LatLng(originLatitude, originLongitude)));
        } else {
            Logger.log("Google Map Not Initialized Yet.");
        }

        // Without a rider the contact row goes; without a phone number only call and SMS go.
        if (user == null) {
            binding.llBottom.setVisibility(View.GONE);
            binding.ivCall.setVisibility(View.INVISIBLE);
        } else if (TextUtils.isEmpty(user.getPhoneNo())) {
            binding.ivCall.setVisibility(View.INVISIBLE);
            binding.tvMessage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        // The first OTP of type 1 is the one the rider gives to start the ride.
        if (tripDetail.getListOfOTP() != null) {
            for (RideDetailAPIModel.OTP otp : tripDetail.getListOfOTP()) {
                // getType() is checked for null before the comparison with 1, whose unboxing would
                // throw on null.
                if (otp.getType() != null && otp.getType() == 1) {
                    // Kept as text; handleStartTrip treats an empty value as a ride without an
                    // OTP.
                    otpCode = String.valueOf(otp.getOtp());
                    break;
                }
            }
        }
    }

    /**
     * Called by the trip/arrived answer once status 2 (arrived) is stored.
     */
    final void onTripStatusUpdated() {
        updateActionButton();
    }

    /**
     * Sets the action button from the stored ride status: 2 is an enabled "start", 3 a disabled
     * "arrived" (still on the way), 4 an enabled "arrived" (near the pickup).
     */
    final void updateActionButton() {
        // Any other stored status falls through the switch and leaves the button's text and
        // enabled state as they were.
        switch (preferences.getTripStatus()) {
            case 2:
                binding.btnStartTrip.setText(StringIds.start);
                binding.btnStartTrip.setEnabled(true);
                break;
            case 3:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(false);
                break;
            case 4:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Until the ride is loaded, a tap only fetches it again.
        if (ride == null) {
            requestTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }
        int id = v.getId();
        if (id == ViewIds.ivCall) {
            dialRider();
        } else if (id == ViewIds.tvNavigate) {
            // Navigation targets the pickup, passed on as the coordinate strings of the ride.
            showNavigateSheet(ride.getLocation().getOrigin().getLatitude(), ride.getLocation().getOrigin().getLongitude());
        } else if (id == ViewIds.btnStartTrip) {
            handleStartTrip();
        } else if (id == ViewIds.llTripInfo) {
            // isShown() is true only while the panel and all its parents are visible, so it serves
            // as the panel's open state.
            if (binding.llMoreOptions.isShown()) {
                collapse(binding.llMoreOptions);
            } else {
                expand(binding.llMoreOptions);
            }
        } else if (id == ViewIds.tvChat) {
            // Opening the chat keeps the floating widget from starting on the coming pause; the
            // ride and rider ids identify the conversation.
            isPickupPending = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == ViewIds.tvMessage) {
            // SMS needs a rider. When there is an additional passenger, the message goes to that
            // person's number instead.
            if (user != null) {
                try {
                    String phone = tripDetail.getAdditionalPassengerInfo() == null
                            ? user.getPhoneNo()
                            : tripDetail.getAdditionalPassengerInfo().getPhoneNumber();
                    // An sms: URI opens a messaging app. When none exists, the catch shows a note
                    // anchored to the pickup address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(binding.tvPickupAddress, getString(StringIds.message_app_not_found));
                }
            }
        } else if (id == ViewIds.tvCancel) {
            showCancelDialog();
        }
    }

    private void dialRider() {
        // Both are needed, because the number comes from either the additional passenger or the
        // rider.
        if (tripDetail == null || user == null) return;
        // The dial code and the number are joined as text, so "+1" and "5550100" give
        // "tel:+15550100".
        String number = tripDetail.getAdditionalPassengerInfo() == null
                ? user.getDialCode() + user.getPhoneNo()
                : tripDetail.getAdditionalPassengerInfo().getDialCode() + tripDetail.getAdditionalPassengerInfo().getPhoneNumber();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * The action button: at status 4 it reports the arrival; otherwise it starts the ride, through
     * the OTP dialog when the ride has a start OTP.
     */
    private void handleStartTrip() {
        try {
            JSONObject param = new JSONObject();
            param.put("trip_id", String.valueOf(ride.getId()));
            // company_id falls back to AppUtils.defaultRole when none is stored.
            param.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));

            // Status 4 is the enabled "arrived" state in updateActionButton, so the same tap
            // reports the arrival there and starts the ride otherwise.
            if (preferences.getTripStatus() == 4) {
                // With PingService running, the reply is expected as one of the bus events handled
                // near the end of this class; without it, the REST call answers.
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgress();
                    EventBus.getInstance().post(new ArrivedEvent(param.toString()));
                } else {
                    markArrived(String.valueOf(ride.getId()));
                }
            } else if (TextUtils.isEmpty(otpCode)) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    EventBus.getInstance().post(new DriverStartRideEvent(param.toString()));
                    showProgress();
                } else {
                    startTrip(String.valueOf(ride.getId()));
                }
            } else {
                showOtpDialog(param);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void markArrived(String tripId) {
        // The REST form of the arrival, used when PingService is not running and after a socket
        // error of type 2.
        ApiRequest request = new ApiRequest(this, "trip/arrived");
        request.setCallback(new TripPickupStatusCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    final void startTrip(String tripId) {
        // The REST start, used when PingService is not running and after a socket error of type 3.
        ApiRequest request = new ApiRequest(this, "trip/start");
        request.setCallback(new TripPickupBookingCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    private void cancelTripByDriver(String tripId) {
        // The REST cancel. It sends the selectedReason field, not a value passed in by the caller.
        ApiRequest request = new ApiRequest(this, "trip/cancelbydriver");
        request.setCallback(new TripPickupRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("reason_for_cancel", selectedReason);
        request.execute(params);
    }

    /**
     * Cancels the ride with the chosen reason id over the socket; a socket error of type 8 falls
     * back to trip/cancelbydriver.
     */
    final void submitCancelReason(String reason) {
        try {
            // The stored ride data is cleared first, before either path sends the cancel.
            preferences.clearRideData();
            JSONObject param = new JSONObject();
            param.put("trip_id", String.valueOf(ride.getId()));
            param.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            param.put("reason_for_cancel", reason);
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                // Progress is shown after posting; onRequestCancelledByDriver hides it and returns
                // the driver to MainActivity.
                EventBus.getInstance().post(new DriverCancelRequestEvent(param.toString()));
                showProgress();
            } else {
                cancelTripByDriver(String.valueOf(ride.getId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showOtpDialog(JSONObject param) {
        final Dialog otpDialog = new Dialog(this);
        // FEATURE_NO_TITLE has to be requested before setContentView, or the window throws.
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(LayoutIds.dialog_otp);

        if (otpDialog.getWindow() != null) {
            // The keyboard opens with the dialog so the OTP can be typed at once.
            otpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            // The window's attributes are copied and only the width and height are changed, so the
            // dialog spans the screen width and fits its content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(otpDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            otpDialog.getWindow().setAttributes(layoutParams);
        }
        // Not cancellable, so back and outside taps do nothing; only the OK and Cancel buttons
        // close it.
        otpDialog.setCancelable(false);

        ((TextView) otpDialog.findViewById(ViewIds.tvTitle)).setText(StringIds.otp_start_title);
        EditText etOTP = otpDialog.findViewById(ViewIds.etOTP);
        TextInputLayout tilOTP = otpDialog.findViewById(ViewIds.tilOTP);
        // The verify listener gets the input field, its layout for showing errors, the dialog and
        // the prepared param.
        otpDialog.findViewById(ViewIds.btnOk).setOnClickListener(new OtpVerifyClickListener(this, etOTP, tilOTP, otpDialog, param));
        otpDialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DialogDismissClickListener(this, otpDialog));
        otpDialog.show();
    }

    /**
     * The cancel dialog with the reasons; built once, its reasons loaded the first time.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside taps do not close it; only its own buttons can.
            cancelDialog.setCancelable(false);
            // Inflated without a parent through the dialog's inflater, then set as the dialog's
            // whole content.
            cancelReasonBinding = DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), LayoutIds.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelReasonBinding.getRoot());
            cancelReasonBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter starts with an empty list; the reason request is what fills it.
            reasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelReasonBinding.recyclerView.setAdapter(reasonAdapter);
        }
        // Both listeners are set again on every show, each a new instance bound to this activity.
        cancelReasonBinding.okButton.setOnClickListener(new CancelReasonConfirmClickListener(this));
        cancelReasonBinding.cancelButton.setOnClickListener(new TripPickupDismissClickListener(this));
        cancelDialog.show();

        if (cancelReasonModel == null) {
            ApiRequest request = new ApiRequest(this, "driver/cancelreason");
            request.setCallback(new CancelReasonResponseListener(this));
            request.execute(new HashMap<>());
        }
    }

    private void showNavigateSheet(String latitude, String longitude) {
        // A new sheet is built on every tap, and each button receives the sheet along with the
        // pickup coordinates.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetNavigateBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        dialog.setContentView(sheetBinding.getRoot());
        sheetBinding.tvGoogleMaps.setOnClickListener(new BottomSheetActionListener(this, dialog, latitude, longitude));
        sheetBinding.tvWaze.setOnClickListener(new TripPickupDialogClickListener(this, dialog, latitude, longitude));
        dialog.show();
    }

    /**
     * Opens Google Maps' driving navigation to the given point.
     */
    final void startNavigation(String latitude, String longitude) {
        try {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d"));
            // Limited to the Google Maps package. Without it startActivity throws, and the catch
            // only prints the trace, so nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Waze's navigation to the given point, or Waze's store page when it is missing.
     */
    final void openNavigationApp(String latitude, String longitude) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=" + latitude + ", " + longitude + "&navigate=yes")));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    private void showAdminCancelledDialog() {
        // The ride is marked inactive and cleared before the dialog appears, so the stored state
        // is already reset whatever the driver does next.
        preferences.setRideActive(false);
        preferences.clearRideData();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.request_cancelled_admin)
                .setMessage(StringIds.user_cancel_request_text_admin)
                .setPositiveButton(StringIds.str_Ok, new TripPickupExitClickListener(this))
                .create()
                .show();
    }

    private void showUserCancelledDialog() {
        // The same reset as the admin case, but the dialog texts and its OK listener differ.
        preferences.setRideActive(false);
        preferences.clearRideData();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.request_cancelled)
                .setMessage(StringIds.user_cancel_request_text)
                .setPositiveButton(StringIds.str_Ok, new TripPickupOkListener(this))
                .create()
                .show();
    }

    private void showRideCancelledDialog(String message) {
        // Unlike the two dialogs above, this one leaves the stored ride data as it is; the message
        // text comes from the socket error.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(StringIds.str_Ok, new TripPickupExitClickListener2(this))
                .create()
                .show();
    }

    /* Location */

    private void requestLocationPermission() {
        // Fine and coarse location are checked together, and the outcome goes to
        // TripPickupPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new TripPickupPermissionListener(this))
                .check();
    }

    final void onPermissionsGranted() {
        // The settings check uses the same request values as the updates, so passing it means
        // those updates can run.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        // Success and failure go to separate listeners, both bound to this activity.
        task.addOnSuccessListener(new TripPickupSettingsSuccessListener(this));
        task.addOnFailureListener(new TripPickupResolutionListener(this));
    }

    final void showPermissionRationale() {
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new TripPickupRetryDialogListener(this))
                .setNegativeButton(StringIds.str_cancel, new TripPickupDismissListener(this))
                .show();
    }

    /**
     * Location settings are fine: the driver's last position is read.
     */
    final void onLocationSettingsSatisfied() {
        try {
            // This check only logs; a missing permission shows up as the SecurityException caught
            // below.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("Permission Check");
            }
            // Empty callback: the updates keep the provider fresh, the position comes from
            // getLastLocation.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            // A complete listener fires on failure as well as on success, so the failure listener
            // is an addition, not a replacement.
            task.addOnCompleteListener(new TripPickupLocationListener(this));
            task.addOnFailureListener(new TripPickupFailureListener(this));
        } catch (SecurityException e) {
            // A refused permission hides the loader, because no location answer will follow.
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Built fresh for both the settings check and the updates, with the same values: a 10000 ms
     * interval, 5000 ms at the fastest, and high accuracy.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    /**
     * Shows the driver and the pickup together and, when route drawing is on, asks for the route.
     */
    final void drawRoute() {
        moveCameraToBounds();
        // The flag stops a second Directions call when drawRoute runs again; route drawing is off
        // unless the preference is stored as true.
        if (preferences.getBoolean("draw_path_on_ride_enable", false) && !directionsRequested) {
            requestDirections();
        }
    }

    private void moveCameraToBounds() {
        // Fitted once, so later updates do not take the camera away from where the driver moved it.
        if (cameraMoved || map == null) return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The pickup is always in the bounds. The driver is added only once known, so the
            // first fit may frame the pickup alone.
            builder.include(new LatLng(originLatitude, originLongitude));
            if (currentLocation != null)
                builder.include(currentLocation);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 20% of the screen width.
            int padding = (int) (width * 0.20);
            // The four-argument form takes the map size explicitly, here the whole screen, so it
            // works before the map is laid out. A screen 1080 px wide gives 216 px of padding.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(update);
            // Set only after a move that did not throw, so a failed fit is tried again on the next
            // call.
            cameraMoved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDirections() {
        Logger.info("requestDirectionsInGoogle");
        // A new Retrofit is built for each call, on the Directions base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build();
        // Both ends are needed: the driver's position and a pickup with an address.
        if (ride != null && currentLocation != null && ride.getLocation().getOrigin() != null
                && !TextUtils.isEmpty(ride.getLocation().getOrigin().getLocation())) {
            // Set before the call goes out, so location updates that arrive while it is pending do
            // not send more calls.
            directionsRequested = true;
            try {
                retrofit.create(ApiInterface.class)
                        .getMethod(buildDirectionsUrl(currentLocation, new LatLng(originLatitude, originLongitude)))
                        .enqueue(new TripPickupJsonTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Driver at 1.0,2.0 and pickup at 3.0,4.0 give
     * "json?origin=1.0,2.0&destination=3.0,4.0&sensor=false&key=" followed by the key.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // A stored key wins; when it is missing or empty the bundled maps key is used.
        String key = preferences.getString("google_api_key", getString(StringIds.google_maps_key));
        if (TextUtils.isEmpty(key)) key = getString(StringIds.google_maps_key);
        // Relative to the Directions base URL, which ends in "directions/".
        return "json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude
                + "&sensor=false&key=" + key;
    }

    /**
     * Draws the Directions answer on the map in the background.
     */
    @SuppressLint("StaticFieldLeak")
    final void handleTaskResponse(JSONObject response) {
        // A new task object is created for each response it draws.
        new TripPickupRouteDrawCallback(this, response).execute();
    }

    final void stopCountDown() {
        // The field stays set after cancel. Cancelling an already cancelled CountDownTimer does
        // nothing, so repeated calls are harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        if (window != null) {
            View currentFocus = window.getCurrentFocus();
            // The keyboard is tied to the focused view's window token; with no focused view there
            // is nothing to hide.
            if (currentFocus == null || inputMethodManager == null) return;
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /* More info panel */

    public void collapse(final View view) {
        // Starts from the current measured height; 600 px at density 3 gives a 200 ms animation.
        int initialHeight = view.getMeasuredHeight();
        Animation animation = new CollapseViewAnimation(this, view, initialHeight);
        // One millisecond per dp of height.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        rotateArrow(180, 0);
    }

    public void expand(final View view) {
        view.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int targetHeight = view.getMeasuredHeight();
        // Height 1 keeps the view laid out while the animation grows it.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        // The separator line appears together with the panel.
        binding.viewLineMoreOptions.setVisibility(View.VISIBLE);
        Animation animation = new ExpandCollapseAnimation(this, view, targetHeight);
        // Same timing rule as collapse, but taken from the target height.
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        rotateArrow(0, 180);
    }

    private void rotateArrow(float from, float to) {
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        // fillAfter keeps the arrow at its end angle after the 200 ms turn, so the next turn
        // starts where this one stopped.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotateAnimation);
    }

    /* Socket events */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        Logger.log("Socket DriverArriving Event Bus");
        // Hides the expected-arrival note and re-reads the stored status for the button.
        hideProgress();
        binding.tvArriveTimeNote.setVisibility(View.GONE);
        updateActionButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        Logger.log("Socket ReceiveDriverArrived Event Bus");
        hideProgress();
        updateActionButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        // Each update replaces the driver position that the camera fit and the Directions call
        // use.
        currentLocation = event.getLatLng();
        // The route logic waits for the ride, since without it there is no pickup to route to.
        if (preferences.getBoolean("draw_path_on_ride_enable", false) && ride != null) {
            // A route is first requested once. After that, only leaving it asks again, and that
            // check is skipped at status 4, when the driver is near the pickup.
            if (!directionsRequested) {
                requestDirections();
            } else if (routePoints != null && preferences.getTripStatus() != 4
                    && !PolyUtil.isLocationOnPath(currentLocation, routePoints, true, 100)) {
                // More than 100 m off the route: it is asked for again.
                requestDirections();
            }
        }
        // With call_distance_api_multiple stored as true, every location update also asks for the
        // ETA.
        if (preferences.getBoolean("call_distance_api_multiple", false))
            fetchDistance(this, String.valueOf(currentLocation.latitude), String.valueOf(currentLocation.longitude));
    }

    /**
     * No thread mode: runs on the posting thread.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgress();
        try {
            JSONObject object = new JSONObject(event.getData());
            preferences.setTripStarted(true);
            // The drop-off screen reads the ride and the rider stored here.
            preferences.saveRide(object.getJSONObject("Ride").toString());
            preferences.saveUser(object.getJSONObject("User").toString());
            // Cleared so that the pause caused by leaving does not start the floating widget.
            isPickupPending = false;
            DropOffActivity.start(this);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.log("Socket Cancelled Request By Admin Event Bus");
        // The stored ride id is reset to 0, and the widget is kept from starting, before the
        // dialog shows.
        preferences.setRideId(0L);
        isPickupPending = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // Same reset as the admin case, followed by the rider's cancellation dialog.
        preferences.setRideId(0L);
        isPickupPending = false;
        showUserCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(CancelByDriverEvent event) {
        Logger.log("Socket Cancelled Request By Driver Event Bus");
        hideProgress();
        isPickupPending = false;
        preferences.setRideId(0L);
        preferences.setRideActive(false);
        // The cancel went through, so the driver returns to the main screen and this screen
        // closes.
        MainActivity.launch(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        hideProgress();
        // A finishing activity no longer shows dialogs, so the message is dropped then.
        if (!isFinishing())
            showRideCancelledDialog(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket On SocketError Event Bus");
        String message = event.getMessage();
        // A null message means there is nothing to fall back on.
        if (message == null) return;
        // Types not listed leave the screen as it is. A message without a type makes getInt throw,
        // and that is only logged.
        try {
            // A failed socket action falls back to its REST call: 2 arrived, 3 start, 8 cancel.
            switch (new JSONObject(message).getInt("type")) {
                case 2:
                    markArrived(String.valueOf(ride.getId()));
                    break;
                case 3:
                    startTrip(String.valueOf(ride.getId()));
                    break;
                case 8:
                    cancelTripByDriver(String.valueOf(ride.getId()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /* Lifecycle */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from the location settings dialog with the permission granted.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The permission and settings steps run again now that the settings were changed.
            requestLocationPermission();
            // The my-location layer needs the permission that was confirmed above.
            if (map != null) map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the pickup; it offers the cancellation instead.
        showCancelDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copied into the held intent because openChatFromNotification reads getIntent(), which
        // still returns the first intent.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because unregistering happens only in onDestroy, so a second onStart after
        // onStop would otherwise register again.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks that a trip screen is in front; ConnectionManager.resume pairs with the pause in
        // onPause.
        preferences.setOnTripScreen(true);
        ConnectionManager.resume();
        // Back in front: the widget started by onPause goes away.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    @Override
    protected void onPause() {
        // All three must hold: the pickup is still pending, the device runs Android 6.0 or later,
        // and the overlay is allowed.
        if (isPickupPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // Paused after the widget is started and before super.onPause.
        ConnectionManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Registered in onStart, unregistered only here, so events reach the screen while stopped.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        // The countdown and the location updates both stop here, so neither outlives the screen.
        stopCountDown();
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The arguments are ignored; every transition this activity asks for uses the slide-in-top
        // and slide-out-bottom animations.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }
}
