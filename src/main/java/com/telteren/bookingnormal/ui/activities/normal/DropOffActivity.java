/*
 * Runs the driver's screen for a ride that is under way toward drop-off: it binds the fetched ride
 * details to the layout, shows the destination on a Google map, and ends the trip with the stored
 * GPS path and distance. Driver location events from the event bus refresh a directions route and
 * optional time-distance estimates. Socket events for a cancellation or a remote trip end open
 * dialogs or call the trip-end API. The fused location client, the map, ride, rideDetail and user
 * are shared by these paths, and ride must be loaded before any click is handled. Dialog buttons
 * and async results go to separate listener classes that call back into the package-private
 * methods here, and isActive decides whether pausing the screen starts the floating widget
 * service.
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
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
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

import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import com.telteren.bookingnormal.StringIds;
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
import com.telteren.base.BaseStringIds;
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
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.DirectionsRequest;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class DropOffActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Data-binding object for the layout, set in onCreate before initViews; every view access
     * below assumes onCreate has already run.
     */
    ActivityDropOffBinding binding;
    /**
     * rideDetail, ride and user start null. onClick fetches the trip detail while ride is still
     * null, and dialCustomer and sendSosRequest test rideDetail or user before using them.
     */
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    /**
     * Starts null; initMap requests the map asynchronously only while it is null, and
     * bindRideDetails checks it before adding a marker.
     */
    GoogleMap map;

    private FusedLocationProviderClient locationClient;
    /**
     * An empty callback, so the update requests below deliver fixes that are ignored. The same
     * instance is passed to removeLocationUpdates in onDestroy, which lets that removal match
     * every earlier request.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Pickup coordinates are always parsed in bindRideDetails, but drop coordinates only when a
     * destination exists. Otherwise they keep 0.0, and fetchTimeDistance sends the pickup point
     * instead.
     */
    private double pickupLat, pickupLng, dropLat, dropLng;

    /**
     * Set once fitCameraToRoute succeeds, so later calls leave the camera alone.
     */
    private boolean cameraMoved;

    /**
     * The booking-cancel dialog is kept as a field so showBookingCancelDialog can skip a second
     * one while it is visible; the other dialogs use locals with the same name.
     */
    Dialog dialog;
    /**
     * Metered fare entered by the driver; while it is empty, endTrip and queueOrEndTrip leave
     * trip_fare out of the request.
     */
    String tripFare = "";

    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK re-runs the
     * location permission check.
     */
    private final int requestCodeLocation = 1000;

    /**
     * Fills the screen from ride, which must be non-null, and from rideDetail on non-manual rides;
     * user may be null. Status 12 shows the admin-cancel dialog, but binding still continues below
     * it. A manual ride shows a guest with drop-off, call and contact hidden. Other rides bind the
     * destination, the passenger name and which contact options are visible. The method ends by
     * starting the location permission check.
     */
    @SuppressLint("SetTextI18n")
    final void bindRideDetails() {

        if (ride.getStatus() == 12) {
            isActive = false;
            showAdminCancelDialog();
        }

        // The stored trip status becomes 5 on every bind; onDriverLocationUpdate skips re-routing
        // only while the status is 4.
        preferences.setTripStatus(5);

        // Coordinates arrive as strings and are parsed with parseDouble, so a non-numeric value
        // throws NumberFormatException here.
        pickupLat = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        pickupLng = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());
        // is_manual is compared case-insensitively with "Y" and must be non-null, because
        // equalsIgnoreCase is called on it.
        if (ride.getIs_manual().equalsIgnoreCase("Y")) {
            binding.tvName.setText(StringIds.guest);
            binding.clDropOff.setVisibility(View.GONE);
            binding.ivCall.setVisibility(View.INVISIBLE);
            binding.llContact.setVisibility(View.GONE);

        } else {

            // Both the destination and its location text must exist. The drop marker is added only
            // if the map is already ready; otherwise it is skipped and the skip is logged.
            if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
                dropLat = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
                dropLng = Double.parseDouble(ride.getLocation().getDestination().getLongitude());
                binding.tvDropOffLocation.setText(ride.getLocation().getDestination().getLocation());
                if (map != null)
                    map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location)).position(new LatLng(dropLat, dropLng)));
                else
                    Logger.debug("Google Map Not Initialized Yet.");
            } else {
                // The navigate row is hidden because its click handler in onClick reads the
                // destination's coordinates directly.
                binding.clNavigate.setVisibility(View.GONE);
                binding.tvDropOffLocation.setText(StringIds.drop_off_not_set);
            }

            // Name priority: first the additional passenger's first name, then the user's first
            // and last name joined by the space string (this branch also loads the user's photo,
            // or an empty URL when there is none), then the guest string. Example: first name A
            // and last name B give A, the space string, then B.
            String userName = "";
            if (rideDetail.getAdditionalPassengerInfo() != null) {
                userName = rideDetail.getAdditionalPassengerInfo().getFirstName();
            } else if (user != null && !TextUtils.isEmpty(user.getFirstName())) {
                userName = MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName());
                ImageLoader.loadImage(com.bumptech.glide.Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivUser);
            } else {
                userName = getString(StringIds.guest);
            }
            binding.tvName.setText(userName);

            // A missing user hides the whole contact row and the call icon. A user without a phone
            // number hides only the call and message options. INVISIBLE keeps the call icon's
            // space in the layout.
            if (user == null) {
                binding.llContact.setVisibility(View.GONE);
                binding.ivCall.setVisibility(View.INVISIBLE);

            } else if (TextUtils.isEmpty(user.getPhoneNo())) {
                binding.ivCall.setVisibility(View.INVISIBLE);
                binding.tvMessage.setVisibility(View.GONE);
            }

        }

        // Notes are shown only when non-empty; nothing here hides the row again.
        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        requestLocationPermissions();
    }

    /**
     * Clears the active-ride flag and the stored ride data before the dialog appears, so the state
     * is reset even if OK is never tapped. The dialog cannot be cancelled, which leaves the OK
     * listener as the only way out.
     */
    private void showAdminCancelDialog() {
        preferences.setRideActive(false);
        preferences.clearRideData();

        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle(StringIds.request_cancelled_admin);
        dialog.setMessage(StringIds.user_cancel_request_text_admin);
        dialog.setPositiveButton(StringIds.str_Ok, new DropOffExitDialogListener(this));
        dialog.create().show();
    }


    /**
     * Ride state is cleared on every call, even when the dialog is already showing and the method
     * returns early. The early return keeps repeated user-cancel events from stacking dialogs.
     */
    private void showBookingCancelDialog() {
        preferences.setRideActive(false);
        preferences.clearRideData();

        if (dialog != null && dialog.isShowing())
            return;

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_booking_cancel);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffFinishClickListener(this));

        dialog.setCancelable(false);
        dialog.show();

    }

    /*
     * Taxi Fare Dialog
     */

    final void showFareDialog() {
        // Builds a full-width fare dialog that cannot be cancelled and asks for the keyboard to be
        // visible. DecimalInputFilter(6, 2) limits the amount. OK passes the field, its layout and
        // the dialog to DropOffFareInputListener, and Cancel goes to DropOffDialogCloseListener.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_taxi_fare);

        // Copying the window's current attributes first keeps its other settings while only width
        // and height change; a MATCH_PARENT width stretches the dialog across the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }

        dialog.setCancelable(false);

        EditText eMessage = (EditText) dialog.findViewById(ViewIds.etFare);
        eMessage.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        TextInputLayout tilMessage = (TextInputLayout) dialog.findViewById(ViewIds.tilFare);

        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffFareInputListener(this, eMessage, tilMessage, dialog));

        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogCloseListener(this, dialog));

        dialog.setCancelable(false);
        dialog.show();
    }

    /*
     * Confirm the entered metered fare
     */
    final void showConfirmFareDialog(String fare) {
        // Only the currency symbol and the fare sit inside <b> tags, so after Html.fromHtml just
        // the amount is bold between the two localized phrases. fromHtml with a mode flag needs
        // API 24, so older devices use the one-argument form.
        String message = getString(StringIds.you_entered) + getString(StringIds.space) + "<b>"
                + CurrencyUtils.getCurrencySymbol(preferences) + fare + "</b>" + getString(StringIds.space)
                + getString(StringIds.as_texi_metered_fare);
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message);

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_confirm_taxi_fare);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }

        ((TextView) dialog.findViewById(ViewIds.tvMessage)).setText(spanned);
        // Both buttons receive this local dialog, not the dialog field used for booking
        // cancellation.
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffDialogConfirmListener(this, dialog));
        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogProceedListener(this, dialog));
        dialog.show();
    }

    /**
     * @return total distance in kilometres
     */
    private double getTotalDistance() {
        // Queries the provider for SUM(distance) over the rows of the current ride and divides by
        // 1000; for example, a sum of 2500 returns 2.5. A null cursor or one with no rows returns
        // 0. The cursor is closed on both paths, and ride must be non-null.
        String[] colums = {"sum(distance)"};
        Cursor cur = getContentResolver().query(YelowTaxiDBProvider.table1Uri, colums, "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            double dist = cur.getDouble(0);
            cur.close();
            return dist / 1000;
        }
        if (cur != null)
            cur.close();
        return 0.0f;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
     * Collapse Trip Info
     */
    public void collapse(final View v) {
        // The animation lasts as many milliseconds as the height has density-independent pixels.
        // For example, 300 px at density 3.0 gives 100 ms, so taller content takes longer.
        // DropOffCollapseAnimation receives the measured starting height.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new DropOffCollapseAnimation(this, v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        // Rotates the expand arrow from 180 to 0 degrees around its centre in 200 ms. fillAfter
        // keeps the final angle, mirroring expand, which rotates from 0 to 180.
        final RotateAnimation rotateAnim = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new LinearInterpolator());
        binding.ivExpand.startAnimation(rotateAnim);
    }

    /*
     * Expand Trip Info
     */

    public void expand(final View v) {
        // Measures the view to get its target height, then sets the height to 1 before making it
        // visible, so the animation grows it from almost nothing instead of showing it at full
        // size first.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.viewDivider.setVisibility(View.VISIBLE);
        Animation a = new DropOffExpandAnimation(this, v, targetHeight);
        // Same timing rule as collapse: a target of 450 px at density 1.5 gives 300 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        final RotateAnimation rotateAnim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new LinearInterpolator());
        binding.ivExpand.startAnimation(rotateAnim);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only requestCodeLocation is handled. On RESULT_OK with fine location granted,
        // permissions are checked again and the my-location layer is turned on. map must already
        // be ready here, because it is used without a null test.
        switch (requestCode) {
            case requestCodeLocation:
                if (resultCode == Activity.RESULT_OK) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermissions();
                        map.setMyLocationEnabled(true);
                    }
                }

            default:
                // Do Nothing
        }
    }

    /**
     * Routes each click registered in initViews by view id. Complete Trip branches on vehicle
     * type: type 3 asks for a metered fare first, and any other type completes with the current
     * location at once. The trip-info toggle is ignored for manual rides, and chat and SMS need a
     * user.
     */
    @Override
    public void onClick(View view) {
        // Ride details are not loaded yet, fetch them first
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }

        int id = view.getId();
        if (id == ViewIds.ivCall) {
            dialCustomer();
        } else if (id == ViewIds.ivToll) {
            showTollDialog();
        } else if (id == ViewIds.tvNavigate) {
            // Assumes a destination exists; bindRideDetails hides the navigate row when there is
            // none.
            showNavigationSheet(ride.getLocation().getDestination().getLatitude(), ride.getLocation().getDestination().getLongitude());
        } else if (id == ViewIds.btnCompleteTrip) {
            if (rideDetail.getVehicleType().getVehicleType() == 3) {
                showFareDialog();
            } else {
                completeTripWithLocation();
            }
        } else if (id == ViewIds.llTripInfo && !ride.getIs_manual().equalsIgnoreCase("Y")) {
            // isShown serves as the toggle state: visible details collapse and hidden ones expand.
            if (binding.llDetails.isShown()) {
                collapse(binding.llDetails);
            } else {
                expand(binding.llDetails);
            }
        } else if (id == ViewIds.tvChat) {
            if (user != null) {
                // isActive is cleared before leaving for chat, so onPause does not start the
                // floating widget.
                isActive = false;
                ChatActivity.start(this, ride.getId(), user.getId());
            }
        } else if (id == ViewIds.tvMessage) {
            if (user != null) {
                try {
                    // An sms: URI carrying the phone number opens a messaging app. When no app
                    // handles it, a message is shown against the Complete Trip button instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", user.getPhoneNo(), null)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(binding.btnCompleteTrip, getString(StringIds.message_app_not_found));
                }
            }
        } else if (id == ViewIds.llSOS) {
            sendSosLocation();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A launch from a notification opens chat first. Then the layout is bound, and views and
        // the location client are set up before the map is requested. Finally the ping service is
        // started if it is not already running.
        super.onCreate(savedInstanceState);

        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromIntent();
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);

        initViews();
        initMap();

        ensurePingServiceRunning();
    }

    private void initViews() {
        // Created before anything else because the location, SOS and trip-completion methods all
        // use locationClient without a null check.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        binding.llSOS.setOnClickListener(this);

        // The toll icon is shown unless preferences hold is_toll_enabled set to false; the default
        // is visible.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);

        // The floating button is off by default. When it is on, the widget service's instanceCount
        // is set to 6 and overlay permission is requested.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 6;
            requestOverlayPermission();
        }

    }

    /**
     * Overlay permission exists only from API 23; below that, or when it is already granted,
     * nothing happens. A stored ask_for_overlay of false also suppresses the prompt. Allow, Not
     * Now and Never ask each have their own listener.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (!preferences.getBoolean("ask_for_overlay", true)) {
                    return;
                }

                new AlertDialog.Builder(this)
                        .setTitle("Requires overlay permission")
                        .setMessage("Please allow us to draw overlay permission to use floating type button")
                        .setPositiveButton("Allow", new DropOffOverlayAllowListener(this))
                        .setNegativeButton("Not Now", new DropOffEmptyClickListener(this))
                        .setNeutralButton("Never ask", new DropOffOverlayPromptListener(this))
                        .create()
                        .show();
            }
        }
    }

    /*
     * OnDestroy
     */
    @Override
    protected void onDestroy() {
        // Removes the pending handler callback, cancels the countdown and stops fused location
        // updates, so none keep running against a destroyed screen. Each is null-checked because
        // it may never have been created.
        if (handler != null) {
            handler.removeCallbacks(callback);
        }

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    private Handler handler;
    private Runnable callback;
    /**
     * routePoints is the path that onDriverLocationUpdate tests the driver's position against
     * before asking for a new route.
     */
    Polyline routePolyline;
    ArrayList<LatLng> routePoints;

    /**
     * Latest driver position from DriverLocationEvent. It is null until the first event, which
     * requestDirections and fitCameraToRoute check.
     */
    LatLng driverLatLng;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // trip_id and passengerID are copied from the new intent into the stored one, and
        // openChatFromIntent reads them from there.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromIntent();
        }
    }

    /**
     * Reads the trip and passenger ids from the activity's current intent, which onNewIntent
     * refreshes first. isActive is cleared so that pausing for chat does not start the floating
     * widget.
     */
    private void openChatFromIntent() {
        isActive = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    private final int requestCodeSettings = 1001;

    /*
     * Dialer
     */
    private void dialCustomer() {
        // Needs both rideDetail and user to be non-null, even when the additional passenger's
        // number is the one used. The number is the dial code and phone concatenated, e.g. +1 and
        // 5550100 give tel:+15550100. ACTION_DIAL fills in the dialer and places no call.
        if (rideDetail != null && user != null) {
            String number = rideDetail.getAdditionalPassengerInfo() == null ? user.getDialCode() + user.getPhoneNo() : rideDetail.getAdditionalPassengerInfo().getDialCode() + rideDetail.getAdditionalPassengerInfo().getPhoneNumber();

            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        }
    }

    /*
     * Open Payment Activity
     */
    final void openPaymentAndFinish() {
        // The delete passes no selection, so it removes every stored point row. Ride data and the
        // trip-started flag are cleared, and isActive is dropped before payment opens, so the
        // following onPause does not start the widget. finish then removes this screen, and ride
        // must be non-null for its id.
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);
        preferences.clearRideData();
        preferences.setTripStarted(false);
        isActive = false;
        PaymentInfoActivity.start(this, ride.getId());
        finish();
    }

    /*
     * Event Bus Register
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. The isRegistered checks stop a
        // repeated lifecycle call from registering or unregistering twice.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }

    /*
     * Event Bus Unregister
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always applies slide-in from the top and slide-out
        // to the bottom.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /*
     * On Socket Error
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(final SocketErrorEvent event) {
        // The event text is parsed as JSON with an int type. Any type other than 4 hides progress
        // and shows the raw text. Type 4 carries trip and drop-off fields and ends the trip
        // through the API. JSON errors are only printed.
        Logger.debug("Socket On SocketError Event Bus");
        final String message = event.getMessage();
        if (message != null) {
            try {
                final JSONObject jb = new JSONObject(message);
                if (jb.getInt("type") != 4) {
                    hideProgress();
                    messageHelper.showMessage(binding.getRoot(), message);
                } else {
                    // The message field holds JSON as a string, e.g.
                    // {"type":4,"message":"{\"trip_id\":...}"}, so it needs a second JSONObject of
                    // its own.
                    final JSONObject data = new JSONObject(event.getMessage());
                    final JSONObject socketData = new JSONObject(data.getString("message"));
                    final String tripId = socketData.getString("trip_id");
                    final String dropLocation = socketData.getString("dropoff_location");
                    final double dropLat = Double.parseDouble(socketData.getString("dropoff_latitude"));
                    final double dropLng = Double.parseDouble(socketData.getString("dropoff_longitude"));

                    endTrip(tripId, dropLocation, new LatLng(dropLat, dropLng));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(final AdminCancelEvent event) {
        // Resets the stored timer start to 0 and clears isActive before showing the dialog, so
        // pausing afterwards does not start the floating widget.
        Logger.debug("Socket Cancelled Request By Admin Event Bus");
        preferences.setTimerStart(0L);
        isActive = false;
        showAdminCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(final UserCancelEvent event) {
        // Same resets as the admin path, but the booking dialog shown here guards against
        // duplicates.
        Logger.debug("Socket Cancelled Request By User Event Bus");
        preferences.setTimerStart(0L);
        isActive = false;
        showBookingCancelDialog();
    }

    /**
     * Stores the position. If draw_path_on_ride_enable is on and ride is loaded, it requests a
     * route once, then again only when the driver is more than 100 metres from the drawn path
     * along geodesic segments and the trip status is not 4. With call_distance_api_multiple on,
     * each update also requests a time and distance estimate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(final DriverLocationEvent event) {
        Logger.debug("Socket onDriverLocationUpdate Event Bus");
        driverLatLng = event.getLatLng();
        if (preferences.getBoolean("draw_path_on_ride_enable", false) && ride != null) {
            if (!routeRequested) {
                requestDirections();
            } else if (routePoints != null) {
                // Re-request the route when the driver has left the drawn path
                if (preferences.getTripStatus() != 4 && !com.google.maps.android.PolyUtil.isLocationOnPath(new LatLng(driverLatLng.latitude, driverLatLng.longitude), routePoints, true, 100)) {
                    requestDirections();
                }
            }

        }

        if (preferences.getBoolean("call_distance_api_multiple", false) && ride != null) {
            fetchTimeDistance(String.valueOf(driverLatLng.latitude), String.valueOf(driverLatLng.longitude));
        }

    }

    /**
     * With no threadMode, this subscriber runs on the posting thread by greenrobot's default,
     * unlike the MAIN handlers above. An exception from opening payment is printed and swallowed.
     */
    @Subscribe
    public void onRideCompleted(final RideCompletedEvent event) {
        hideProgress();
        try {
            openPaymentAndFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Trip Detail
     */
    final void fetchTripDetail(String tripId) {
        // Posts trip_id to trip/detail, and DropOffApiCallback handles the reply; onClick calls
        // this with the stored ride id while ride is still null.
        final ApiRequest apiRequest = new ApiRequest(this, "trip/detail");
        apiRequest.setCallback(new DropOffApiCallback(this));

        final HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);

        apiRequest.execute(params);

    }

    /*
     * Fetch Directions in map
     */
    private void requestDirections() {
        // Asks the directions service for a route from the driver to the destination, but only
        // when ride, driverLatLng and a non-empty destination name all exist. routeRequested is
        // set before the call, so later location events use the off-path check instead. The reply
        // goes to DropOffFetchTask, and coordinate parse errors are printed.
        Logger.info("requestDirectionsInGoogle");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build();
        if (ride != null && driverLatLng != null && ride.getLocation().getDestination() != null && !TextUtils.isEmpty(ride.getLocation().getDestination().getLocation())) {

            String endLat = ride.getLocation().getDestination().getLatitude();
            String endLng = ride.getLocation().getDestination().getLongitude();

            routeRequested = true;
            ApiInterface apiInterface = retrofit.create(ApiInterface.class);
            try {
                apiInterface.getMethod(buildDirectionsUrl(new LatLng(driverLatLng.latitude, driverLatLng.longitude), new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLng)))).enqueue(new DropOffFetchTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Add Tolls
     * will add tolls which added during the trip
     */
    final void addTolls(String tripId, String amount, LatLng latLng) {
        // Sends the toll amount together with the position where it was added. The coordinates go
        // as decimal strings, and DropOffTollCallback handles the reply.
        ApiRequest apiRequest = new ApiRequest(this, "trip/addtolls");
        apiRequest.setCallback(new DropOffTollCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("amount", amount);
        params.put("latitude", String.valueOf(latLng.latitude));
        params.put("longitude", String.valueOf(latLng.longitude));

        apiRequest.execute(params);
    }

    /**
     * When true, onPause starts FloatingWidgetService on API 23+ with overlay permission. Each
     * path that leaves for chat or payment, or shows a cancel dialog, clears it first.
     */
    private boolean isActive = true;

    @Override
    protected void onPause() {
        super.onPause();
        if (isActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
            }
        }

        // ConnectionManager pauses here and resumes in onResume, in step with the activity.
        ConnectionManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen stops a running floating widget, undoing what onPause started.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }

        ConnectionManager.resume();
    }

    /*
     * Open Waze
     */
    final void openWazeNavigation(String latitude, String longitude) {
        try {
            String uri = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /*
     * Open Navigation
     */
    final void openGoogleNavigation(String latitude, String longitude) {
        // mode=d asks for driving directions, and setPackage limits the intent to Google Maps; any
        // failure, including the app being absent, is only printed.
        try {
            Uri navigationUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Complete Trip
     */
    final void completeTripWithLocation() {
        // The permission test only logs; the SecurityException catch is what hides progress when
        // access is denied. Otherwise the last known location goes to DropOffLocationListener, and
        // failures go to DropOffGpsFailureListener.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }
        try {
            final Task<Location> locationTask = locationClient.getLastLocation();
            locationTask.addOnCompleteListener(new DropOffLocationListener(this));
            locationTask.addOnFailureListener(new DropOffGpsFailureListener(this));
        } catch (final SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * Builds the stored trip path as "lat,lng|lat,lng"
     */
    private String buildTripPath() {
        // Reads every stored row of the current ride and joins latitude,longitude pairs with '|'.
        // Rows (1.5, 2.5) and (3.0, 4.0) give '1.5,2.5|3.0,4.0|' before trimming; no rows give an
        // empty string. A read error keeps the points gathered before it.
        StringBuilder pathBuilder = new StringBuilder();
        Cursor cur = getContentResolver().query(YelowTaxiDBProvider.table1Uri, null, "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        if (cur != null && cur.getCount() > 0) {
            try {
                while (cur.moveToNext()) {
                    double lat = cur.getDouble(cur.getColumnIndex("latitude"));
                    double lng = cur.getDouble(cur.getColumnIndex("longitude"));
                    pathBuilder.append(lat + "," + lng + "|");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cur.close();
            }
        }

        String path = pathBuilder.toString();
        // Removes exactly one trailing separator, turning '1.5,2.5|' into '1.5,2.5'.
        if (!TextUtils.isEmpty(path) && pathBuilder.length() > 0 && pathBuilder.charAt(pathBuilder.length() - 1) == '|') {
            pathBuilder = new StringBuilder(pathBuilder.substring(0, pathBuilder.length() - 1));
        }

        return pathBuilder.toString();
    }

    /*
     * Request Permissions
     */
    private void requestLocationPermissions() {
        // Asks Dexter for fine and coarse location together, and DropOffPermissionListener gets
        // the combined result.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new DropOffPermissionListener(this)).check();
    }

    /*
     * Move Camera
     */
    final void fitCameraToRoute() {
        // Runs only until it first succeeds. The bounds hold the drop point when the destination
        // has a name, and the driver when known. Padding is 40% of screen width, e.g. 432 px on a
        // 1080 px screen. With neither point, LatLngBounds.Builder.build throws
        // IllegalStateException, which the catch absorbs, leaving cameraMoved false so a later
        // call can retry.
        if (cameraMoved) return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (ride.getLocation().getDestination().getLocation() != null)
                builder.include(new LatLng(dropLat, dropLng));
            if (driverLatLng != null) {
                builder.include(driverLatLng);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, (int) (width * 0.4));
            map.moveCamera(cu);

            cameraMoved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog to enter a toll amount
     */
    private void showTollDialog() {
        // Follows the fare dialog's pattern: it cannot be cancelled, spans the full width, asks
        // for the keyboard, and filters the amount with DecimalInputFilter(6, 2). OK goes to
        // DropOffTollInputListener with the field and dialog, and Cancel goes to
        // DropOffDialogDismissListener.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_add_toll);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }

        dialog.setCancelable(false);

        EditText eMessage = (EditText) dialog.findViewById(ViewIds.etFare);
        eMessage.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        TextInputLayout tilMessage = (TextInputLayout) dialog.findViewById(ViewIds.tilFare);

        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffTollInputListener(this, eMessage, tilMessage, dialog));

        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogDismissListener(this, dialog));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * @param tripId    trip which is ending
     * @param location  drop destination location is name
     * @param latLngDrp trip end location
     *                  we set all parameter to call api to end the trip on server
     */
    private void endTrip(String tripId, String location, LatLng latLngDrp) {
        // Posts to trip/end with the distance in kilometres and the joined path, both computed
        // from the current ride's stored points. trip_fare is sent only when a fare was entered,
        // and the currency comes from preferences.
        ApiRequest apiRequest = new ApiRequest(this, "trip/end");
        apiRequest.setCallback(new DropOffRequestCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("distance", String.valueOf(getTotalDistance()));
        params.put("trip_path", buildTripPath());
        if (!TextUtils.isEmpty(tripFare))
            params.put("trip_fare", tripFare);
        params.put("dropoff_location", location);
        params.put("dropoff_latitude", String.valueOf(latLngDrp.latitude));
        params.put("dropoff_longitude", String.valueOf(latLngDrp.longitude));
        params.put("currency", CurrencyUtils.getCurrency(preferences));

        apiRequest.execute(params);
    }

    /**
     * @param tripId    trip which is ending for manual trip
     * @param location  drop destination location is name
     * @param latLngDrp trip end location
     *                  we set all parameter to call api to end the trip on server
     */
    final void endManualTrip(String tripId, String location, LatLng latLngDrp) {
        // Works like endTrip but posts to manualtrip/end, sends no fare or currency, and sends
        // replies to DropOffRetryCallback.
        ApiRequest apiRequest = new ApiRequest(this, "manualtrip/end");
        apiRequest.setCallback(new DropOffRetryCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("distance", String.valueOf(getTotalDistance()));
        params.put("trip_path", buildTripPath());
        params.put("dropoff_location", location);
        params.put("dropoff_latitude", String.valueOf(latLngDrp.latitude));
        params.put("dropoff_longitude", String.valueOf(latLngDrp.longitude));

        apiRequest.execute(params);
    }

    /**
     * @param tripId    trip which is ending
     * @param location  drop destination location is name
     * @param latLngDrp trip end location
     *                  sends the end of trip through the ping service when it runs, else calls the api
     */
    final void queueOrEndTrip(String tripId, String location, LatLng latLngDrp) {
        // Builds endTrip's fields plus company_id, which defaults to AppUtils.defaultRole. While
        // PingService runs, the JSON string goes out on the event bus as DriverEndRideEvent.
        // Otherwise endTrip sends the request and this JSON goes unused. Progress shows in both
        // cases, and exceptions are only printed.
        try {
            JSONObject jb = new JSONObject();
            jb.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            jb.put("trip_id", tripId);
            jb.put("distance", String.valueOf(getTotalDistance()));
            jb.put("trip_path", buildTripPath());
            if (!TextUtils.isEmpty(tripFare))
                jb.put("trip_fare", tripFare);
            jb.put("dropoff_location", location);
            jb.put("dropoff_latitude", String.valueOf(latLngDrp.latitude));
            jb.put("dropoff_longitude", String.valueOf(latLngDrp.longitude));
            jb.put("currency", CurrencyUtils.getCurrency(preferences));
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                DriverEndRideEvent event = new DriverEndRideEvent(jb.toString());
                EventBus.getInstance().post(event);
            } else {
                endTrip(tripId, location, latLngDrp);
            }
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    final void submitTripEnd(final JSONObject jb) {
        // Hands the JSON to a DropOffRouteDrawer task started with execute; this method returns
        // right away.
        new DropOffRouteDrawer(this, jb).execute();
    }

    /**
     * This method gets current location
     */
    final void fetchLocationForTrip(final String tripId) {
        // Starts high-accuracy updates into the empty callback, then reads the last known
        // location. DropOffAddressLookupListener receives it with tripId, and
        // DropOffLocationErrorListener receives failures. onDestroy removes these updates.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());

            final Task<Location> locationTask = locationClient.getLastLocation();
            locationTask.addOnCompleteListener(new DropOffAddressLookupListener(this, tripId));
            locationTask.addOnFailureListener(new DropOffLocationErrorListener(this));
        } catch (final SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * Follows the same sequence as fetchLocationForTrip without a trip id; results go to
     * DropOffLastLocationListener and failures to DropOffLocationFailureListener.
     */
    final void fetchLastLocation() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());

            final Task<Location> locationTask = locationClient.getLastLocation();
            locationTask.addOnCompleteListener(new DropOffLastLocationListener(this));
            locationTask.addOnFailureListener(new DropOffLocationFailureListener(this));
        } catch (final SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /*
     * Run Service
     */
    public void ensurePingServiceRunning() {

        // Starts PingService only when AppUtils reports it is not running; calling startService on
        // a running service would just deliver another start command.
        final boolean running = AppUtils.isServiceRunning(this, PingService.class);

        Logger.debug("Server Running : " + running);

        if (running) {
            return;
        }

        startService(new Intent(this, PingService.class));
    }

    /*
     * Initialize Map
     */
    public void initMap() {
        // The fragment with id map must be in the layout, because its lookup result is used
        // without a null test. DropOffMapReadyCallback receives the GoogleMap.
        if (map == null) {
            final MapFragment fragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            fragment.getMapAsync(new DropOffMapReadyCallback(this));
        }
    }

    /*
     * Go To Settings
     */
    public void showPermissionSettingsDialog() {
        // Offers to open settings for the permissions; the buttons go to DropOffConfirmListener
        // and DropOffDismissListener.
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new DropOffConfirmListener(this))
                .setNegativeButton(StringIds.str_cancel, new DropOffDismissListener(this))
                .show();
    }


    /**
     * Each call builds a new request: updates every 10 s, no faster than every 5 s, at high
     * accuracy. checkLocationSettings tests the same values that the update requests use.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    public void checkLocationSettings() {
        // Asks the settings client whether the device settings satisfy that request; success goes
        // to LocationSettingsSuccessListener and failure to DropOffResolutionListener.
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new DropOffResolutionListener(this));
    }

    /**
     * Decides each edit by matching the field's current text, the dest argument named speNot,
     * against the pattern. A match returns null, which keeps the edit; a mismatch returns an empty
     * string, which drops the inserted characters.
     */
    class DecimalInputFilter implements InputFilter {
        Pattern pattern;

        DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (6, 2) the pattern is [0-9]{0,5}+((\.[0-9]{0,1})?)||(\.)?, which means up to
            // five digits with an optional point and one digit, or empty, or a lone point. So text
            // '12.3' matches and the next key is kept, while '12.34' does not and further keys are
            // dropped.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");

        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned speNot, int speStart, int speEnd) {
            Matcher matcher = pattern.matcher(speNot);
            if (!matcher.matches())
                return "";
            else
                return null;
        }
    }

    /**
     * Only one countdown runs at a time: startCountdown cancels the previous timer, and onDestroy
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;

    final void startCountdown(long millis) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        Logger.debug("Initializing CountDownTimer");
        // Ticks every 1000 ms for millis; start returns the timer itself, and that is what gets
        // stored.
        countDownTimer = new DropOffCountdownTimer(this, millis, 1000).start();
    }

    /**
     * False until the first directions request is sent; after that onDriverLocationUpdate asks
     * again only when the driver is off the route.
     */
    private boolean routeRequested = false;

    final void hideKeyboard(Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the token of the view focused inside the dialog, so nothing happens when no view in
        // the dialog has focus.
        if (getWindow() != null && dialog.getWindow().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(dialog.getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    private String buildDirectionsUrl(LatLng originLatLng, LatLng destLatLng) {
        // The key is google_api_key from preferences, falling back to the bundled maps key when
        // absent or empty. Origin (1.5, 2.5) and destination (3.0, 4.0) give
        // json?origin=1.5,2.5&destination=3.0,4.0&sensor=false&key= followed by the key, appended
        // to the base URL.
        String browserKey = preferences.getString("google_api_key", getString(BaseStringIds.google_maps_key));
        if (TextUtils.isEmpty(browserKey))
            browserKey = getString(BaseStringIds.google_maps_key);
        return "json?origin=" + originLatLng.latitude + ","
                + originLatLng.longitude + "&destination=" + destLatLng.latitude
                + "," + destLatLng.longitude + "&sensor=false&key=" + browserKey;
    }


    public static void start(Context state) {
        final Intent intent = new Intent(state, DropOffActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TASK clears any existing
        // task, so the screen becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        state.startActivity(intent);
    }

    /**
     * Sends location for the SOS
     */
    private void sendSosLocation() {
        // Unlike the other location paths, this one proceeds only with fine location granted and
        // otherwise just logs. The last location goes to DropOffLocationCompleteListener.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            locationClient.getLastLocation().addOnCompleteListener(new DropOffLocationCompleteListener(this));
        } else {
            Logger.debug("Permission Checked");
        }
    }

    /**
     * @param latitude  driver's current lat
     * @param longitude driver's current lng
     * @param address   address from which the request is posted
     *                  it sets parameters to call web service for the SOS
     */
    final void sendSosRequest(double latitude, double longitude, String address) {
        // The address string is sent both as comment and as address. trip_type is added only when
        // rideDetail is loaded, while ride must already be non-null for trip_id.
        final ApiRequest apiRequest = new ApiRequest(this, "user/sos");
        apiRequest.setCallback(new DropOffSosCallback(this));

        final HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", ride.getId());
        if (rideDetail != null) params.put("trip_type", String.valueOf(rideDetail.getRide().getType()));
        params.put("comment", address);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);
        apiRequest.execute(params);
    }

    /**
     * Function to fetch distance and time between location
     *
     * @param driverLat driver's current lat
     * @param driverLng driver's current lng
     */
    final void fetchTimeDistance(String driverLat, String driverLng) {
        ApiRequest apiRequest = new ApiRequest(this, "user/timedistance");
        // Progress is off because this can run on every driver location update.
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new DropOffRouteEstimateCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", driverLat);
        params.put("pickup_longitude", driverLng);

        // The destination is the drop point when the ride has one; otherwise pickupLat and
        // pickupLng are sent as dropoff_latitude and dropoff_longitude.
        if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
            params.put("dropoff_latitude", String.valueOf(dropLat));
            params.put("dropoff_longitude", String.valueOf(dropLng));

        } else {
            params.put("dropoff_latitude", String.valueOf(pickupLat));
            params.put("dropoff_longitude", String.valueOf(pickupLng));

        }
        apiRequest.execute(params);
    }

    // Navigation bottom sheet
    private void showNavigationSheet(final String latitude, final String longitude) {
        final BottomSheetDialog navigationDialog = new BottomSheetDialog(this);
        final BottomSheetNavigateBinding navigateDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        navigationDialog.setContentView(navigateDialogBinding.getRoot());

        // Each option's listener gets the sheet and the coordinate strings, and the Waze and
        // Google Maps options use separate listener classes.
        navigateDialogBinding.tvWaze.setOnClickListener(new DropOffSheetClickListener(this, navigationDialog, latitude, longitude));

        navigateDialogBinding.tvGoogleMaps.setOnClickListener(new DropOffSheetOptionListener(this, navigationDialog, latitude, longitude));
        navigationDialog.show();
    }
}
