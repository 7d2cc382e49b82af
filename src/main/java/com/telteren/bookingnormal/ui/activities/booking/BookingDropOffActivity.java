/*
 * Drives the drop-off stage of an active ride. It shows the passenger, destination, notes and map,
 * and ends the trip either through a socket event or a REST call, after optional fare and location
 * checks. Trip details live in the ride, rideDetail and user fields, and the click, location and
 * permission paths read them. Event-bus subscribers, registered only between onStart and onStop,
 * react to cancellations, driver positions, completion and socket errors. The allowFloatingWidget
 * flag is shared between screen-leaving actions and onPause and decides whether a floating widget
 * service starts when the activity goes to the background.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableIds;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityDropOffBinding;
import app.databinding.BottomSheetNavigateBinding;
import app.events.AdminCancelEvent;
import app.events.DriverEndRideEvent;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.events.RideCompletedEvent;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;
import app.resources.CoreStringIds;
import app.resources.BaseActivity;

import com.google.maps.android.PolyUtil;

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
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * The activity is its own click listener for the eight views wired in setupListeners, and onClick
 * dispatches by view id.
 */
public class BookingDropOffActivity extends BaseActivity implements View.OnClickListener {

    private final int overlayRequestCode = 1001;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private final int locationRequestCode = 1000;
    RideDetailAPIModel.User user;
    ActivityDropOffBinding binding;
    /**
     * Stays null until trip details arrive; onClick treats a null ride as a cue to fetch
     * trip/detail again instead of handling the tap.
     */
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    GoogleMap googleMap;
    /**
     * Created together with delayedRunnable in scheduleRunnable; onDestroy removes the runnable so
     * it does not run after the activity is gone.
     */
    Handler handler;
    private Runnable delayedRunnable;
    private FusedLocationProviderClient locationClient;
    /**
     * Has no overrides, so its only effect is to keep fused location updates active; the same
     * instance must be passed to removeLocationUpdates in onDestroy to stop them.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Parsed from the ride in bindRideDetails; requestTimeDistance uses the origin as the drop-off
     * point when the ride has no destination.
     */
    private double originLatitude;
    private double originLongitude;
    /**
     * Stays at its previous value (0 at first) when the ride has no destination.
     */
    private double destinationLatitude;
    private double destinationLongitude;
    /**
     * Read and then reset to true in onPause, so setting it to false only suppresses the widget
     * for the next pause, such as when chat, payment or a cancel dialog takes over.
     */
    private boolean allowFloatingWidget = true;
    String pendingTripId = "";
    /**
     * False until the first route request is actually sent; after that, new routes are requested
     * only when the driver leaves the current path.
     */
    private boolean directionsRequested = false;
    Dialog cancelDialog;
    /**
     * Makes fitCameraToRoute move the camera only once, after its first successful fit.
     */
    private boolean cameraFitted;
    /**
     * Last driver position from a DriverLocationEvent; it is the origin of each directions
     * request.
     */
    LatLng driverLatLng;
    /**
     * Current route, checked with PolyUtil.isLocationOnPath to detect when the driver has left it.
     */
    ArrayList<LatLng> routePoints;
    Polyline routePolyline;

    /**
     * Clears the stored ride state before the duplicate check, so every call resets preferences
     * even when the dialog is already on screen.
     */
    private void showCancelDialog() {
        preferences.setRideActive(false);
        preferences.clearRideData();
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return; // prevent duplicate dialogs
        }
        cancelDialog = new Dialog(this);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(LayoutIds.dialog_booking_cancel);

        cancelDialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffDismissClickListener(this));

        // With cancel disabled, back press and outside taps are ignored and only the OK button
        // handled by DropOffDismissClickListener closes the dialog.
        cancelDialog.setCancelable(false);
        cancelDialog.show();
    }

    /**
     * Fare entry shown at completion for vehicle type 3. The field is limited by
     * DecimalInputFilter, and DropOffFareInputListener receives the field, its layout and the
     * dialog to handle OK.
     */
    final void showTaxiFareDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_taxi_fare);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // getWindow can be null, so the full-width layout and keyboard mode are applied only when
        // a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
        dialog.setCancelable(false);

        TextInputLayout tilFare = dialog.findViewById(ViewIds.tilFare);
        EditText etFare = dialog.findViewById(ViewIds.etFare);
        // DecimalInputFilter(6, 2) builds a pattern allowing up to five digits before the point
        // and one after; see its constructor.
        etFare.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});

        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffFareInputListener(this, etFare, tilFare, dialog));

        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDismissDialogListener2(this, dialog));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Needs ride set, and rideDetail too for non-manual trips. Coordinates are strings turned into
     * doubles with Double.parseDouble, which throws NumberFormatException on a non-numeric value.
     */
    @SuppressLint("SetTextI18n")
    final void bindRideDetails() {
        // Status 12 shows the admin-cancel dialog and blocks the floating widget, but binding
        // still goes on below.
        if (ride.getStatus() == 12) {
            allowFloatingWidget = false;
            showAdminCancelDialog();
        }
        // onDriverLocationUpdate skips re-routing while the trip status is 4; storing 5 here keeps
        // re-routing active.
        preferences.setTripStatus(5);
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());
        // Manual trips ("Y", any case) show only the guest name and hide passenger actions and
        // trip info; no destination marker or passenger details are bound for them.
        if (ride.getIs_manual().equalsIgnoreCase("Y")) {
            binding.tvPassengerName.setText(getString(StringIds.guest));
            binding.llPassengerActions.setVisibility(View.GONE);
            binding.llTripInfo.setVisibility(View.GONE);
        } else {
            // With no destination, navigation is hidden and a placeholder text is shown;
            // destinationLatitude and destinationLongitude keep their old values.
            if (ride.getLocation().getDestination() == null || ride.getLocation().getDestination().getLocation() == null) {
                binding.llNavigate.setVisibility(View.GONE);
                binding.tvDropOffLocation.setText(StringIds.drop_off_not_set);
            } else {
                destinationLatitude = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
                destinationLongitude = Double.parseDouble(ride.getLocation().getDestination().getLongitude());

                binding.tvDropOffLocation.setText(ride.getLocation().getDestination().getLocation());
                // The marker is drawn only if the map is already ready; otherwise this method just
                // logs and does not retry.
                if (googleMap != null) {
                    googleMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(DrawableIds.ic_my_location))
                            .position(new LatLng(destinationLatitude, destinationLongitude)));
                } else Logger.log("Google Map Not Initialized Yet.");
            }

            String passengerName = "";
            // Additional passenger info wins over the account user: only its first name is shown
            // and no photo is loaded.
            RideDetailAPIModel.AdditionalPassengerInfo additionalPassengerInfo = rideDetail.getAdditionalPassengerInfo();
            if (additionalPassengerInfo != null) {
                passengerName = rideDetail.getAdditionalPassengerInfo().getFirstName();
            } else if (user != null) {
                passengerName = "";
                if (!TextUtils.isEmpty(user.getFirstName())) {
                    passengerName = user.getFirstName();
                }
                if (!TextUtils.isEmpty(user.getLastName())) {
                    passengerName += getString(StringIds.space) + user.getLastName();
                }
                // A null image URL is passed as an empty string to ImageLoader.
                ImageLoader.loadImage(Glide.with(this),
                        user.getImage() != null ? user.getImage() : "",
                        binding.ivPassenger);
            }

            // A name that is empty or only spaces falls back to the guest label.
            if (TextUtils.isEmpty(passengerName.trim())) {
                passengerName = getString(StringIds.guest);
            }

            binding.tvPassengerName.setText(passengerName.trim());

            // Without a user account the contact row is hidden and the call icon turns INVISIBLE,
            // keeping its space in the layout.
            if (user == null) {
                binding.llContact.setVisibility(View.GONE);
                binding.ivCall.setVisibility(View.INVISIBLE);

            } else {
                // A user with no phone number loses the call icon and the SMS action; chat stays
                // available.
                if (TextUtils.isEmpty(user.getPhoneNo())) {
                    binding.ivCall.setVisibility(View.INVISIBLE);
                    binding.tvMessage.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        // Binding ends by starting the permission check, which leads into the location work
        // through LocationPermissionListener.
        requestLocationPermission();
    }

    /**
     * Ride state is cleared first. Since the dialog cannot be cancelled, only its OK button,
     * handled by DropOffExitDialogListener, closes it.
     */
    private void showAdminCancelDialog() {
        preferences.setRideActive(false);
        preferences.clearRideData();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled_admin);
        builder.setMessage(StringIds.user_cancel_request_text_admin);
        builder.setPositiveButton(StringIds.str_Ok, new DropOffExitDialogListener(this));
        builder.create().show();
    }

    /**
     * The duration is the starting height in dp: 300 px at density 2.0 gives 150 ms. The arrow
     * turns back from 180 to 0 degrees over 200 ms, and setFillAfter keeps its final angle.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new CollapseAnimation(this, v, initialHeight);

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation rotate2 =
                new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate2.setDuration(200);
        rotate2.setFillAfter(true);
        rotate2.setInterpolator(new LinearInterpolator());

        binding.ivArrow.startAnimation(rotate2);

    }

    /**
     * Measures the wrapped height, then sets the height to 1 before making the view visible so the
     * animation grows it from almost nothing instead of flashing at full size.
     */
    public void expand(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.viewDivider.setVisibility(View.VISIBLE);

        Animation a = new DropOffExpandAnimation(this, v, targetHeight);

        // As in collapse, duration in ms equals the target height in dp, so taller details open
        // more slowly.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation rotate2 =
                new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate2.setDuration(200);
        rotate2.setFillAfter(true);
        rotate2.setInterpolator(new LinearInterpolator());

        binding.ivArrow.startAnimation(rotate2);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only when the location request code comes back OK and fine location is granted;
        // googleMap must already be set, because setMyLocationEnabled is called on it directly.
        if (requestCode == locationRequestCode &&
                resultCode == Activity.RESULT_OK &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * MAIN thread mode lets the handler show dialogs directly. Setting the stored ride id to 0 and
     * turning off the widget come before the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setRideId(0L);
        allowFloatingWidget = false;
        showAdminCancelDialog();
    }

    /**
     * Same steps as the admin case, but it shows the user-cancel dialog, which has a showing-check
     * against duplicates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");

        preferences.setRideId(0L);
        allowFloatingWidget = false;
        showCancelDialog();
    }

    @Override
    public void onClick(View v) {
        // With no ride loaded yet, the tap is dropped and details are fetched again using the
        // stored ride id; the driver must tap again once they arrive.
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }

        final int id = v.getId();

        if (id == ViewIds.ivCall) {
            dialPassenger();
        } else if (id == ViewIds.ivToll) {
            showTollDialog();
        } else if (id == ViewIds.tvNavigate) {
            // Destination coordinates are passed as the raw strings from the ride; tvNavigate is
            // hidden in bindRideDetails when no destination exists.
            showNavigationChooser(
                    ride.getLocation().getDestination().getLatitude(),
                    ride.getLocation().getDestination().getLongitude()
            );
        } else if (id == ViewIds.btnCompleteTrip) {
            //end trip
            if (rideDetail.getVehicleType().getVehicleType() == 3) {
                showTaxiFareDialog();
            } else {
                checkLocationBeforeCompletion();
            }
        } else if (id == ViewIds.llTripInfo) {
            // Manual trips have no details panel to toggle.
            if (ride.getIs_manual().equalsIgnoreCase("Y")) return;
            if (binding.llDetails.isShown()) collapse(binding.llDetails);
            else expand(binding.llDetails);
        } else if (id == ViewIds.tvChat) {
            // Opening chat triggers onPause, so the widget is blocked for that one pause.
            allowFloatingWidget = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == ViewIds.tvMessage) {
            try {
                // The SMS number has no dial code, unlike dialPassenger, which adds one. The
                // additional passenger's number wins over the user's.
                String passenger_phone_no;
                if (rideDetail.getAdditionalPassengerInfo() == null) {
                    passenger_phone_no = user.getPhoneNo();
                } else {
                    passenger_phone_no = rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", passenger_phone_no, null));
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                ignored.printStackTrace();
                messageHelper.showMessage(binding.btnCompleteTrip, getString(StringIds.message_app_not_found));
            }
        } else if (id == ViewIds.llSOS) {
            sendSos();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification launch opens chat right away; the layout below is still set up, so
        // returning from chat shows this screen.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);

        // Must follow setContentView, because it needs binding and creates locationClient, which
        // the location methods use.
        setupListeners();

        // Map setup is asynchronous, so googleMap may still be null when trip details are bound.
        initMap();

        startPingServiceIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Both cleanups are null-guarded because the handler exists only after scheduleRunnable,
        // and the client only after setupListeners.
        if (handler != null) handler.removeCallbacks(delayedRunnable);
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Works only when the "draw_path_on_ride_enable" preference is on and a ride is loaded. The
     * first event requests a route; later events update driverLatLng and request a new route only
     * when the driver is off the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        Logger.log("Socket onDriverLocationUpdate Event Bus");
        //noinspection ConstantConditions
        if (preferences.getBoolean("draw_path_on_ride_enable", false)) {
            if (ride != null) {
                if (!directionsRequested) {
                    driverLatLng = driverLocationEvent.getLatLng();
                    requestDirections();
                } else {
                    driverLatLng = driverLocationEvent.getLatLng();
                    // Needs a route to compare against, and skips re-routing while the trip status
                    // is 4.
                    if (routePoints != null && preferences.getTripStatus() != 4) {
                        // Re-request the route once the driver is more than 100 m off the current path
                        if (!PolyUtil.isLocationOnPath(new LatLng(driverLatLng.latitude, driverLatLng.longitude), routePoints, true, 100)) {
                            requestDirections();
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies the new trip and passenger ids into the current intent so openChatFromNotification
        // reads the ids from this notification, not the one that first launched the activity.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Only the new intent's flag is checked; openChatFromNotification reads the ids just
        // copied into getIntent().
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Overlays need Settings.canDrawOverlays from API 23, so older devices never start the
        // widget here.
        if (allowFloatingWidget && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //noinspection ConstantConditions
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
            }
        }
        // Reset on every pause, so a false value set earlier applies to one background transition
        // only.
        allowFloatingWidget = true;
        ConnectionManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen removes the floating widget started in onPause.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }

        ConnectionManager.resume();
    }

    /**
     * With no threadMode, greenrobot delivers on the posting thread; hideProgress and the screen
     * change run there. Any exception while finishing is printed and swallowed.
     */
    @Subscribe
    public void onRideCompleted(RideCompletedEvent event) {
        hideProgress();
        try {
            finishTripAndOpenPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        Logger.log("Socket On SocketError Event Bus");
        // The message is JSON with an integer "type". Any type other than 4 hides progress and
        // shows the raw text. Type 4 carries a nested JSON string under "message" holding drop-off
        // data, and the trip is then ended through the REST call. A message that is not JSON only
        // prints the JSONException.
        String message = socketErrorEvent.getMessage();
        if (message != null) {
            try {
                JSONObject response = new JSONObject(message);
                int type = response.getInt("type");
                if (type != 4) {
                    hideProgress();
                    messageHelper.showMessage(binding.getRoot(), message);
                } else {
                    JSONObject jsonObject1 = new JSONObject(socketErrorEvent.getMessage());
                    JSONObject jsonObjectMessage = new JSONObject(jsonObject1.getString("message"));
                    String dropOffLocation = jsonObjectMessage.getString("dropoff_location");
                    // These locals hold the drop-off point from the event and hide the origin
                    // fields of the same name.
                    double originLatitude = Double.parseDouble(jsonObjectMessage.getString("dropoff_latitude"));
                    double originLongitude = Double.parseDouble(jsonObjectMessage.getString("dropoff_longitude"));

                    String tripId = jsonObjectMessage.getString("trip_id");
                    endTrip(tripId, dropOffLocation, new LatLng(originLatitude, originLongitude));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered checks keep repeated start and stop calls from registering twice or
        // unregistering when not registered; events arrive only while the activity is visible.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
    }

    /**
     * Ignores the animations passed in and always applies slide-in-top and slide-out-bottom.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /**
     * Posts trip_id to trip/detail; DropOffRideDetailCallback handles the reply.
     */
    final void fetchTripDetail(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail");
        apiRequest.setCallback(new DropOffRideDetailCallback(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);

        apiRequest.execute(param);
    }

    final void showConfirmFareDialog(String fare) {
        // Wraps the currency symbol and fare in bold: symbol "$" and fare "12.50" produce
        // "<b>$12.50</b>" between the two localized phrases.
        String text = getString(StringIds.you_entered) +
                getString(StringIds.space) +
                "<b>" +
                CurrencyUtils.getCurrencySymbol(preferences) +
                fare +
                "</b>" +
                getString(StringIds.space) +
                getString(StringIds.as_texi_metered_fare);
        Spanned result;
        // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            result = Html.fromHtml(text);
        }

        // Unlike the fare and toll dialogs, this one stays cancellable by back press.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_confirm_taxi_fare);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
        TextView message = dialog.findViewById(ViewIds.tvMessage);
        message.setText(result);

        // OK goes to DropOffStartDialogListener and Cancel to DropOffConfirmDialogListener, each
        // receiving the dialog so it can close it.
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffStartDialogListener(this, dialog));

        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffConfirmDialogListener(this, dialog));

        dialog.show();
    }

    /**
     * Asks only on API 23+, only when overlays are not yet allowed, and only while the
     * "ask_for_overlay" preference is true (true by default). The three buttons go to the allow,
     * not-now and never-ask listeners.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //noinspection ConstantConditions
            if (!Settings.canDrawOverlays(this)) {
                //noinspection ConstantConditions
                if (preferences.getBoolean("ask_for_overlay", true)) {
                    new AlertDialog.Builder(this)
                            .setTitle("Requires overlay permission")
                            .setMessage("Please allow us to draw overlay permission to use floating type button")
                            .setPositiveButton("Allow", new DropOffAllowOverlayListener(this))
                            .setNegativeButton("Not Now", new DropOffNoOpDialogListener(this))
                            .setNeutralButton("Never ask", new DropOffOverlayDeniedListener(this))
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * Reads trip and passenger ids from getIntent(), which onNewIntent refreshes before calling
     * here.
     */
    private void openChatFromNotification() {
        allowFloatingWidget = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Sums the stored distance column for this trip's rows and divides by 1000; rows of 2500 and
     * 1300 give 3.8. No rows leaves the result at 0.
     */
    private double getTripDistance() {
        double distance = 0;
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table1Uri,
                new String[]{"sum(distance)"},
                "trip_id=?",
                new String[]{String.valueOf(ride.getId())},
                null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            distance = cursor.getDouble(0);
            distance = distance / 1000; //Convert meters to km
        }
        cursor.close();
        return distance;
    }

    /**
     * Returns silently when details are missing. The number is dial code plus phone, and
     * ACTION_DIAL only opens the dialer. resolveActivity avoids starting an intent no app can
     * handle.
     */
    private void dialPassenger() {
        if (rideDetail == null || user == null) {
            return;
        }

        String passenger_phone_no;
        if (rideDetail.getAdditionalPassengerInfo() == null) {
            passenger_phone_no = user.getDialCode() + user.getPhoneNo();
        } else {
            passenger_phone_no = rideDetail.getAdditionalPassengerInfo().getDialCode() +
                    rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
        }

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + passenger_phone_no));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    final void finishTripAndOpenPayment() {
        // A null selection deletes every row in the provider's table, not just this trip's, so
        // distance and path must already have been read.
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);

        preferences.clearRideData();
        preferences.setRideActive(false);

        allowFloatingWidget = false;
        // Needs ride to be set; finish removes this screen, so back from payment does not return
        // here.
        BookingPaymentInfoActivity.start(this, ride.getId());
        finish();
    }

    /**
     * 10 s normal and 5 s fastest interval at high accuracy; used both for update requests and for
     * the settings check.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    final void fetchCurrentLocation() {
        // A missing permission is only logged; the SecurityException catch below is what handles
        // it, hiding any progress.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> locationResult = locationClient.getLastLocation();
            // Results go to DropOffLocationCompleteListener, and task failures to
            // DropOffLocationFailureListener.
            locationResult.addOnCompleteListener(new DropOffLocationCompleteListener(this));
            locationResult.addOnFailureListener(new DropOffLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private void sendSos() {
        // Without fine location permission SOS only logs and sends nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Checked");
        } else {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // CurrentLocationCompleteListener receives the last known location for the SOS
            // request.
            locationClient.getLastLocation().addOnCompleteListener(new CurrentLocationCompleteListener(this));
        }
    }

    /**
     * Uses only the last known location, without starting updates, and passes it to
     * DropOffGeocodeStartListener.
     */
    final void checkLocationBeforeCompletion() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            Task<Location> locationResult = locationClient.getLastLocation();
            locationResult.addOnCompleteListener(new DropOffGeocodeStartListener(this));
            locationResult.addOnFailureListener(new DropOffFetchFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Joins this trip's stored points as "lat,lng" separated by "|"; rows (1.5, 2.5) and (3.5,
     * 4.5) give "1.5,2.5|3.5,4.5". No rows give an empty string. Order is whatever the provider
     * returns, since no sort order is given.
     */
    private String buildTripPath() {
        StringBuilder path = new StringBuilder();
        Cursor c = getContentResolver().query(YelowTaxiDBProvider.table1Uri,
                null,
                "trip_id=?",
                new String[]{String.valueOf(ride.getId())},
                null);
        if (c != null && c.getCount() > 0) {
            // Rewinds before the first row so the moveToNext loop starts at row 0.
            c.moveToPosition(-1);
            try {
                while (c.moveToNext()) {
                    int latIndex = c.getColumnIndex("latitude");
                    int lngIndex = c.getColumnIndex("longitude");

                    double lat = c.getDouble(latIndex);
                    double lng = c.getDouble(lngIndex);

                    path.append(lat);
                    path.append(",");
                    path.append(lng);
                    path.append("|");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        }

        // Removes the separator left after the last point.
        if (!TextUtils.isEmpty(path.toString()) && path.length() > 0 && path.charAt(path.length() - 1) == '|') {
            path = new StringBuilder(path.substring(0, path.length() - 1));
        }

        return path.toString();
    }

    private void setupListeners() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        binding.llSOS.setOnClickListener(this);

        // The toll button shows unless the "is_toll_enabled" preference is false.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);

        // Only when the floating-button preference is on does this set the service's instance
        // count and ask for overlay permission.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 8;
            requestOverlayPermission();
        }
    }

    private void requestLocationPermission() {
        // Asks for fine and coarse location together; LocationPermissionListener handles the
        // result.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new LocationPermissionListener(this)).check();
    }

    final void fitCameraToRoute() {
        // Runs at most once successfully; an exception leaves cameraFitted false, so a later call
        // can retry.
        if (cameraFitted) return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // A ride with no destination throws here, and the catch below swallows it.
            if (ride.getLocation().getDestination().getLocation() != null) {
                builder.include(new LatLng(destinationLatitude, destinationLongitude));
            }

            if (driverLatLng != null) builder.include(driverLatLng);

            // build throws IllegalStateException when no point was included, for example with no
            // destination text and no driver position yet.
            LatLngBounds bounds = builder.build();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // 40% of the width on each side: a 1080 px wide screen gets 432 px padding.
            int padding = (int) (width * 0.40); // offset from edges of the map, 40% of screen width
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            googleMap.moveCamera(cameraUpdate);
            cameraFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDirections() {
        Logger.debug("requestDirectionsInGoogle");
        // A Retrofit instance is built on every call, with DirectionsRequest.baseUrl as base;
        // buildDirectionsUrl supplies the relative part.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DirectionsRequest.baseUrl)
                .build();

        if (ride != null && driverLatLng != null) {
            // No destination text means no request; directionsRequested stays false, so the next
            // driver position tries again.
            if (ride.getLocation().getDestination() == null || TextUtils.isEmpty(ride.getLocation().getDestination().getLocation())) {
                return;
            }
            String destinationLatitude = ride.getLocation().getDestination().getLatitude();
            String destinationLongitude = ride.getLocation().getDestination().getLongitude();

            directionsRequested = true;
            ApiInterface api = retrofit.create(ApiInterface.class);
            try {
                // DropOffResponseCallback gets the activity twice, as its two constructor
                // arguments. Errors while building or queueing the call are only printed.
                api.getMethod(buildDirectionsUrl(new LatLng(driverLatLng.latitude, driverLatLng.longitude),
                        new LatLng(Double.parseDouble(destinationLatitude), Double.parseDouble(destinationLongitude)))).enqueue(new DropOffResponseCallback(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same dialog setup as the taxi fare dialog, but with the toll layout;
     * DropOffTollInputListener handles OK.
     */
    private void showTollDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_add_toll);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
        dialog.setCancelable(false);

        TextInputLayout tilFare = dialog.findViewById(ViewIds.tilFare);
        EditText etFare = dialog.findViewById(ViewIds.etFare);
        etFare.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});

        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffTollInputListener(this, etFare, tilFare, dialog));

        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogCloseListener(this, dialog));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts PingService only when it is not already running; sendEndTripEvent later checks this
     * same service to pick the socket path.
     */
    public void startPingServiceIfNeeded() {
        boolean serviceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + serviceRunning);
        if (!serviceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    public void initMap() {
        // Asks for the map only when none is set yet; DropOffMapReadyCallback receives it
        // asynchronously.
        if (googleMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new DropOffMapReadyCallback(this));
        }
    }

    /**
     * Go Settings goes to DropOffRetryDialogListener, and Cancel to DropOffDismissDialogListener.
     */
    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new DropOffRetryDialogListener(this))
                .setNegativeButton(StringIds.str_cancel, new DropOffDismissDialogListener(this))
                .show();
    }

    /**
     * Checks the device location settings against the same request used for updates; success and
     * failure go to their listeners.
     */
    public void checkLocationSettings() {
        LocationRequest locationRequest = createLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));

        task.addOnFailureListener(new DropOffLocationSettingsFailureListener(this));
    }

    /**
     * Posts to trip/end with the distance in km as a string ("3.8" in the getTripDistance
     * example), the joined path and the drop-off point; DropOffRequestCallback handles the reply.
     */
    private void endTrip(String tripId, String dropOffLocation, LatLng dropLatLng) {
        ApiRequest request = new ApiRequest(this, "trip/end");
        request.setCallback(new DropOffRequestCallback(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);
        param.put("distance", String.valueOf(getTripDistance()));
        param.put("trip_path", buildTripPath());
        param.put("dropoff_location", dropOffLocation);
        param.put("dropoff_latitude", String.valueOf(dropLatLng.latitude));
        param.put("dropoff_longitude", String.valueOf(dropLatLng.longitude));

        request.execute(param);
    }

    /**
     * Same parameters as endTrip, but sent to manualtrip/end and handled by
     * DropOffConfirmCallback.
     */
    final void endManualTrip(String tripId, String dropOffLocation, LatLng dropLatLng) {
        ApiRequest request = new ApiRequest(this, "manualtrip/end");
        request.setCallback(new DropOffConfirmCallback(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);
        param.put("distance", String.valueOf(getTripDistance()));
        param.put("trip_path", buildTripPath());
        param.put("dropoff_location", dropOffLocation);
        param.put("dropoff_latitude", String.valueOf(dropLatLng.latitude));
        param.put("dropoff_longitude", String.valueOf(dropLatLng.longitude));

        request.execute(param);
    }

    final void sendEndTripEvent(String tripId, String dropOffLocation, LatLng dropLatLng) {
        try {
            JSONObject jsonObject = new JSONObject();
            // company_id falls back to AppUtils.defaultRole when none is stored.
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            jsonObject.put("trip_id", tripId);
            jsonObject.put("distance", String.valueOf(getTripDistance()));
            jsonObject.put("trip_path", buildTripPath());
            jsonObject.put("dropoff_location", dropOffLocation);
            jsonObject.put("dropoff_latitude", String.valueOf(dropLatLng.latitude));
            jsonObject.put("dropoff_longitude", String.valueOf(dropLatLng.longitude));

            // With PingService running, the JSON is posted as DriverEndRideEvent for the socket
            // path; otherwise the same data goes through the trip/end REST call. Progress is shown
            // either way, and onRideCompleted or a non-type-4 socket error hides it.
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                DriverEndRideEvent endRideEvent = new DriverEndRideEvent(jsonObject.toString());
                EventBus.getInstance().post(endRideEvent);
            } else endTrip(tripId, dropOffLocation, dropLatLng);

            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like fetchCurrentLocation, but passes tripId to DropOffGeocodeCompleteListener along with
     * the last known location.
     */
    final void requestLocationForCompletion(String tripId) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> locationResult = locationClient.getLastLocation();
            locationResult.addOnCompleteListener(new DropOffGeocodeCompleteListener(this, tripId));

            locationResult.addOnFailureListener(new DropOffPlaceFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void sendSosRequest(double latitude, double longitude, String sourceName) {
        ApiRequest request = new ApiRequest(this, "user/sos");
        request.setCallback(new SosResponseCallback(this));

        HashMap<String, String> param = new HashMap<>();
        // Needs ride to be set; trip_type is added only when rideDetail is present, and sourceName
        // fills both comment and address.
        param.put("trip_id", ride.getId());
        if (rideDetail != null) param.put("trip_type", String.valueOf(rideDetail.getRide().getType()));
        param.put("comment", sourceName);
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));
        param.put("address", sourceName);

        request.execute(param);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BookingDropOffActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance at the top, which then gets
        // onNewIntent instead of a fresh onCreate.
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    final void openGoogleMapsNavigation(String destinationLat, String destinationLong) {
        try {
            // mode=d requests driving directions. The intent is limited to the Google Maps
            // package, so without that app the exception is only printed.
            Uri destinationUri = Uri.parse("google.navigation:q=" + destinationLat + "," + destinationLong + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, destinationUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    final void submitTripEndAsync(JSONObject jsonObject) {
        // Hands the JSON to DropOffRouteCallback and starts it with execute().
        new DropOffRouteCallback(this, jsonObject).execute();
    }

    final void scheduleRunnable(long repeatMilliSeconds, long triggerInMilliSeconds) {
        // The no-argument Handler binds to the calling thread's looper. A delay of 0 runs the
        // ticker on the next loop pass, and it receives the repeat and trigger times.
        handler = new Handler();
        delayedRunnable = new DropOffCountdownTicker(this, repeatMilliSeconds, triggerInMilliSeconds);
        handler.postDelayed(delayedRunnable, 0);
    }

    final void openWazeNavigation(String destinationLat, String destinationLong) {
        try {
            // Without Waze installed, ActivityNotFoundException sends the driver to the Waze store
            // page instead.
            String url = "waze://?ll=" + destinationLat + ", " + destinationLong + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }
    }

    private void showNavigationChooser(final String destinationLat, final String destinationLong) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);

        // This binding belongs to the bottom sheet and hides the activity's binding field inside
        // this method.
        BottomSheetNavigateBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);

        mBottomSheetDialog.setContentView(binding.getRoot());

        // Each option gets the sheet so it can dismiss it, plus the destination strings to
        // navigate to.
        binding.tvGoogleMaps.setOnClickListener(new DropOffSheetPrimaryListener(this, mBottomSheetDialog, destinationLat, destinationLong));

        binding.tvWaze.setOnClickListener(new DropOffSheetSecondaryListener(this, mBottomSheetDialog, destinationLat, destinationLong));

        mBottomSheetDialog.show();
    }

    /**
     * Posts the toll amount as entered, with the location where it was added, to trip/addtolls.
     */
    final void addToll(String tripId, String tollAmount, LatLng latLng) {
        ApiRequest request = new ApiRequest(this, "trip/addtolls");
        request.setCallback(new TollResponseCallback(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);
        param.put("amount", tollAmount);
        param.put("latitude", String.valueOf(latLng.latitude));
        param.put("longitude", String.valueOf(latLng.longitude));

        request.execute(param);
    }

    final void requestTimeDistance(String pickupLat, String pickupLong) {
        ApiRequest apiRequest = new ApiRequest(this, "user/timedistance");
        // Runs without a progress indicator. With no destination set, the drop-off sent is the
        // ride's origin.
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new DropOffDistanceResponseListener(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("pickup_latitude", pickupLat);
        param.put("pickup_longitude", pickupLong);
        if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
            param.put("dropoff_latitude", String.valueOf(destinationLatitude));
            param.put("dropoff_longitude", String.valueOf(destinationLongitude));
        } else {
            param.put("dropoff_latitude", String.valueOf(originLatitude));
            param.put("dropoff_longitude", String.valueOf(originLongitude));
        }
        apiRequest.execute(param);
    }

    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Checks the activity window but hides the keyboard of whatever view has focus in the
        // dialog's window; nothing happens when no view is focused there.
        if (getWindow() != null && dialog.getWindow().getCurrentFocus() != null)
            //noinspection ConstantConditions
            inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Builds the relative directions path: origin (1.0, 2.0) and destination (3.0, 4.0) give
     * "json?origin=1.0,2.0&destination=3.0,4.0&sensor=false&key=" plus the key. The key comes from
     * the "google_api_key" preference, or from the resource when that value is missing or empty.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String storedKey = preferences.getString("google_api_key", getString(CoreStringIds.google_maps_key));
        String apiKey = TextUtils.isEmpty(storedKey) ? getString(CoreStringIds.google_maps_key) : storedKey;
        String key = "key=" + apiKey;
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + key;
        String output = "json";
        return output + "?" + parameters;
    }

    /**
     * Accepts or rejects an edit by testing the field's text before the change, not the text that
     * would result.
     */
    class DecimalInputFilter implements InputFilter {

        Pattern pattern;

        DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (6, 2) the pattern allows up to five digits with a possessive quantifier,
            // optionally a point and at most one digit; the alternatives after "||" also match an
            // empty string or a lone point.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The match runs on dest, the current text. If it fails, returning "" drops the new
            // input; otherwise null keeps it. So "12345" still accepts a sixth digit, and further
            // edits are refused once "123456" no longer matches.
            Matcher matcher = pattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
