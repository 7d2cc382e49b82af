/*
 * Runs the driver's pickup screen for an outstation trip. It shows the pickup marker and an
 * optional route on a Google map, shows the passenger's details, and lets the driver call,
 * message, chat, navigate, cancel, mark arrival or start the ride. Each trip action is posted on
 * the EventBus for PingService when that service is running; otherwise it falls back to a REST
 * call through ApiRequest. Socket events coming back on the bus hide the progress indicator,
 * refresh the start button, show cancellation dialogs or leave the screen. State shared across
 * methods includes ride/user (any click while ride is null only reloads the detail), the stored
 * trip status in preferences, otpCode, and showFloatingWidget, which onPause reads to decide
 * whether to start the floating widget.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import shared.driver.app.StringIds;
import app.ViewIds;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.TripDetailBinding2;
import app.events.AdminCancelEvent;
import app.events.CancelByDriverEvent;
import app.events.DriverArrivedEvent;
import app.events.DriverArrivingEvent;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.events.OutstationArrivedEvent;
import app.events.OutstationCancelEvent;
import app.events.OutstationStartRideEvent;
import app.events.RideStartedEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.UserCancelEvent;
import app.ui.adapter.CancelReasonAdapter;
import shared.driver.base.BaseStrings;
import app.resources.BaseActivity;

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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.DirectionsRequest;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * One onClick handles every tappable view registered in setupListeners, so a new button needs both
 * a setOnClickListener call there and a branch in onClick.
 */
