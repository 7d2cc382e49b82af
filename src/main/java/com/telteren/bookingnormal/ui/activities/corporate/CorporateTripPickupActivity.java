/*
 * Runs the driver's pickup screen for a corporate trip. It shows the passenger, the pickup address
 * and any notes, puts a pickup marker on a map, and can draw a route from the driver's live
 * position to the pickup. Socket events reach it through the event bus from onStart until
 * onDestroy. They redraw the start button from the stored trip status, move on to the drop-off
 * screen once the ride starts, or end the screen when the trip is cancelled. The start button and
 * the cancel dialog post socket events while the ping service runs, and otherwise fall back to
 * REST calls on corporate endpoints. bindTripDetails expects ride, user and map to be set first,
 * and the showFloatingWidget flag decides whether leaving the screen starts the floating overlay
 * widget.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import app.StringIds;
import app.ViewIds;
import app.LayoutIds;
import app.DrawableRes;
import app.AnimResources;
import app.events.AdminCancelEvent;
import app.events.UserCancelEvent;
import app.events.CancelByDriverEvent;
import app.events.CancelTripEvent3;
import app.events.CorporateArrivedEvent;
import app.events.CorporateStartRideEvent;
import app.events.DriverArrivedEvent;
import app.events.DriverArrivingEvent;
import app.events.DriverLocationEvent;
import app.events.RideStartedEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.EventBus;
import app.databinding.TripDetailBinding2;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.ProgressDialogBinding;
import app.ui.adapter.CancelReasonAdapter;
import app.resources.BaseActivity;

import com.bumptech.glide.Glide;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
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
 * The activity handles clicks on its own views in onClick. Dialog buttons, map readiness, location
 * results, permissions and network replies go to separate listener and callback classes, each
 * built with this activity.
 */
public class CorporateTripPickupActivity extends BaseActivity implements View.OnClickListener {

    TripDetailBinding2 binding;
    GoogleMap map;
    /**
     * While true, onPause starts FloatingWidgetService if overlays are allowed. It is set to false
     * before the screen is left on purpose, for example to chat, on ride start or on a
     * cancellation, so no widget appears over the next screen.
     */
    boolean showFloatingWidget;
    Polyline routePolyline;
    /**
     * Sent as reason_for_cancel when cancelByDriverRequest repeats a driver cancellation over
     * REST. It starts as an empty string.
     */
    String cancelReason;
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    /**
     * Start code filled by findStartOtp. While it is empty, startTrip starts the ride directly;
     * otherwise it first asks for the code in showOtpDialog.
     */
    String otp;
    /**
     * The cancel dialog, its binding and its adapter are built once by showCancelDialog and then
     * reused. While cancelReasons is null, every opening of the dialog loads the reason list
     * again.
     */
    AppCompatDialog cancelDialog;
    ProgressDialogBinding cancelReasonsBinding;
    CancelReasonAPIModel cancelReasons;
    CancelReasonAdapter reasonAdapter;
    private final int settingsRequestCode = 1001;
    /**
     * Matched in onActivityResult. A RESULT_OK under this code, with fine location granted,
     * repeats the permission check and turns on the map's my-location layer.
     */
    private final int locationRequestCode = 1000;
    /**
     * Pickup coordinates parsed in bindTripDetails. They stay 0.0 until then, but fitMapToBounds
     * and fetchTimeDistance both read them.
     */
    private double originLatitude;
    private double originLongitude;
    private FusedLocationProviderClient locationClient;
    /**
     * requestLocationUpdates and removeLocationUpdates receive this same instance, so onDestroy
     * stops exactly the updates that requestCurrentLocation started.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Points of the current route, against which onDriverLocationUpdate tests each new driver
     * position with PolyUtil.isLocationOnPath.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Last driver position from the socket. It is the start point for directions and an extra
     * point in fitMapToBounds.
     */
    LatLng driverLocation;
    /**
     * Set after the first successful camera fit, so later calls to fitMapToBounds return at once.
     */
    private boolean boundsFitted;
    /**
     * Becomes true when the first directions request is sent. From then on, a new route is
     * requested only when the driver moves away from the current one.
     */
    private boolean routeRequested = false;

