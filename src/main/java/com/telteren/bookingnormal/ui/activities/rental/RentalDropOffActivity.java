/*
 * Runs the screen for an ongoing rental ride. It loads ride details, marks the destination on a
 * Google map, and lets the user call, message, chat, navigate, add tolls, raise an SOS and
 * complete the trip. Socket events arrive through the event bus only while the activity is
 * started: they redraw the route when the driver position drifts more than 100 meters from it, and
 * they react to cancellations, completion and socket errors. Completing the trip sends distance
 * and path, summed from the local location table, either through the running ping service or
 * straight to the rental end API. Most steps hand off to listener and callback classes that
 * receive this activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityRentalDropOffBinding;
import app.databinding.BottomSheetNavigateBinding;
import app.events.AdminCancelEvent;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.events.OfflineTripEndEvent;
import app.events.RideCompletedEvent;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;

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

import app.resources.BaseActivity;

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

/**
 * Implements View.OnClickListener itself, so every view wired in setupListeners ends up in
 * onClick, which dispatches by view id.
 */
public class RentalDropOffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initMap requests a map only while this is null, and bindRideDetails skips the destination
     * marker while it is null.
     */
    GoogleMap googleMap;
    ActivityRentalDropOffBinding binding;
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    /**
     * Latest position from DriverLocationEvent; requestDirections uses it as the route origin and
     * moveCameraToBounds uses it as a bounds point.
     */
    LatLng driverLatLng;
    RideDetailAPIModel.User user;
    Polyline routePolyline;
    /**
     * Points of the current route; onDriverLocationUpdate tests each new position against them and
     * skips that test while this is null.
     */
    ArrayList<LatLng> routePoints;

    private final int requestCodeLocation = 1001;
    /**
     * onActivityResult reacts only to this request code.
     */
    private final int requestCodeSettings = 1000;
    private FusedLocationProviderClient locationClient;
    /**
     * One empty callback is shared by every requestLocationUpdates call here, so the fused client
     * keeps refreshing the fix that getLastLocation returns. onDestroy removes it, which stops all
     * of those requests at once.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    private double originLatitude;
    private double originLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    /**
     * Set once the camera has been fitted, so moveCameraToBounds moves the camera at most once per
     * activity instance.
     */
    private boolean cameraMoved;
    /**
     * onPause starts the floating widget only while this is true. It is cleared when leaving for
     * chat, on either cancellation and when the trip finishes, so no widget appears in those
     * cases.
     */
    private boolean floatingWidgetAllowed = true;
    private String pendingTripId = "";
    /**
     * Stays false until a directions request is actually sent. After that, location updates
     * request a new route only when the driver leaves the current one.
     */
    private boolean routeRequested = false;
    private Handler handler;
    private Runnable hideRunnable;
    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes the
     * activities already in the task, leaving this one as its root.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RentalDropOffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The requested animations are ignored; every caller gets the slide-in-from-top and
        // slide-out-to-bottom pair.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat screen is opened from the trip_id and passengerID extras before the layout is
        // set; this activity still builds its own UI underneath it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_rental_drop_off);
        // Order matters: setupListeners needs the binding set just above and creates the fused
        // location client that every later location call uses.
        setupListeners();
        initMap();
        ensurePingService();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending hideRunnable when a handler exists, and removes the shared location
        // callback so that updates started by the fetch, completion and SOS paths stop with the
        // activity.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Does nothing unless the draw_path_on_ride_enable preference is true and a ride is loaded.
     * The first update sends a directions request; later updates request a new route only when the
     * position leaves the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        Logger.debug("Socket onDriverLocationUpdate Event Bus");

        //Draw path only if draw_path_on_ride_enable is true in settings
        if (preferences.getBoolean("draw_path_on_ride_enable", false)) {
            if (ride != null) {
                //check if route requested.
                if (!routeRequested) {
                    //if route not requested then request it
                    driverLatLng = event.getLatLng();
                    // driverLatLng must be set before requestDirections, which uses it as the
                    // origin and sends nothing while it is null.
                    requestDirections();
                } else {
                    driverLatLng = event.getLatLng();
                    //if route already requested then check on every location update if driver off route by 100 meters if yes then request again of route.
                    if (routePoints != null && preferences.getTripStatus() != 4) {
                        // Geodesic check with a tolerance of 100, which PolyUtil measures in
                        // meters. A position 150 meters from every segment returns false and
                        // triggers a new request. The check is skipped while the stored trip
                        // status is 4.
                        boolean result = PolyUtil.isLocationOnPath(new LatLng(driverLatLng.latitude, driverLatLng.longitude), routePoints, true, 100.0);

                        //if driver is off the route then request again.
                        if (!result) {
                            requestDirections();
                        }
                    }
                }

            }
        }
    }

    /**
     * Resets the stored timer start to 0 and blocks the floating widget before the dialog appears,
     * so leaving the app afterwards does not start the widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.debug("Socket Cancelled Request By User Event Bus");
        preferences.setTimerStart(0L);
        floatingWidgetAllowed = false;
        showCancelDialog();
    }

    /**
     * Same reset as for a user cancel, but the admin dialog's OK button goes to
     * ExitToMainListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.debug("Socket Cancelled Request By Admin Event Bus");
        preferences.setTimerStart(0L);
        floatingWidgetAllowed = false;
        showAdminCancelDialog();
    }

    /**
     * Kept as a field so that a second user-cancel event, arriving while the dialog is showing,
     * does not stack another dialog.
     */
    Dialog cancelDialog;

    /**
     * <h2>showCancelDialog</h2>
     * <p>
     * This method is used to show cancel dialog if user cancel the ride request.
     * This is called Socket Cancel request by User
     * </p>
     **/
    private void showCancelDialog() {
        // Ride data is cleared on every call, even when the guard below then skips building a new
        // dialog.
        preferences.setRideAccepted(false);
        preferences.clearRideData();

        if (!(cancelDialog != null && cancelDialog.isShowing())) {
            cancelDialog = new Dialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancelDialog.setContentView(LayoutIds.dialog_booking_cancel);
            cancelDialog.findViewById(ViewIds.btnOk).setOnClickListener(new CloseDialogListener(this));
            // Not cancelable, so the OK button's CloseDialogListener is the only way out.
            cancelDialog.setCancelable(false);
            cancelDialog.show();
        }
    }

    /**
     * Has no threadMode, so greenrobot EventBus delivers it on the posting thread. Any exception
     * from finishing the trip is printed and swallowed, and the activity stays open.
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

    /**
     * <h2>showAdminCancelDialog</h2>
     * <p>
     * This method is used to show cancel dialog if admin cancels the ride request.
     * This is called Socket Cancel request by Admin
     * </p>
     **/
    private void showAdminCancelDialog() {
        preferences.setRideAccepted(false);
        preferences.clearRideData();

        // Builds a new dialog on each call. It is not cancelable, so OK is the only exit.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled_admin);
        builder.setMessage(StringIds.user_cancel_request_text_admin);
        builder.setPositiveButton(StringIds.str_Ok, new ExitToMainListener(this));
        builder.create().show();
    }

    /**
     * Requires ride and user to be set. Fills the screen from them, stores trip status 5 and ends
     * by requesting location permission. Coordinates arrive as strings, and Double.parseDouble
     * throws on text that is not a number.
     */
    final void bindRideDetails() {

        if (ride.getStatus() == 12)//cancelled by admin
        {
            floatingWidgetAllowed = false;
            showAdminCancelDialog();
        }
        preferences.setTripStatus(5);

        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());


        // A null destination text means there is no drop-off point: its layout is hidden and the
        // destination coordinates stay at 0.0. moveCameraToBounds skips them in that case by
        // repeating this same check.
        if (ride.getLocation().getDestination().getLocation() != null) {
            destinationLatitude = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
            destinationLongitude = Double.parseDouble(ride.getLocation().getDestination().getLongitude());
            binding.tvDropOffLocation.setText(ride.getLocation().getDestination().getLocation());
            //add marker dropoff points
            if (googleMap != null) {
                // The marker is added only if the map is already available when the details are
                // bound.
                googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location)).position(new LatLng(destinationLatitude, destinationLongitude)));
            } else {
                Logger.debug("Google Map Not Initialized Yet.");
            }
        } else {
            binding.destinationLayout.setVisibility(View.GONE);
            binding.tvDropOffLocation.setText(StringIds.drop_off_not_set);
        }

        // A null image path reaches the loader as an empty string.
        ImageLoader.loadImage(Glide.with(this), user.getImage() != null ? user.getImage() : "", binding.ivUser);


        // Joins first and last name with the space string resource between them.
        binding.tvUserName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));


        // The notes row is only ever made visible here, so with empty notes it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        requestLocationPermissions();
    }

    /* Location Permission  */
    private void requestLocationPermissions() {
        // Asks for fine and coarse location together; DropOffPermissionListener handles the
        // outcome.
        Dexter
                .withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new DropOffPermissionListener(this))
                .check();
    }

    /**
     * Fits the destination and the driver position into the screen once. If neither point is
     * known, LatLngBounds.Builder.build throws IllegalStateException; the catch swallows it and
     * cameraMoved stays false, so a later call can try again.
     */
    final void moveCameraToBounds() {
        if (cameraMoved) return;

        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (ride.getLocation().getDestination().getLocation() != null) {
                builder.include(new LatLng(destinationLatitude, destinationLongitude));
            }

            if (driverLatLng != null) {
                builder.include(driverLatLng);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // 40% of the screen width is used as padding on every side: a 1080-pixel-wide screen
            // gives 432 pixels, leaving 216 pixels across for the bounds.
            int padding = (int) (width * 0.40);

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            googleMap.moveCamera(cu);
            cameraMoved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupListeners() {
        // The fused location client is created here, so every location method relies on onCreate
        // having run this first.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        binding.llSOS.setOnClickListener(this);

        //Decide to show toll button base on the app prefs.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);

        // When the floating button is enabled, the service's static instanceCount is set and
        // overlay permission may be requested.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 7;
            showOverlayPermissionDialog();
        }
    }

    /* Rental Dropoff Detail */
    final void fetchTripDetail(String tripId) {
        // Posts trip_id to the rental/detail endpoint; DropOffRideDetailCallback handles the
        // response.
        ApiRequest request = new ApiRequest(this, "rental/detail");
        request.setCallback(new DropOffRideDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }


    /**
     * Shows only on API 23 and later, when drawing overlays is not yet allowed and the
     * ask_for_overlay preference (default true) is still on. Allow, not now and never ask each go
     * to a separate listener.
     */
    private void showOverlayPermissionDialog() {

        //Ask for overlay permission unless the user chose never to be asked
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(RentalDropOffActivity.this)) {

            if (preferences.getBoolean("ask_for_overlay", true)) {
                new AlertDialog.Builder(RentalDropOffActivity.this)
                        .setTitle("Requires overlay permission")
                        .setMessage("Please allow us to draw overlay permission to use floating type button")
                        .setPositiveButton("Allow", new DropOffOverlayPermissionAllowListener(RentalDropOffActivity.this))
                        .setNegativeButton("Not Now", new DropOffOverlayPermissionNotNowListener(RentalDropOffActivity.this))
                        .setNeutralButton("Never ask", new DropOffOverlayPermissionListener(RentalDropOffActivity.this))
                        .create().show();
            }
        }
    }

    /**
     * Animation length in milliseconds equals the height in dp: 600 pixels at density 3.0 give 200
     * ms. The arrow turns back from 180 to 0 degrees over 200 ms, and setFillAfter keeps its final
     * angle.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new CollapseAnimation(this, v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());

        binding.ivArrow.startAnimation(rotate);
    }

    /**
     * Measures the target height first, then shrinks the view to 1 pixel and makes it visible so
     * that ExpandAnimation can grow it from there. The divider appears at once, and the arrow
     * turns from 0 to 180 degrees.
     */
    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.tripInfoDivider.setVisibility(View.VISIBLE);

        Animation a = new ExpandAnimation(this, v, targetHeight);
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());

        binding.ivArrow.startAnimation(rotate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the settings result is OK and fine location is granted, the permission flow runs
        // again and the my-location layer is switched on. googleMap must already be set at this
        // point.
        if (requestCode == requestCodeSettings) {
            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermissions();
                    googleMap.setMyLocationEnabled(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Until ride details are loaded, any tap only refetches them using the stored ride id and
        // does nothing else.
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }

        int id = view.getId();
        if (id == ViewIds.ivCall) {
            dialDriver();
        } else if (id == ViewIds.ivToll) {
            showAddTollDialog();
        } else if (id == ViewIds.tvNavigate) {
            showNavigateSheet(ride.getLocation().getDestination().getLatitude(), ride.getLocation().getDestination().getLongitude());
        } else if (id == ViewIds.btnCompleteTrip) {
            completeTrip();
        } else if (id == ViewIds.llTripInfo && !ride.getIs_manual().equalsIgnoreCase("Y")) {
            if (binding.llTripDetails.isShown()) {
                collapse(binding.llTripDetails);
            } else {
                expand(binding.llTripDetails);
            }
        } else if (id == ViewIds.tvChat) {
            // Leaving for chat must not start the floating widget in onPause.
            floatingWidgetAllowed = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == ViewIds.tvMessage) {
            try {
                // Uses an sms: URI with the user's number. When no app can handle it, the catch
                // shows a message instead of letting the exception escape.
                Intent sms = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", user.getPhoneNo(), null));
                startActivity(sms);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                messageHelper.showMessage(binding.btnCompleteTrip, getString(StringIds.message_app_not_found));
            }
        } else if (id == ViewIds.llSOS) {
            viewSOSRequest();
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The dial code is followed directly by the phone number, and nothing happens while
     * user is null.
     */
    private void dialDriver() {
        if (user != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + user.getDialCode() + user.getPhoneNo()));
            startActivity(intent);
        }
    }

    /**
     * Deletes from the local location table with no selection, clears stored ride data, marks the
     * trip as not started and blocks the widget. Only then does it open payment for this ride id
     * and finish. ride must be non-null.
     */
    final void finishTripAndOpenPayment() {
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);
        preferences.clearRideData();
        preferences.setTripStarted(false);
        floatingWidgetAllowed = false;
        RentalPaymentInfoActivity.start(this, ride.getId());
        finish();
    }

    /**
     * Shared settings for every location path: updates every 10 s, never faster than every 5 s, at
     * high accuracy. checkLocationSettings checks this same request against the device settings.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    /**
     * The permission check only logs. A missing permission surfaces as a SecurityException from
     * the fused client, and its handler hides the progress indicator. DropOffLocationListener
     * receives the location together with tripId.
     */
    final void fetchLastLocation(String tripId) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }

        try {
            // Location updates are requested with an empty callback, and the last known location is
            // read right away. That result can still be null, so the listeners must handle it.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffLocationListener(this, tripId));
            task.addOnFailureListener(new DropOffLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Same pattern as fetchLastLocation, but its complete listener takes no trip id and failures
     * go to LocationErrorListener.
     */
    final void fetchLocationForCompletion() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffLocationCompleteListener(this));
            task.addOnFailureListener(new LocationErrorListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Builds its regex from the two counts. With 6 and 2 it is
     * [0-9]{0,5}+((\.[0-9]{0,1})?)||(\.)?, which matches up to five digits with an optional dot
     * and one decimal digit, an empty string, or a lone dot.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches the field's current text dest. Returning an empty string drops the inserted
            // characters, and returning null keeps them unchanged.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }

    /**
     * The dialog is stretched to full screen width at content height and opens with the soft
     * keyboard showing. The amount field uses DecimalDigitsInputFilter(6, 2), and OK hands the
     * field, its layout and the dialog to TollInputClickListener.
     */
    private void showAddTollDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(LayoutIds.dialog_add_toll);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (d.getWindow() != null) {

            d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            lp.copyFrom(d.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            d.getWindow().setAttributes(lp);
        }

        d.setCancelable(false);

        final EditText et = d.findViewById(ViewIds.etFare);
        et.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});

        final TextInputLayout til = d.findViewById(ViewIds.tilFare);
        d.findViewById(ViewIds.btnOk).setOnClickListener(new TollInputClickListener(this, et, til, d));
        d.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogDismissListener(this, d));
        d.setCancelable(false);
        d.show();
    }

    /**
     * Sends the trip id, the amount and the coordinates as strings to rental/addtolls;
     * TollPaymentCallback handles the reply.
     */
    final void addToll(final String tripId, final String amount, final LatLng location) {

        ApiRequest request = new ApiRequest(this, "rental/addtolls");
        request.setCallback(new TollPaymentCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("amount", amount);
        params.put("latitude", String.valueOf(location.latitude));
        params.put("longitude", String.valueOf(location.longitude));

        request.execute(params);
    }


    /**
     * Hides the keyboard using the window token of the view focused inside the dialog, and does
     * nothing when no view there has focus.
     */
    final void hideKeyboard(Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow() != null && dialog.getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(dialog.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Builds only the relative path and query, starting with json?, which Retrofit resolves
     * against DirectionsRequest.baseUrl. The key comes from the google_api_key preference, with
     * the bundled resource used when that is missing or empty. Origin (1.5, 2.5) and destination
     * (3.0, 4.0) give json?origin=1.5,2.5&destination=3.0,4.0&sensor=false&key= followed by the
     * key.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng destination) {
        String googleMapKey = preferences.getString("google_api_key", getString(common.CoreStrings.google_maps_key));
        if (TextUtils.isEmpty(googleMapKey)) {
            googleMapKey = getString(common.CoreStrings.google_maps_key);
        }

        String strParameters = "json?"
                + "origin=" + origin.latitude + "," + origin.longitude
                + "&" + "destination=" + destination.latitude + ","
                + destination.longitude + "&sensor=false" + "&key="
                + googleMapKey;

        return strParameters;
    }

    /**
     * Wraps the JSON in a RoutePolylineCallback bound to this activity and starts it with
     * execute().
     */
    @SuppressLint("StaticFieldLeak")
    final void postTripData(JSONObject object) {
        RoutePolylineCallback task = new RoutePolylineCallback(this, object);
        task.execute();
    }


    /**
     * Sends a request only when a ride, a driver position and a non-empty destination text all
     * exist; otherwise routeRequested stays false and the next location update tries again.
     * routeRequested is set before the call is enqueued, so from then on updates go to the
     * off-route check whatever the call returns.
     */
    private void requestDirections() {
        Logger.info("requestDirectionsInGoogle");

        //build retrofit baseUrl
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DirectionsRequest.baseUrl)
                .build();

        if (ride != null && driverLatLng != null && ride.getLocation().getDestination() != null && !TextUtils.isEmpty(ride.getLocation().getDestination().getLocation())) {
            String latitude = ride.getLocation().getDestination().getLatitude();
            String longitude = ride.getLocation().getDestination().getLongitude();
            routeRequested = true;

            //build api interface
            ApiInterface apiInterface = retrofit.create(ApiInterface.class);
            try {
                // The destination strings are parsed here. A parse exception is printed, and in
                // that case no call is enqueued.
                apiInterface.getMethod(buildDirectionsUrl(new LatLng(driverLatLng.latitude, driverLatLng.longitude), new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))))
                        .enqueue(new RentalDropOffFetchTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A bottom sheet offering Waze and Google Maps; each option's listener gets the sheet and the
     * destination strings.
     */
    private void showNavigateSheet(final String latitude, final String longitude) {
        final BottomSheetDialog sheet = new BottomSheetDialog(this);

        final BottomSheetNavigateBinding navigateBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        sheet.setContentView(navigateBinding.getRoot());

        navigateBinding.tvWaze.setOnClickListener(new NavigationOptionListener(this, sheet, latitude, longitude));

        navigateBinding.tvGoogleMaps.setOnClickListener(new ConfirmSheetClickListener(this, sheet, latitude, longitude));
        sheet.show();
    }

    /**
     * The google.navigation URI with mode=d asks for driving directions, and setPackage limits the
     * intent to the Google Maps app. If that app is missing, the exception is printed and nothing
     * opens.
     */
    final void openGoogleMapsNavigation(final String latitude, final String longitude) {
        try {

            String uri = "google.navigation:q=" + latitude + "," + longitude + "&mode=d";
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Waze deep link; when no app handles it, ActivityNotFoundException leads to the
     * store page for the Waze package instead.
     */
    final void openWazeNavigation(final String latitude, final String longitude) {
        try {
            String url = "waze://" + "?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /**
     * Unlike the other location paths, this returns early without fine location permission.
     * Otherwise it starts the shared updates and hands the last known location to
     * CurrentLocationListener.
     */
    private void viewSOSRequest() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Checked");
            return;
        }
        //Location permission successfully initialized.


        LocationRequest mLocationRequest = createLocationRequest();
        locationClient.requestLocationUpdates(mLocationRequest, locationUpdatesCallback, Looper.getMainLooper());
        Task<Location> task = locationClient.getLastLocation();
        task.addOnCompleteListener(new CurrentLocationListener(this));
    }

    /**
     * Reads only the last known location, without starting updates; FetchLocationListener and
     * FetchLocationFailureListener take the result.
     */
    private void completeTrip() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Permission Check");
        }
        try {

            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new FetchLocationListener(this));
            task.addOnFailureListener(new FetchLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Sums the distance column over this ride's rows in the local table and divides by 1000, so
     * rows of 1200 and 800 return 2.0. A null cursor or a cursor with no rows returns 0.0.
     */
    private double getTripDistance() {
        String[] projection = {"sum(distance)"};
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table1Uri, projection,
                "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            double distance = cursor.getDouble(0);
            cursor.close();
            return distance / 1000;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0.0;
        }
    }

    /**
     * Joins each stored point as latitude,longitude and separates points with |: (1.0, 2.0) and
     * (3.0, 4.0) give 1.0,2.0|3.0,4.0. No rows give an empty string, and an exception mid-loop
     * keeps the points read so far.
     */
    private String getTripPath() {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = getContentResolver().query(
                YelowTaxiDBProvider.table1Uri, null,
                "trip_id=?",
                new String[]{String.valueOf(ride.getId())}, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));

                    stringBuilder.append(latitude).append(",").append(longitude).append("|");
                } while (cursor.moveToNext());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }

        }
        // Removes the separator appended after the last point.
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '|') {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }

        return stringBuilder.toString();
    }

    /*PING SERVICE*/
    public void ensurePingService() {
        // Starts PingService only when AppUtils reports it is not running.
        final boolean isAlreadyRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.debug("Server Running : " + isAlreadyRunning);

        if (!isAlreadyRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    /* Map Initialized */
    public void initMap() { //init map only if not initialized
        // Requests the map only while none is held; DropOffMapReadyCallback receives it
        // asynchronously.
        if (googleMap == null) {
            ((MapFragment) getFragmentManager()
                    .findFragmentById(ViewIds.map)).getMapAsync(new DropOffMapReadyCallback(this));
        }
    }

    public void showGoToSettingsDialog() {
        // The positive button goes to DropOffRetryClickListener and the negative one to
        // DropOffDismissClickListener.
        new AlertDialog.Builder(RentalDropOffActivity.this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new DropOffRetryClickListener(this))
                .setNegativeButton(StringIds.str_cancel, new DropOffDismissClickListener(this))
                .show();
    }

    /**
     * Asks whether the device settings satisfy the shared high-accuracy request; success and
     * failure go to separate listeners.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(createLocationRequest());

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new DropOffLocationSettingsSuccessListener(this));
        task.addOnFailureListener(new DropOffResolutionFailureListener(this));
    }

    /**
     * Builds the trip-end payload, with distance and path taken from the local table. When
     * PingService is running, the payload is posted as an OfflineTripEndEvent; otherwise endTrip
     * calls rental/end directly. hideProgress is called later by onRideCompleted, and by
     * onSocketError for types other than 4.
     */
    final void queueTripEnd(String tripId, String dropOffLocation, LatLng dropOff) {
        try {
            JSONObject object = new JSONObject();

            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            object.put("trip_id", tripId);
            object.put("distance", String.valueOf(getTripDistance()));
            object.put("trip_path", getTripPath());
            object.put("dropoff_location", dropOffLocation);
            object.put("dropoff_latitude", String.valueOf(dropOff.latitude));
            object.put("dropoff_longitude", String.valueOf(dropOff.longitude));
            object.put("currency", CurrencyUtils.getCurrency(preferences));

            if (AppUtils.isServiceRunning(this, PingService.class)) {
                //send the trip end through the running ping service
                OfflineTripEndEvent event = new OfflineTripEndEvent(object.toString());
                EventBus.getInstance().post(event);
            } else {
                endTrip(tripId, dropOffLocation, dropOff);
            }

            // Runs after either branch; any exception thrown earlier skips it.
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type 4 message carries a trip-end payload as a JSON string under message, which is parsed
     * and sent through endTrip. Any other type hides progress and shows the raw message text.
     * Malformed JSON is printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.debug("Socket On SocketError Event Bus");
        String message = event.getMessage();
        if (message != null) {

            try {
                final JSONObject object = new JSONObject(message);

                int type = object.getInt("type");
                if (type == 4) {
                    JSONObject jsonObject = new JSONObject(event.getMessage());

                    JSONObject messages = new JSONObject(jsonObject.getString("message"));
                    String trip_id = messages.getString("trip_id");
                    String dropoff_location = messages.getString("dropoff_location");
                    double latitude = Double.parseDouble(messages.getString("dropoff_latitude"));
                    double longitude = Double.parseDouble(messages.getString("dropoff_longitude"));
                    LatLng dropoff = new LatLng(latitude, longitude);

                    endTrip(trip_id, dropoff_location, dropoff);
                } else {
                    hideProgress();
                    messageHelper.showMessage(binding.getRoot(), message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sends the same fields as queueTripEnd's JSON, as request parameters to rental/end. Distance
     * and path are recomputed from the local table when this is called, and DropOffRequestCallback
     * handles the reply.
     */
    private void endTrip(String tripId, String dropOffLocation, LatLng dropOff) {
        ApiRequest request = new ApiRequest(this, "rental/end");
        request.setCallback(new DropOffRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        params.put("distance", String.valueOf(getTripDistance()));
        params.put("trip_path", getTripPath());
        params.put("dropoff_location", dropOffLocation);
        params.put("dropoff_latitude", String.valueOf(dropOff.latitude));
        params.put("dropoff_longitude", String.valueOf(dropOff.longitude));
        params.put("currency", CurrencyUtils.getCurrency(preferences));

        request.execute(params);
    }


    /**
     * trip_type is included only when rideDetail is set, and the address text is sent as both
     * comment and address.
     */
    final void sendSosRequest(double sosLatitude, double sosLongitude, String address) {

        ApiRequest request = new ApiRequest(this, "user/sos");
        request.setCallback(new SosMessageCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", ride.getId());
        if (rideDetail != null) {
            params.put("trip_type", String.valueOf(rideDetail.getRide().getType()));
        }
        params.put("comment", address);
        params.put("latitude", String.valueOf(sosLatitude));
        params.put("longitude", String.valueOf(sosLongitude));
        params.put("address", address);
        request.execute(params);
    }

    /**
     * Reads trip_id and passengerID from getIntent(), which onNewIntent updates before calling
     * here.
     */
    private void openChatFromNotification() {
        floatingWidgetAllowed = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() still returns the original intent after a new one arrives, so the new extras
        // are copied onto it for openChatFromNotification to read.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));

        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The floating widget service starts only when allowed, on API 23 or later, with overlay
        // permission; onResume stops it again. The connection manager pauses at the same time.
        if (floatingWidgetAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startService(new Intent(RentalDropOffActivity.this, FloatingWidgetService.class));
        }
        ConnectionManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the widget started in onPause so that it does not stay up over this screen.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionManager.resume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means socket events reach this
        // activity only while it is started. The isRegistered checks avoid the error greenrobot
        // EventBus raises on a second registration of the same subscriber.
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
}