public class OutStationTripPickupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Full detail response; findStartOtp scans its OTP list for the start code.
     */
    RideDetailAPIModel rideDetail;
    /**
     * Every onClick branch and every trip action dereferences this, so onClick refetches the
     * detail while it is null instead of acting.
     */
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    GoogleMap map;
    TripDetailBinding2 binding;
    /**
     * Latest driver position from DriverLocationEvent; requestDirections uses it as the route
     * start and moveCameraToBounds adds it to the camera bounds when known.
     */
    LatLng driverLocation;
    Polyline routePolyline;

    /**
     * Pickup coordinates parsed in bindTripDetails; until then they are 0.0, which is what
     * fetchTimeDistance and moveCameraToBounds would use if called earlier.
     */
    private double originLatitude;
    private double originLongitude;

    /**
     * Empty means the start needs no OTP prompt; findStartOtp fills it when the trip carries a
     * type-1 code.
     */
    String otpCode = "";
    /**
     * onPause starts the floating widget only while this is true, so every path that hands the
     * screen to chat, a cancellation or the drop-off screen clears it first.
     */
    boolean showFloatingWidget = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notification check runs before the layout is set, so the chat screen is launched on
        // top right away and the flag is already false by the time onPause fires.
        if (getIntent().getBooleanExtra("is_from_notification", false))
            openChatFromNotification();

        // binding must exist before setupListeners, which wires its views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);

        setupListeners();
        initMap();
        // The button is set from the stored trip status at once, without waiting for server data.
        updateStartButton();
        ensurePingServiceRunning();
    }

    private void openChatFromNotification() {
        // Cleared so that leaving for chat does not bring up the floating widget over it.
        showFloatingWidget = false;
        ChatActivity.start(OutStationTripPickupActivity.this,
                getIntent().getStringExtra("trip_id"),
                getIntent().getStringExtra("passengerID")
        );
    }

    private void dialPassenger() {
        // Nothing happens until the passenger has been loaded.
        if (null != user) {
            // ACTION_DIAL only opens the dialer with the number filled in; the driver still has to
            // place the call. Dial code and number are joined with no separator, e.g. "+1" and
            // "5550100" give "tel:+15550100".
            Intent dial = new Intent("android.intent.action.DIAL");
            dial.setData(Uri.parse("tel:" + user.getDialCode() + user.getPhoneNo()));
            startActivity(dial);
        }
    }

    /**
     * One request shape (10 s interval, 5 s fastest, high accuracy) is used both for the settings
     * check and for the actual updates, so the settings being checked match what is requested.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    private void setupListeners() {
        // The client is created here, before requestLocationUpdates and onDestroy use it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnStartTrip.setOnClickListener(this);
        // When the floating button preference is on, the service's static count is set before the
        // overlay prompt appears.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 4;
            showOverlayPermissionDialog();
        }
    }

    /**
     * Takes the first OTP whose type is 1 and stops. If none matches, otpCode keeps its earlier
     * value, so the start path skips the OTP dialog.
     */
    final void findStartOtp() {
        if (null != rideDetail && null != rideDetail.getListOfOTP()) {
            // the start OTP has type 1
            for (RideDetailAPIModel.OTP otp : rideDetail.getListOfOTP()) {
                if (otp.getType().intValue() == 1) {
                    otpCode = String.valueOf(otp.getOtp());
                    break;
                }
            }
        }
    }

    /**
     * onActivityResult reacts only to results carrying this code.
     */
    private final int locationRequestCode = 1000;
    CancelReasonAdapter reasonAdapter;
    /**
     * showCancelDialog fetches reasons only while this is null.
     */
    CancelReasonAPIModel cancelReasons;

    /**
     * The reasons endpoint is called with an empty parameter map.
     */
    private void fetchCancelReasons() {
        ApiRequest request = new ApiRequest(this, "driver/cancelreason");
        request.setCallback(new CancelReasonsCallback(this));
        request.execute(new HashMap<String, String>());
    }

    /**
     * NEW_TASK with CLEAR_TASK makes this screen the only one in a fresh task; pressing back
     * therefore shows the cancel dialog instead of returning to earlier screens.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OutStationTripPickupActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    /**
     * The dialog and its adapter are built once and reused. Button listeners are reattached on
     * every show, and it cannot be dismissed by tapping outside, so one of its two buttons must
     * close it.
     */
    private void showCancelDialog() {
        if (null == cancelDialog) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancelDialog.setCancelable(false);
            cancelDialogBinding = DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), LayoutIds.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelDialogBinding.getRoot());
            cancelDialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter starts empty and is filled once the reasons arrive.
            reasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelDialogBinding.recyclerView.setAdapter(reasonAdapter);
        }

        cancelDialogBinding.okButton.setOnClickListener(new ConfirmCancelReasonListener(this));
        cancelDialogBinding.cancelButton.setOnClickListener(new DismissDialogListener2(this));
        cancelDialog.show();
        // Later shows reuse the loaded reasons and skip the request.
        if (null == cancelReasons) {
            fetchCancelReasons();
        }
    }

    /**
     * Stored ride data is cleared before the dialog appears, so it is reset even if the driver
     * never taps OK.
     */
    private void showAdminCancelDialog() {
        preferences.setTripCancelled(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled_admin);
        builder.setMessage(StringIds.user_cancel_request_text_admin);
        builder.setPositiveButton(StringIds.str_Ok, new PickupDialogListener(this));
        builder.create().show();
    }

    /**
     * Differs from the admin variant only in its strings and in the listener attached to OK.
     */
    private void showUserCancelDialog() {
        preferences.setTripCancelled(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new PickupExitDialogListener(this));
        builder.create().show();
    }

    /**
     * The response is handled by PickupRideCallback; only trip_id is sent.
     */
    final void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/detail");
        request.setCallback(new PickupRideCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    @Override
    public void onClick(View view) {
        // A tap on any view while the trip is not loaded starts a reload and is otherwise dropped,
        // so the driver has to tap again once data arrives.
        if (null == ride) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }

        int id = view.getId();
        if (id == ViewIds.ivCall) {
            dialPassenger();
        } else if (id == ViewIds.tvNavigate) {
            // Navigation always targets the pickup origin, passed as the raw coordinate strings
            // from the ride.
            showNavigationSheet(ride.getLocation().getOrigin().getLatitude(), ride.getLocation().getOrigin().getLongitude());
        } else if (id == ViewIds.btnStartTrip) {
            startTrip();
        } else if (id == ViewIds.llTripInfo) {
            // The current visibility of the options panel decides whether this tap collapses or
            // expands it.
            if (binding.llMoreOptions.isShown()) {
                collapse(binding.llMoreOptions);
            } else {
                expand(binding.llMoreOptions);
            }
        } else if (id == ViewIds.tvChat) {
            showFloatingWidget = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == ViewIds.tvMessage) {
            try {
                // The sms: URI carries only the number, so the messaging app opens with no text.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", user.getPhoneNo(), null)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // With no app able to handle the SMS intent, a message is shown, anchored to the
                // pickup address view.
                messageHelper.showMessage(binding.tvPickupAddress, getString(StringIds.message_app_not_found));
            }
        } else if (id == ViewIds.tvCancel) {
            showCancelDialog();
        }
    }

    /**
     * Both branches send the same payload of trip_id and company_id, with AppUtils.defaultRole
     * used when no company_id is stored.
     */
    private void startTrip() {
        try {
            JSONObject object = new JSONObject();
            object.put("trip_id", String.valueOf(ride.getId()));
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));

            // At status 22 the button means "arrived". Through the service, the progress indicator
            // stays up until a socket event hides it; otherwise the REST call is made.
            if (preferences.getTripStatus() == 22) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgress();
                    EventBus.getInstance().post(new OutstationArrivedEvent(object.toString()));
                } else {
                    notifyArrivedApi(String.valueOf(ride.getId()));
                }
                // The return keeps an arrival tap from also starting the trip.
                return;
            }

            // With no OTP the trip starts right away, by the same service-or-REST choice; with an
            // OTP the payload goes to the dialog, whose verify listener handles the rest.
            if (TextUtils.isEmpty(otpCode)) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    EventBus.getInstance().post(new OutstationStartRideEvent(object.toString()));
                    showProgress();
                } else {
                    startTripApi(String.valueOf(ride.getId()));
                }
            } else {
                showOtpDialog(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored status to label and enabled state: 20 shows Start enabled, 21 shows Arrived
     * disabled, 22 shows Arrived enabled. Any other status leaves the button unchanged.
     */
    final void updateStartButton() {
        switch (preferences.getTripStatus()){
            case 20:
                binding.btnStartTrip.setText(StringIds.start);
                binding.btnStartTrip.setEnabled(true);
                break;
            case 21:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(false);
                break;
            case 22:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(true);
                break;
        }
    }

    /**
     * Starts PingService only when it is not already running, so repeated calls do not start it
     * again.
     */
    public void ensurePingServiceRunning() {
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isServiceRunning);
        if (!isServiceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    public void initMap() {
        // The null check keeps a second call from asking for the map again once
        // PickupMapReadyCallback has supplied it.
        if (null == this.map) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map)).getMapAsync(new PickupMapReadyCallback(this));
        }
    }

    @SuppressLint("StaticFieldLeak")
    final void processRideInBackground(JSONObject result) {
        // The detail JSON goes to RoutePolylineCallback, which is executed straight away.
        new RoutePolylineCallback(this, result).execute();
    }

    /**
     * Needs map, ride and user to be set. Status 12 shows the admin-cancel dialog, but the rest of
     * the binding still runs beneath it.
     */
    final void bindTripDetails() {
        if (ride.getStatus().intValue() == 12) {
            showFloatingWidget = false;
            showAdminCancelDialog();
        }

        // The origin coordinates arrive as strings; a non-numeric value makes parseDouble throw
        // and stops the binding at this point.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());
        LatLng latLng = new LatLng(originLatitude, originLongitude);

        map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_marker_pickup)));

        // The location permission chain starts only after the pickup marker has been placed.
        requestLocationPermission();
        // A null image URL is passed on as an empty string.
        ImageLoader.loadImage(com.bumptech.glide.Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivUserImage);

        binding.tvPickupAddress.setText(ride.getLocation().getOrigin() != null ? ride.getLocation().getOrigin().getLocation() : "");
        // The name is first name, the space string resource, then last name, e.g. "Ana" and "Ruiz"
        // give "Ana Ruiz".
        binding.tvName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));
        // Call and SMS need a phone number, so both controls are hidden when it is empty.
        if (TextUtils.isEmpty(user.getPhoneNo())) {
            binding.ivCall.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
        }

        // The notes row stays in its layout state unless the ride has notes.
        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored ride data is cleared before the request is sent, whether or not the cancellation
     * succeeds.
     */
    final void sendCancelRequest(String reason) {
        try {
            preferences.clearRideData();
            JSONObject object = new JSONObject();
            object.put("trip_id", String.valueOf(ride.getId()));
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            object.put("reason_for_cancel", reason);
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                OutstationCancelEvent event = new OutstationCancelEvent(object.toString());
                EventBus.getInstance().post(event);
                showProgress();
            } else {
                // The reason is kept in a field because cancelByDriverApi reads it from there, and
                // onSocketError's type-8 retry uses it too.
                cancelReason = reason;
                cancelByDriverApi(String.valueOf(ride.getId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOtpDialog(final JSONObject obj) {
        final Dialog dialog = new Dialog(OutStationTripPickupActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_otp);
        // The window's current attributes are copied and only the size is changed, so the dialog
        // fills the width and the keyboard shows on open.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(ViewIds.tvTitle);
        title.setText(StringIds.otp_start_title);
        // This local EditText hides the otpCode field; the verify listener gets the input view,
        // the dialog and the payload, and does the comparison itself.
        final EditText otpCode = dialog.findViewById(ViewIds.etOTP);
        final TextInputLayout otpCodeLayout = dialog.findViewById(ViewIds.tilOTP);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new PickupOtpVerifyListener(this, otpCode, otpCodeLayout, dialog, obj));
        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new PickupDialogDismissListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private final int overlayRequestCode = 1001;

    /**
     * Overlays need runtime approval only from Android M on. The prompt appears only when
     * permission is missing and "ask_for_overlay" is still true (its default); "Never ask" goes to
     * a listener of its own.
     */
    private void showOverlayPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (preferences.getBoolean("ask_for_overlay", true)) {
                    new AlertDialog.Builder(this)
                            .setTitle("Requires overlay permission")
                            .setMessage("Please allow us to draw overlay permission to use floating type button")
                            .setPositiveButton("Allow", new PickupOverlayAllowListener(this))
                            .setNegativeButton("Not Now", new NoOpDialogListener(this))
                            .setNeutralButton("Never ask", new DisableOverlayPromptListener(this))
                            .create().show();
                }
            }
        }
    }
    /**
     * Created lazily on the first showCancelDialog and kept for reuse.
     */
    AppCompatDialog cancelDialog;
    ProgressDialogBinding cancelDialogBinding;

    /**
     * A new sheet is built on each tap; both options get the same pickup coordinates and the sheet
     * so they can close it.
     */
    private void showNavigationSheet(final String pickupLat, final String pickupLong) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        BottomSheetNavigateBinding navigateBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        bottomSheetDialog.setContentView(navigateBinding.getRoot());
        navigateBinding.tvGoogleMaps.setOnClickListener(new PickupSheetOptionListener(this, bottomSheetDialog, pickupLat, pickupLong));
        navigateBinding.tvWaze.setOnClickListener(new PickupSheetListener(this, bottomSheetDialog, pickupLat, pickupLong));
        bottomSheetDialog.show();
    }

    final void startGoogleNavigation(String latitude, String longitude) {
        try {
            // mode=d asks for driving directions, and setPackage limits the intent to the Google
            // Maps app; any failure, including the app being absent, is only logged.
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void startWazeNavigation(String latitude, String longitude) {
        try {
            String url = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Waze is not installed, open its store page instead
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.log("Socket Cancelled Request By Admin Event Bus");
        // Resetting the stored ride id to 0 means the ride is no longer tracked even before the
        // driver closes the dialog.
        preferences.setRideId(0L);
        showFloatingWidget = false;
        showAdminCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        preferences.setRideId(0L);
        showUserCancelDialog();
        showFloatingWidget = false;
    }

    /**
     * Fired once the arrival state changes, so the button is re-read from the stored status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        Logger.log("Socket DriverArriving Event Bus");
        hideProgress();
        updateStartButton();
    }

    /**
     * Routing runs only with "draw_path_on_ride_enable" set and a loaded ride. The first location
     * fixes the route; after that a new route is asked for only when the driver is more than 100 m
     * (geodesic) from the current path. Until routePoints is set, later locations only update
     * driverLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        Logger.log("Socket onDriverLocationUpdate Event Bus");
        if (preferences.getBoolean("draw_path_on_ride_enable", false)) {
            if (ride == null) return;
            if (!directionsRequested) {
                driverLocation = event.getLatLng();
                requestDirections();
            } else {
                driverLocation = event.getLatLng();
                if (routePoints != null) {
                    if (preferences.getTripStatus() == 4) return;
                    LatLng point = new LatLng(driverLocation.latitude, driverLocation.longitude);
                    // ask for a new route once the driver is off the current one
                    if (!com.google.maps.android.PolyUtil.isLocationOnPath(point, routePoints, true, 100.0)) {
                        requestDirections();
                    }
                }
            }
        }
    }

    /**
     * Set inside requestDirections only once its guards pass, so a location that fails them lets
     * the next update try again.
     */
    private boolean directionsRequested = false;

    /**
     * Builds the relative path Retrofit appends to DirectionsRequest.baseUrl, e.g. start 12.9,77.6
     * and end 13.0,77.7 give "json?origin=12.9,77.6&destination=13.0,77.7&sensor=false&key=" plus
     * the key. A stored key is used when non-empty, otherwise the bundled resource.
     */
    private String buildDirectionsUrl(LatLng start, LatLng end) {
        // Origin of route
        String lat = String.valueOf(start.latitude);
        String lng = String.valueOf(start.longitude);
        String strOrigin = "origin=" + lat + "," + lng;
        // Destination of route
        String strDest = "destination=" + end.latitude + "," + end.longitude;
        String sensor = "sensor=" + false;
        // Building the parameters to the web service

        String googleApiKey = preferences.getString("google_api_key", getString(BaseStrings.google_maps_key));
        if (TextUtils.isEmpty(googleApiKey))
            googleApiKey = getString(BaseStrings.google_maps_key);

        String key = "key=" + googleApiKey;
        String parameters = strOrigin + "&" + strDest + "&" + sensor + "&" + key;
        // Building the url to the web service
        return "json" + "?" + parameters;
    }

    /**
     * A fresh Retrofit is built on every call. The route runs from the driver's position to the
     * trip origin, and parse failures of the origin strings are caught and logged. The response
     * goes to PickupDataLoader.
     */
    private void requestDirections() {
        Logger.debug("requestDirectionsInGoogle");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build();
        if (ride == null || driverLocation == null || ride.getLocation().getOrigin() == null || TextUtils.isEmpty(ride.getLocation().getOrigin().getLocation()))
            return;
        String dropOffLat = ride.getLocation().getOrigin().getLatitude();
        String dropOffLng = ride.getLocation().getOrigin().getLongitude();
        directionsRequested = true;
        ApiInterface request = retrofit.create(ApiInterface.class);
        try {
            request.getMethod(buildDirectionsUrl(new LatLng(driverLocation.latitude, driverLocation.longitude), new LatLng(Double.parseDouble(dropOffLat), Double.parseDouble(dropOffLng)))).enqueue(new PickupDataLoader(this, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ArrayList<LatLng> routePoints;

    /**
     * REST fallback for arrival, used when the service is not running or the socket reports error
     * type 2.
     */
    private void notifyArrivedApi(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/arrived");
        request.setCallback(new PickupRetryCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        request.execute(params);
    }

    /**
     * REST fallback for starting the trip, used when the service is not running or on socket error
     * type 3.
     */
    final void startTripApi(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/start");
        request.setCallback(new PickupCompleteCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        request.execute(params);
    }

    /**
     * REST fallback for cancelling; the reason comes from the cancelReason field, not from a
     * parameter.
     */
    private void cancelByDriverApi(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/cancelbydriver");
        request.setCallback(new PickupCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("reason_for_cancel", cancelReason);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        request.execute(params);
    }

    /**
     * Runs without a progress indicator. The given point is sent as pickup and the trip origin as
     * dropoff, so bindTripDetails must have run first or 0.0 is sent.
     */
    final void fetchTimeDistance(String pickupLat, String pickupLong) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        request.setShowProgress(false);
        request.setCallback(new TimeDistanceCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", pickupLat);
        params.put("pickup_longitude", pickupLong);
        params.put("dropoff_latitude", String.valueOf(originLatitude));
        params.put("dropoff_longitude", String.valueOf(originLongitude));
        request.execute(params);
    }

    /**
     * After a confirmed driver cancellation the ride is marked inactive and the app goes back to
     * MainActivity, ending this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(CancelByDriverEvent event) {
        Logger.log("Socket Cancelled Request By Driver Event Bus");
        hideProgress();
        showFloatingWidget = false;
        preferences.setRideId(0L);
        MainActivity.launch(this);
        preferences.setRideActive(false);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // The dialog is skipped while the activity is finishing, since it would need a live
        // window.
        if (!isFinishing())
            showRideCancelledDialog(event.getMessage());
    }

    private void showRideCancelledDialog(String message) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(StringIds.str_Ok, new PickupCancelDialogListener(this))
                .create().show();
    }

    /**
     * The floating widget starts only on M and above with overlay permission granted and the flag
     * still set; the connection is paused before the superclass call.
     */
    @Override
    protected void onPause() {
        if (showFloatingWidget) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, FloatingWidgetService.class));
                }
            }
        }
        ConnectionManager.pause();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only trip_id and passengerID are copied into the stored intent. Every other extra keeps
        // its value from the intent that first started the activity.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // A notification tapped while this screen already exists also opens the chat.
        if (intent.getBooleanExtra("is_from_notification", false))
            openChatFromNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        Logger.log("Socket ReceiveDriverArrived Event Bus");
        hideProgress();
        updateStartButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground; the check keeps repeated calls from
        // registering again. Unregistering happens only in onDestroy, so events still arrive while
        // the screen is stopped.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always offers cancellation instead.
        showCancelDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectionManager.resume();
        // Back in the foreground, the floating widget started by onPause is stopped.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The arguments are ignored; every transition from this activity uses slide in from the
        // top and slide out to the bottom.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);
        // The same callback instance passed to requestLocationUpdates is removed here, which is
        // what matches and stops those updates.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * With no thread mode given, greenrobot delivers this on the posting thread. The payload must
     * hold "Ride" and "User" objects; if parsing fails, the error is logged and the screen stays.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgress();
        try {
            JSONObject object = new JSONObject(event.getData());
            preferences.setTripStarted(true);
            saveRideData(object);
            showFloatingWidget = false;
            OutStationDropOffActivity.launch(this);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveRideData(JSONObject object) throws JSONException {
        // Ride is saved before User is read, so a payload missing "User" leaves the ride saved and
        // then throws.
        preferences.saveRide(object.getJSONObject("Ride").toString());
        preferences.saveUser(object.getJSONObject("User").toString());
    }

    private void requestLocationPermission() {
        // Fine and coarse location are requested together; the outcome goes to
        // PickupPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PickupPermissionListener(this))
                .check();
    }

    private FusedLocationProviderClient locationClient;
    /**
     * Kept in a final field so that register and remove share one instance.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};

    /**
     * Checks the device's location settings against the same request used for updates; success and
     * failure go to separate listeners.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new PickupLocationSettingsListener(this));
        task.addOnFailureListener(new PickupLocationResolutionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to a successful result for locationRequestCode with fine location granted,
        // then reruns the permission chain and turns on the map's my-location layer.
        if (requestCode == locationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                int grantedLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (grantedLocationPermission == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                    map.setMyLocationEnabled(true);
                }
            }
        }
    }

    /**
     * Offers settings or cancel; each choice is handled by its own listener.
     */
    public void showLocationSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new PickupRetryClickListener(this))
                .setNegativeButton(StringIds.str_cancel, new PickupDismissListener(this))
                .show();
    }

    /**
     * locationClient must already exist, which setupListeners ensures. A SecurityException from
     * missing permission hides the progress indicator and is logged.
     */
    final void requestLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("Permission Check");
            }
            // An empty callback is passed, so updates are requested but nothing here uses them; the
            // position is read from getLastLocation.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());

            // The last known location is delivered to PickupLocationListener; a failed lookup goes
            // to PickupLocationFailureListener.
            locationClient.getLastLocation().addOnCompleteListener(new PickupLocationListener(this))
                .addOnFailureListener(new PickupLocationFailureListener(this));
        } catch (final SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * A socket error body carries a numeric "type": 2 retries arrival, 3 retries the start and 8
     * retries the cancel by REST. Any other type is ignored, a null body returns at once, and
     * malformed JSON is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket On SocketError Event Bus");
        String data = event.getMessage();
        if (data == null) return;
        try {
            JSONObject object = new JSONObject(data);
            int type = object.getInt("type");
            switch (type) {
                case 2:
                    notifyArrivedApi(String.valueOf(ride.getId()));
                    break;
                case 3:
                    startTripApi(String.valueOf(ride.getId()));
                    break;
                case 8:
                    cancelByDriverApi(String.valueOf(ride.getId()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the pickup point, plus the driver when known, once per activity. Padding is 20% of
     * screen width, e.g. 1080 px gives 216 px. If moving throws, cameraMoved stays false so a
     * later call tries again.
     */
    final void moveCameraToBounds() {
        if (cameraMoved) return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(originLatitude, originLongitude));
            if (driverLocation != null)
                builder.include(driverLocation);
            LatLngBounds bounds = builder.build();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.2);
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            map.moveCamera(update);
            cameraMoved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once true, further camera fits are skipped, so the driver's own panning is not overridden.
     */
    private boolean cameraMoved;

    String cancelReason = "";

    /**
     * Hides the keyboard only when the dialog window has a focused view.
     */
    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        if (window != null) {
            View currentFocus = window.getCurrentFocus();
            if (currentFocus != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Duration in ms equals the height in dp, e.g. 300 px at density 2.0 gives 150 ms. The arrow
     * turns from 180° back to 0° over 200 ms, and fillAfter keeps it at the end angle.
     */
    public void collapse(final View v) {
        int initialHeight = v.getMeasuredHeight();
        final CollapseAnimation a = new CollapseAnimation(this, v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation anim = new RotateAnimation(180.00f, 0.00f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(anim);
    }

    public void expand(final View v) {
        v.measure(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int targetHeight = v.getMeasuredHeight();

        // The height starts at 1 pixel before the view is made visible, so the view does not flash
        // at full height before ExpandAnimation grows it to targetHeight.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.viewLineMoreOptions.setVisibility(View.VISIBLE);
        final ExpandAnimation a = new ExpandAnimation(this, v, targetHeight);
        // Same timing rule as collapse: targetHeight in px divided by density, in ms. The divider
        // line is also shown and the arrow turns from 0° to 180°.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation anim = new RotateAnimation(0.00f, 180.00f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(anim);
    }

}