    public CorporateTripPickupActivity() {
        otp = "";
        showFloatingWidget = true;
        cancelReason = "";
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this launch work from a context that is not an activity.
     * FLAG_ACTIVITY_CLEAR_TASK removes the activities already in that task, so the pickup screen
     * becomes its root.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CorporateTripPickupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A notification can open this screen with is_from_notification set. The chat then opens
        // at once, reading trip_id and passengerID from this intent, even before the layout is
        // set.
        boolean openChat = getIntent().getBooleanExtra("is_from_notification", false);
        if (openChat){
            openChatFromNotification();
        }

        // The binding has to exist before setupViews attaches listeners and before initMap looks
        // up the map fragment in this layout.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupViews();
        initMap();
        // The button state comes from the stored trip status alone, so it is correct before any
        // trip details have loaded.
        updateStartButton();
        // startTrip later checks whether this service is running to choose between socket events
        // and REST calls.
        startPingServiceIfNeeded();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The given animations are ignored, and every call uses the slide-in-top and
        // slide-out-bottom pair.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    private void setupViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnStartTrip.setOnClickListener(this);
        // With the floating button preference on, this sets FloatingWidgetService.instanceCount to
        // 5 and asks for the overlay permission, which onPause needs before it can show the
        // widget.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 5;
            askOverlayPermission();
        }
    }

    /**
     * Shrinks v from its measured height with CollapseAnimation. The duration is the height in dp
     * taken as milliseconds, so 300 px at density 2.0 gives 150 ms. The arrow turns from 180 back
     * to 0 degrees in 200 ms, and setFillAfter keeps it at the end angle.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new CollapseAnimation(this, v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        final RotateAnimation rotateAnimation = new RotateAnimation(
                180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotateAnimation);
    }

    /**
     * Measures v's wrapped height as the target, sets its height to 1 px and makes it visible, so
     * CorporateExpandAnimation grows it from almost nothing. The duration follows the same rule as
     * collapse: target height in dp taken as milliseconds. The arrow turns from 0 to 180 degrees.
     */
    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.viewLineMoreOptions.setVisibility(View.VISIBLE);
        Animation a = new CorporateExpandAnimation(this, v, targetHeight);
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        final RotateAnimation rotateAnimation = new RotateAnimation(
                0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotateAnimation);
    }

    /**
     * Route drawing runs only with draw_path_on_ride_enable on and a loaded ride. The first
     * position sent after that triggers a route request. Later positions update driverLocation and
     * ask for a new route only when the driver is off the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        Logger.info("Socket onDriverLocationUpdate Event Bus");
        if (preferences.getBoolean("draw_path_on_ride_enable", false)) {
            if (ride != null) {
                if (!routeRequested) {
                    driverLocation = event.getLatLng();
                    requestDirections();
                } else {
                    driverLocation = event.getLatLng();
                    // Request a new route once the driver is more than 100 m off the current one
                    if (routePoints != null && preferences.getTripStatus() != 4) {
                        // Uses a geodesic test with a 100 m tolerance. A driver 150 m from every
                        // segment of the route fails the test and triggers requestDirections; one
                        // 60 m away does not.
                        if (!PolyUtil.isLocationOnPath(new LatLng(driverLocation.latitude, driverLocation.longitude), routePoints, true, 100)) {
                            requestDirections();
                        }
                    }
                }
            }
        }
    }

    /**
     * When ride, driverLocation and a non-empty origin address are all present, this builds a
     * Retrofit client for the directions base URL and asks for a route from the driver to the
     * pickup. PickupRequestTask receives the reply. Otherwise nothing is sent and routeRequested
     * keeps its value.
     */
    private void requestDirections() {
        Logger.debug("requestDirectionsInGoogle");
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl);
        Retrofit retrofit = builder.build();
        if (ride != null && driverLocation != null && (ride.getLocation().getOrigin() != null) && !TextUtils.isEmpty((ride.getLocation().getOrigin()).getLocation())) {
            String originLatitude = ride.getLocation().getOrigin().getLatitude();
            String originLongitude = ride.getLocation().getOrigin().getLongitude();
            // Set before the request goes out, so even a failed request switches
            // onDriverLocationUpdate over to its off-route check.
            routeRequested = true;
            ApiInterface apiInterface = retrofit.create(ApiInterface.class);
            String url;
            // An origin string that is not a number makes Double.parseDouble throw. The catch
            // below swallows it, and no request is enqueued.
            try {
                url = buildDirectionsUrl(new LatLng(driverLocation.latitude, driverLocation.longitude), new LatLng(Double.parseDouble(originLatitude), Double.parseDouble(originLongitude)));
                apiInterface.getMethod(url).enqueue(new PickupRequestTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the relative query that follows DirectionsRequest.baseUrl. For example, origin
     * 1.5,2.5 and destination 3.0,4.0 give
     * json?origin=1.5,2.5&destination=3.0,4.0&sensor=false&key= followed by the key.
     */
    private String buildDirectionsUrl(final LatLng origin, final LatLng destination) {
        String googleMapsKey = preferences.getString("google_api_key", getString(app.resources.StringIds.google_maps_key));
        // The string resource is the fallback both when the google_api_key preference is absent
        // and when it is stored as an empty string.
        if (TextUtils.isEmpty(googleMapsKey)) googleMapsKey = getString(app.resources.StringIds.google_maps_key);
        return "json?origin=" + origin.latitude + ',' + origin.longitude + "&destination=" + destination.latitude + ','
                + destination.longitude + "&sensor=false" + "&key=" + googleMapsKey;
    }

    /**
     * Passes the directions JSON, together with this activity, to a new PickupRouteCallback and
     * starts it with execute().
     */
    @SuppressLint("StaticFieldLeak")
    final void fetchRouteAsync(JSONObject object) {
        new PickupRouteCallback(this, object).execute();
    }

    /**
     * Arriving events only clear the progress view and redraw the start button from the stored
     * trip status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        Logger.info("Socket DriverArriving Event Bus");
        hideProgress();
        updateStartButton();
    }

    /**
     * The driver's cancellation is confirmed. This clears the stored ride id and the active flag,
     * turns the widget off so onPause does not show it, opens MainActivity and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(CancelByDriverEvent event) {
        Logger.info("Socket Cancelled Request By Driver Event Bus");
        hideProgress();
        showFloatingWidget = false;
        preferences.setRideId(0);
        MainActivity.launch(this);
        preferences.setRideActive(false);
        finish();
    }

    /**
     * Same handling as onDriverArriving: hide the progress view and redraw the start button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        Logger.info("Socket ReceiveDriverArrived Event Bus");
        hideProgress();
        updateStartButton();
    }

    /**
     * A failed socket action comes back as JSON with a type. Types 2, 3 and 8 are repeated as REST
     * calls for arrived, start and driver cancellation. Other types, and messages without an int
     * type, are ignored. ride must already be loaded, because its id is read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.info("Socket On SocketError Event Bus");
        if (event.getMessage() != null) {
            try {
                JSONObject eventObject = new JSONObject(event.getMessage());
                int type = eventObject.getInt("type");
                switch (type) {
                    case 2:
                        notifyArrivedRequest(String.valueOf(ride.getId()));
                        break;
                    case 3:
                        startTripRequest(String.valueOf(ride.getId()));
                        break;
                    case 8:
                        cancelByDriverRequest(String.valueOf(ride.getId()));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.info("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // A dialog cannot be shown once the activity is finishing, so the alert appears only while
        // it is not.
        if (!isFinishing()) {
            showRideCancelledAlert(event.getMessage());
        }
    }

    /**
     * Clears the stored ride id. The alert then also clears the ride data and the active flag, and
     * the widget is turned off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.info("Socket Cancelled Request By User Event Bus");
        preferences.setRideId(0);
        showUserCancelledAlert();
        showFloatingWidget = false;
    }

    /**
     * Clears the ride id and turns off the widget. showAdminCancelledAlert then clears the
     * remaining ride state and shows its alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.info("Socket Cancelled Request By Admin Event Bus");
        preferences.setRideId(0);
        showFloatingWidget = false;
        showAdminCancelledAlert();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart until onDestroy, so events are still handled while the
        // screen is in the background. The isRegistered guard stops a later onStart from
        // registering this activity a second time.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        // Stops the updates started in requestCurrentLocation. The null check covers an activity
        // destroyed before setupViews assigned the client.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Posts trip_id to corporate/detail. PickupRideDetailCallback handles the reply.
     */
    final void fetchTripDetails(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate/detail");
        apiRequest.setCallback(new PickupRideDetailCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }

    /**
     * Expects map, ride and user to be set. Status 12 shows the admin-cancelled alert, but the
     * rest of the binding still runs after it.
     */
    final void bindTripDetails() {
        if (ride.getStatus() == 12) {
            showFloatingWidget = false;
            showAdminCancelledAlert();
        }
        // These parsed values feed fitMapToBounds and fetchTimeDistance. A non-numeric latitude or
        // longitude throws here, before the marker is added.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());
        LatLng latLng = new LatLng(originLatitude, originLongitude);
        map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_marker_pickup)));
        // Starts the location chain through CorporatePickupPermissionListener now that the pickup
        // point is known.
        requestLocationPermission();
        ImageLoader.loadImage(Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivUserImage);
        binding.tvPickupAddress.setText(ride.getLocation().getOrigin() != null ? ride.getLocation().getOrigin().getLocation() : "");
        // Builds the full name as first name, the space resource, then last name; for example Ann
        // and Lee give "Ann Lee".
        binding.tvName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));
        // Without a phone number, both the call and SMS actions are hidden.
        if (TextUtils.isEmpty(user.getPhoneNo())) {
            binding.ivCall.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every click needs a loaded ride. With none, the click only refetches the details for the
     * stored ride id and is otherwise dropped, so the user has to tap again.
     */
    @Override
    public void onClick(View v) {
        if (ride == null) {
            fetchTripDetails(String.valueOf(preferences.getRideId()));
            return;
        }
        if (v.getId() == ViewIds.ivCall) {
            callPassenger();
        } else if (v.getId() == ViewIds.tvNavigate) {
            // The navigation sheet receives the pickup coordinates as the raw strings from the
            // ride.
            showNavigateSheet(ride.getLocation().getOrigin().getLatitude(), ride.getLocation().getOrigin().getLongitude());
        } else if (v.getId() == ViewIds.btnStartTrip) {
            startTrip();
        } else if (v.getId() == ViewIds.llTripInfo) {
            // isShown decides the direction: visible options collapse, hidden ones expand.
            if (binding.llMoreOptions.isShown()) {
                collapse(binding.llMoreOptions);
            } else {
                expand(binding.llMoreOptions);
            }
        } else if (v.getId() == ViewIds.tvChat) {
            // Opening the chat leaves the screen on purpose, so no floating widget is started in
            // onPause.
            showFloatingWidget = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (v.getId() == ViewIds.tvMessage) {
            // Opens an sms: URI with the passenger's number. If no app can handle it, a message is
            // shown on the screen instead.
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.fromParts("sms", user.getPhoneNo(), null)));
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
                messageHelper.showMessage(binding.tvPickupAddress, getString(StringIds.message_app_not_found));
            }
        } else if (v.getId() == ViewIds.tvCancel) {
            showCancelDialog();
        }
    }

    /**
     * Builds the dialog and its adapter only on the first call. The button listeners are attached
     * on every opening, and the reason list is requested only while cancelReasons is null.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is not cancelable, so only its own OK and cancel buttons close it.
            cancelDialog.setCancelable(false);
            cancelReasonsBinding = DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), LayoutIds.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelReasonsBinding.getRoot());
            cancelReasonsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            reasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelReasonsBinding.recyclerView.setAdapter(reasonAdapter);
        }
        cancelReasonsBinding.okButton.setOnClickListener(new PickupCancelReasonConfirmListener(this));
        cancelReasonsBinding.cancelButton.setOnClickListener(new PickupDismissClickListener(this));
        cancelDialog.show();
        if (cancelReasons == null)
            loadCancelReasons();
    }

    /**
     * Posts an empty parameter map to driver/cancelreason. PickupCancelReasonCallback handles the
     * reply.
     */
    private void loadCancelReasons() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/cancelreason");
        apiRequest.setCallback(new PickupCancelReasonCallback(this));
        apiRequest.execute(new HashMap<>());
    }

    /**
     * Clears the stored ride data first. It then posts CancelTripEvent3 with trip_id, company_id
     * and the reason, and shows progress, which an event handler hides later. If company_id is not
     * stored, AppUtils.defaultRole is sent instead.
     */
    final void cancelTrip(String reason) {
        try {
            preferences.clearRideData();
            JSONObject cancelRequest = new JSONObject();
            cancelRequest.put("trip_id", String.valueOf(ride.getId()));
            cancelRequest.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            cancelRequest.put("reason_for_cancel", reason);
            CancelTripEvent3 cancelTripEvent = new CancelTripEvent3(cancelRequest.toString());
            EventBus.getInstance().post(cancelTripEvent);
            showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * REST way to start the ride. It is used when the ping service is not running and when a
     * socket error of type 3 comes back. CorporatePickupCompleteListener handles the reply.
     */
    final void startTripRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate/start");
        apiRequest.setCallback(new CorporatePickupCompleteListener(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * REST retry of the driver's cancellation after a socket error of type 8. It sends the
     * cancelReason field as the reason.
     */
    private void cancelByDriverRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate/cancelbydriver");
        apiRequest.setCallback(new PickupResponseCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("reason_for_cancel", cancelReason);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * Saves the Ride and User objects from the payload, marks the ride active and moves on to
     * CorporateDropOffActivity. If the payload lacks either object, saveRideData throws after the
     * active flag is already set, and this screen stays open.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgress();
        try {
            JSONObject eventObject = new JSONObject(event.getData());
            preferences.setRideActive(true);
            saveRideData(eventObject);
            showFloatingWidget = false;
            CorporateDropOffActivity.start(this);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the active flag and the ride data, then shows an alert that cannot be dismissed by
     * tapping outside it. TripPickupDialogListener handles its OK button.
     */
    private void showAdminCancelledAlert() {
        preferences.setRideActive(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled_admin);
        builder.setMessage(StringIds.user_cancel_request_text_admin);
        builder.setPositiveButton(StringIds.str_Ok, new TripPickupDialogListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same steps as the admin alert, with the user-cancel texts; TripPickupDismissListener handles
     * OK.
     */
    private void showUserCancelledAlert() {
        preferences.setRideActive(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new TripPickupDismissListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * One button serves two steps, chosen by the stored trip status. Status 26 sends an arrived
     * notice; any other status starts the ride. Each step goes out as a socket event while the
     * ping service runs, and otherwise as a REST call.
     */
    private void startTrip() {
        try {
            JSONObject startRequest = new JSONObject();
            startRequest.put("trip_id", String.valueOf(ride.getId()));
            startRequest.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            int currentStatus = preferences.getTripStatus();
            // For example, status 26 with the ping service running shows progress and posts
            // CorporateArrivedEvent; with the service stopped, it calls corporate/arrived instead.
            if (currentStatus == 26) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgress();
                    CorporateArrivedEvent arrivedEvent = new CorporateArrivedEvent(startRequest.toString());
                    EventBus.getInstance().post(arrivedEvent);
                } else {
                    notifyArrivedRequest(String.valueOf(ride.getId()));
                }
            } else {
                if (TextUtils.isEmpty(otp)) {
                    if (AppUtils.isServiceRunning(this, PingService.class)) {
                        CorporateStartRideEvent startEvent = new CorporateStartRideEvent(startRequest.toString());
                        EventBus.getInstance().post(startEvent);
                        showProgress();
                    } else {
                        startTripRequest(String.valueOf(ride.getId()));
                    }
                } else {
                    // A known start code routes the start through the OTP dialog, which receives
                    // the prepared request.
                    showOtpDialog(startRequest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 24 shows Start, enabled. Status 25 shows Arrived, disabled. Status 26 shows Arrived,
     * enabled. Any other status leaves the button's text and state unchanged.
     */
    final void updateStartButton() {
        switch (preferences.getTripStatus()) {
            case 24:
                binding.btnStartTrip.setText(StringIds.start);
                binding.btnStartTrip.setEnabled(true);
                break;
            case 25:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(false);
                break;
            case 26:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(true);
                break;
        }
    }

    public void startPingServiceIfNeeded() {
        boolean isRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.info("Server Running : " + isRunning);
        // The service is started only when it is not already running.
        if (isRunning) return;
        startService(new Intent(this, PingService.class));
    }

    public void initMap() {
        // The map is requested only while the field is null. PickupMapReadyCallback receives it
        // when it is ready.
        if (map == null) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map))
                    .getMapAsync(new PickupMapReadyCallback(this));
        }
    }

    /**
     * Checks the device's location settings against the high-accuracy request. Success goes to
     * CorporatePickupLocationListener, and failure goes to CorporatePickupResolutionListener.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new CorporatePickupLocationListener(this));
        task.addOnFailureListener(new CorporatePickupResolutionListener(this));
    }

    final void requestCurrentLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // A missing permission is only logged here. The calls below run anyway, and a
        // SecurityException from them hides progress and is logged.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Check");
        }
        try {
            // An empty callback takes the updates. The call mainly prompts a fresh fix so that
            // getLastLocation below is more likely to return one.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // The last known location goes to both the completion listener and the failure
            // listener.
            final Task<Location> location = locationClient.getLastLocation();
            location.addOnCompleteListener(new PickupLocationCompleteListener(this));
            location.addOnFailureListener(new PickupLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Asks for high accuracy, with updates every 10 seconds and never faster than every 5 seconds.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    final void openGoogleMapsNavigation(String pickupLatitude, String pickupLongitude) {
        try {
            // Builds a driving navigation URI, for example google.navigation:q=1.5,2.5&mode=d,
            // limited to the Google Maps app. Any exception, including the app not being
            // installed, is caught and printed.
            Uri mapIntentUri = Uri.parse("google.navigation:q=" + pickupLatitude + ","
                    + pickupLongitude + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies the new trip id into the stored intent, so later getIntent() reads see it.
        // passengerID is copied too, so openChatFromNotification reads both from the new intent.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Same chat shortcut as in onCreate, but driven by the flag on the new intent.
        boolean openChat = intent.getBooleanExtra("is_from_notification", false);
        if (openChat){
            openChatFromNotification();
        }
    }

    final void openWaze(String pickupLatitude, String pickupLongitude) {
        // Waze deep link to the pickup point. When no app handles it, the store page for Waze
        // opens instead.
        String uri = "waze://?ll=" + pickupLatitude + ", " + pickupLongitude + "&navigate=yes";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results are ignored. A fine-location grant is required before
        // the my-location layer is turned on.
        if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                map.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Frames the pickup point and, if known, the driver, using the full screen size and 20 percent
     * of the width as padding; a 1080 px wide screen gives 216 px. If this fails, boundsFitted
     * stays false, so a later call tries again.
     */
    final void fitMapToBounds() {
        if (boundsFitted)
            return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(originLatitude, originLongitude));
            if (driverLocation != null)
                builder.include(driverLocation);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.20);
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cameraUpdate);
            boundsFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to open the permission settings. CorporatePickupRetryListener and
     * CorporatePickupDismissListener handle the two buttons.
     */
    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new CorporatePickupRetryListener(this))
                .setNegativeButton(StringIds.str_cancel, new CorporatePickupDismissListener(this))
                .show();
    }

    /**
     * Requests fine and coarse location together through Dexter. CorporatePickupPermissionListener
     * receives the result.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new CorporatePickupPermissionListener(this))
                .check();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with ConnectionManager.pause in onPause.
        ConnectionManager.resume();
        // Coming back to the screen removes the floating widget that onPause may have started.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    @Override
    protected void onPause() {
        // The widget is started only while showFloatingWidget is true, on API 23 or higher, and
        // once overlay drawing is allowed.
        if (showFloatingWidget) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(CorporateTripPickupActivity.this, FloatingWidgetService.class));
                }
            }
        }
        ConnectionManager.pause();
        super.onPause();
    }

    /**
     * Takes the first OTP of type 1 in the ride detail. If there is none, or no list, otp keeps
     * its earlier value, which is empty by default.
     */
    final void findStartOtp() {
        if (rideDetail != null && rideDetail.getListOfOTP() != null)
            for (RideDetailAPIModel.OTP otpDetail : rideDetail.getListOfOTP()) {
                if (otpDetail.getType() == 1) {
                    otp = String.valueOf(otpDetail.getOtp());
                    break;
                }
            }
    }

    /**
     * A new bottom sheet is made on each call. Both options receive the pickup coordinates and the
     * sheet, so the chosen option can close it.
     */
    private void showNavigateSheet(final String pickupLatitude, final String pickupLongitude) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        BottomSheetNavigateBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        mBottomSheetDialog.setContentView(sheetBinding.getRoot());
        sheetBinding.tvGoogleMaps.setOnClickListener(new PickupSheetOneClickListener(this, mBottomSheetDialog, pickupLatitude, pickupLongitude));
        sheetBinding.tvWaze.setOnClickListener(new PickupSheetTwoClickListener(this, mBottomSheetDialog, pickupLatitude, pickupLongitude));
        mBottomSheetDialog.show();
    }

    /**
     * Shows a full-width, non-cancelable OTP dialog with the keyboard visible.
     * PickupOtpVerifyListener receives the input field, its layout, the dialog and the start
     * request; PickupDialogDismissListener handles cancel.
     */
    private void showOtpDialog(JSONObject startRequest) {
        Dialog otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(LayoutIds.dialog_otp);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (otpDialog.getWindow() != null) {
            otpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            lp.copyFrom(otpDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            otpDialog.getWindow().setAttributes(lp);
        }
        otpDialog.setCancelable(false);
        TextView tvToolbar = otpDialog.findViewById(ViewIds.tvTitle);
        tvToolbar.setText(StringIds.otp_start_title);
        EditText etOtp = otpDialog.findViewById(ViewIds.etOTP);
        TextInputLayout textInputLayout = otpDialog.findViewById(ViewIds.tilOTP);
        otpDialog.findViewById(ViewIds.btnOk).setOnClickListener(new PickupOtpVerifyListener(this, etOtp, textInputLayout, otpDialog, startRequest));
        otpDialog.findViewById(ViewIds.btnCancel).setOnClickListener(new PickupDialogDismissListener(this, otpDialog));
        otpDialog.setCancelable(false);
        otpDialog.show();
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed. Nothing happens while
     * user is null.
     */
    private void callPassenger() {
        if (user != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + user.getPhoneNo()));
            startActivity(callIntent);
        }
    }

    /**
     * Opens the chat with trip_id and passengerID taken from the current intent, and turns off the
     * widget because the screen is being left.
     */
    private void openChatFromNotification() {
        showFloatingWidget = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Stores the Ride and User objects as JSON strings. getJSONObject throws JSONException if
     * either key is missing.
     */
    private void saveRideData(JSONObject event) throws JSONException {
        preferences.saveRide(event.getJSONObject("Ride").toString());
        preferences.saveUser(event.getJSONObject("User").toString());
    }

    /**
     * Back does not leave the screen; it opens the cancel dialog instead.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Below API 23 there is nothing to ask. Otherwise the dialog shows only while overlays are not
     * allowed and ask_for_overlay has not been turned off. Never ask goes to
     * PickupOverlayDeniedListener.
     */
    private void askOverlayPermission() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        if (!android.provider.Settings.canDrawOverlays(this)) {
            if (preferences.getBoolean("ask_for_overlay", true)) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("Requires overlay permission")
                        .setMessage("Please allow us to draw overlay permission to use floating type button")
                        .setPositiveButton("Allow", new PickupOverlayAllowListener(this))
                        .setNegativeButton("Not Now", new PickupEmptyDialogListener(this))
                        .setNeutralButton("Never ask", new PickupOverlayDeniedListener(this))
                        .create();
                dialog.show();
            }
        }
    }

    /**
     * Non-cancelable alert showing the server's message. PickupExitDialogListener handles OK.
     */
    private void showRideCancelledAlert(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(StringIds.str_Ok, new PickupExitDialogListener(this))
                .create();
        alertDialog.show();
    }

    /**
     * REST arrived notice. It is used when the ping service is off and when a socket error of type
     * 2 comes back. CorporatePickupStartListener handles the reply.
     */
    private void notifyArrivedRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate/arrived");
        apiRequest.setCallback(new CorporatePickupStartListener(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        apiRequest.execute(params);
    }

    /**
     * Asks for time and distance from the given point to the pickup without a progress view. The
     * pickup coordinates go in as the dropoff_* parameters, and PickupEtaCallback handles the
     * reply.
     */
    final void fetchTimeDistance(String latitude, String longitude) {
        ApiRequest apiRequest = new ApiRequest(this, "user/timedistance");
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new PickupEtaCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        params.put("dropoff_latitude", String.valueOf(originLatitude));
        params.put("dropoff_longitude", String.valueOf(originLongitude));
        apiRequest.execute(params);
    }

    /**
     * Hides the keyboard for the view focused in the dialog's window. It does nothing when there
     * is no window, no focused view or no input manager.
     */
    final void hideKeyboard(Dialog parentDialog) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = parentDialog.getWindow();
        if (window != null) {
            View view = window.getCurrentFocus();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
