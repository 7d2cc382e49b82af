/*
 * Runs the drop-off stage of a corporate trip. It shows the passenger, destination and notes,
 * keeps a map route in step with driver location events, and ends the trip with the distance and
 * path taken from the local trip table. Control starts in onCreate, which sets up the views, the
 * map and the ping service, and continues through the click handlers. Map, location, permission
 * and network results come back through helper listener objects that are handed this activity.
 * Event bus subscribers are registered only between onStart and onStop, and they react to
 * cancellations, location updates, completion and socket errors. The ride, user and map fields and
 * the flags tripActive, routeRequested and boundsFitted carry state between these paths.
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
import android.database.Cursor;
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

import app.R;
import app.databinding.ActivityDropOffBinding;
import app.databinding.BottomSheetNavigateBinding;
import app.events.AdminCancelEvent;
import app.events.EventBus;
import app.events.CorporateEndRideEvent;
import app.events.DriverLocationEvent;
import app.events.RideCompletedEvent;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;
import app.resources.BaseActivity;

import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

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
 * Holds the ride, its user and the map for the whole drop-off screen. Most handlers read ride
 * without a null check, so ride has to be loaded before they run; onClick guards this by fetching
 * trip details when ride is still null.
 */
public class CorporateDropOffActivity extends BaseActivity implements View.OnClickListener {

    ActivityDropOffBinding binding;
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    GoogleMap map;
    /**
     * Created by scheduleDelayedTask and cleared of its pending runnable in onDestroy, so a
     * countdown cannot outlive the activity.
     */
    Handler handler;
    private Runnable delayedRunnable;
    private FusedLocationProviderClient locationClient;
    /**
     * A no-op callback. It is registered with requestLocationUpdates so the fused provider keeps
     * producing fixes, and the same instance is removed in onDestroy; a new instance each time
     * could not be unregistered.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    LatLng driverLocation;

    /**
     * Origin and destination stay 0 until showRideDetails parses them from the ride;
     * fetchTimeDistance and fitMapToRoute read these cached values instead of the ride's strings.
     */
    private double originLatitude = 0;
    private double originLongitude = 0;
    private double destinationLatitude = 0;
    private double destinationLongitude = 0;
    /**
     * One-shot guard: once the camera has been fitted, later calls to fitMapToRoute return at
     * once, so they do not fight with the user's panning or zooming.
     */
    private boolean boundsFitted = false;

    Dialog cancelDialog;
    Polyline routePolyline;
    /**
     * Stays null until a route is stored. While it is null, onDriverLocationUpdate skips the
     * off-route check entirely.
     */
    ArrayList<LatLng> routePoints;
    private final int locationRequestCode = 1001;
    /**
     * Compared against the request code in onActivityResult, so only a result from the
     * location-settings resolution re-runs the permission flow.
     */
    private final int settingsRequestCode = 1000;
    /**
     * While true, onPause starts the floating widget service. Every path that leaves the trip on
     * purpose (chat, cancellation, finishing) clears it first, so the widget is not shown in those
     * cases.
     */
    private boolean tripActive = true;
    /**
     * Set by requestDirections just before the call is queued. After that, location events take
     * the off-route branch instead of asking for a fresh route on every update.
     */
    private boolean routeRequested = false;

    /**
     * The ride is marked inactive and its stored data cleared before the visibility check. A
     * second cancellation event therefore still clears preferences, but it does not stack a second
     * dialog.
     */
    private void showCancelDialog() {
        preferences.setRideActive(false);
        preferences.clearRideData();
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }

        cancelDialog = new Dialog(this);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_booking_cancel);
        View btnOk = cancelDialog.findViewById(R.id.btnOk);

        // The dialog cannot be cancelled, so this OK listener is the only way out of it.
        btnOk.setOnClickListener(new DropOffDismissClickListener(this));

        cancelDialog.setCancelable(false);
        cancelDialog.show();
    }

    /**
     * Fills the screen from the loaded ride. A ride with status 12 is treated like an admin
     * cancellation: the cancelled alert is raised, but the rest of the screen is still filled.
     * Trip status 5 is stored in preferences. Manual rides ("Y") show a guest with no passenger
     * info, chat or destination parsing. Other rides parse the destination and put a marker on it
     * only if the map is already ready; otherwise the marker is skipped, not retried. The method
     * ends by starting the location permission flow.
     */
    @SuppressLint("SetTextI18n")
    final void showRideDetails() {
        if (ride.getStatus() == 12) {
            tripActive = false;
            showRequestCancelledAlert();
        }
        binding.llActions.setVisibility(View.INVISIBLE);
        preferences.setTripStatus(5);
        // Double.parseDouble throws on a null or non-numeric coordinate string; nothing here
        // catches that.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());

        if (ride.getIs_manual().equalsIgnoreCase("Y")) {
            binding.tvPassengerName.setText(R.string.guest);
            binding.llPassengerInfo.setVisibility(View.GONE);
            binding.tvChat.setVisibility(View.GONE);
        } else {
            if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
                destinationLatitude = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
                destinationLongitude = Double.parseDouble(ride.getLocation().getDestination().getLongitude());
                binding.tvDestination.setText(ride.getLocation().getDestination().getLocation());

                if (map != null) {
                    map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)).position(new LatLng(destinationLatitude, destinationLongitude)));
                } else {
                    Logger.info("Google Map Not Initialized Yet.");
                }
            } else {
                binding.llDestination.setVisibility(View.GONE);
                binding.tvDestination.setText(R.string.drop_off_not_set);
            }

            // An empty string is passed when the user has no image, so the loader always gets a
            // non-null path.
            ImageLoader.loadImage(Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivPassenger);
            binding.tvPassengerName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(R.string.space), user.getLastName()));
        }


        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        // Must run after the coordinates above are set, because the location flow that follows can
        // use them for route and time/distance requests.
        requestLocationPermission();
    }


    /**
     * The location client is created here, before any method that calls locationClient, so
     * setupViews has to run before the location, SOS and trip-completion paths.
     */
    private void setupViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.llSOS.setOnClickListener(this);

        // The toll button is shown unless the stored flag is explicitly false.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);

        // Floating Button
        if (preferences.getBoolean("floating_button_enabled", false)) {
            // The widget instance count is set before the overlay permission is requested. The
            // service is started only later, in onPause.
            FloatingWidgetService.instanceCount = 10;
            askOverlayPermission();
        }

    }

    /**
     * Retrofit is given only the directions base URL; buildDirectionsUrl supplies the relative
     * path and query. No request is made unless the ride, a driver location and a named
     * destination are all present. Any exception while parsing the destination or queueing the
     * call is only logged.
     */
    private void requestDirections() {
        Logger.debug("requestDirectionsInGoogle");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build();
        if (ride != null && driverLocation != null && ride.getLocation().getDestination() != null && !TextUtils.isEmpty(ride.getLocation().getDestination().getLocation())) {
            String lat2 = ride.getLocation().getDestination().getLatitude();
            String lon2 = ride.getLocation().getDestination().getLongitude();

            // Set before the call is queued, so the flag is true even if the call later fails.
            routeRequested = true;
            ApiInterface method = retrofit.create(ApiInterface.class);
            try {
                method.getMethod(buildDirectionsUrl(new LatLng(driverLocation.latitude, driverLocation.longitude), new LatLng(Double.parseDouble(lat2), Double.parseDouble(lon2))))
                        .enqueue(new DropOffFetchTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a toll-entry dialog that opens with the keyboard showing and spans the full screen
     * width. The amount field is limited by DecimalInputFilter(6, 2). The OK listener is given the
     * field, its layout and the dialog, so it can validate and close the dialog itself.
     */
    private void showTollDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_toll);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        dialog.setCancelable(false);

        EditText etFare = dialog.findViewById(R.id.etFare);
        // With 6 and 2, the filter allows up to five whole digits and one decimal digit in the
        // text checked.
        etFare.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});

        TextInputLayout tilFare = dialog.findViewById(R.id.tilFare);
        View btnOk = dialog.findViewById(R.id.btnOk);
        View btnCancel = dialog.findViewById(R.id.btnCancel);

        btnOk.setOnClickListener(new DropOffTollAddListener(this, etFare, tilFare, dialog));

        btnCancel.setOnClickListener(new DropOffDialogDismissListener(this, dialog));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Accepts or rejects an edit by matching the text already in the field (dest), not the result
     * after the edit. Returning null keeps the edit and returning "" drops it.
     */
    class DecimalInputFilter implements InputFilter {

        Pattern pattern;

        DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (6, 2) the pattern becomes [0-9]{0,5}+((\.[0-9]{0,1})?)||(\.)? . The possessive
            // digit group accepts "12345" or "12345.6", but no match is possible for "123456". The
            // empty alternative also accepts an empty field, and the last alternative accepts a
            // lone ".".
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Example: with "12345" in the field, typing "6" is kept because "12345" matches. With
            // "123456" now in the field, the next keystroke is dropped.
            Matcher matcher = pattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * Stored ride data is cleared before the alert appears. The alert cannot be cancelled, so the
     * ride is gone even if the user never taps OK.
     */
    private void showRequestCancelledAlert() {
        preferences.setRideActive(false);
        preferences.clearRideData();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setTitle(R.string.request_cancelled_admin);
        builder.setMessage(R.string.user_cancel_request_text_admin);
        builder.setPositiveButton(R.string.str_Ok, new DropOffExitDialogListener(this));

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The animation runs for one millisecond per density-independent pixel of height. For example,
     * 300 px at density 2.0 gives 150 ms. The arrow rotates back from 180 to 0 degrees over 200 ms
     * and keeps its final angle.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new DropOffCollapseAnimation(this, v, initialHeight);
        // A view with zero measured height gets a zero duration, so it collapses immediately.
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        RotateAnimation anim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        binding.ivArrow.startAnimation(anim);
    }

    /**
     * The view is measured first to get its full target height. It is then shrunk to 1 px and made
     * visible, so the animation grows it from almost nothing instead of flashing at full size. The
     * duration uses the same px/density rule as collapse.
     */
    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // A height of 1 rather than 0 is used, since a 0 height can leave a view unlaid-out, so
        // the animation would have nothing to grow.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.llDetailsWrapper.setVisibility(View.VISIBLE);
        Animation a = new DropOffExpandAnimation(this, v, targetHeight);
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        final RotateAnimation anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        binding.ivArrow.startAnimation(anim);
    }

    /**
     * Runs only when the location-settings resolution returns RESULT_OK and fine location is
     * granted. It restarts the permission flow and turns on the map's own location layer. The map
     * must already be ready at that point.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == settingsRequestCode && resultCode == RESULT_OK) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                map.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * The stored timer start is reset and tripActive cleared before the alert, so backgrounding
     * the app from the alert does not start the floating widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.info("Socket Cancelled Request By Admin Event Bus");
        preferences.setTimerStart(0);
        tripActive = false;
        showRequestCancelledAlert();
    }

    /**
     * Same reset as the admin case, but the user cancellation shows the simpler cancel dialog
     * instead of the admin alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.info("Socket Cancelled Request By User Event Bus");
        preferences.setTimerStart(0);
        tripActive = false;
        showCancelDialog();
    }

    /**
     * Every button goes through this one handler, which dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        // While the ride is not loaded, any click only re-fetches trip details for the stored ride
        // id. The click itself is not replayed afterwards.
        if (ride == null) {
            fetchTripDetails(String.valueOf(preferences.getRideId()));
            return;
        }
        final int id = v.getId();

        if (id == R.id.ivCall) {
            callPassenger();
        } else if (id == R.id.ivToll) {
            showTollDialog();
        } else if (id == R.id.tvNavigate) {
            showNavigateSheet(ride.getLocation().getDestination().getLatitude(), ride.getLocation().getDestination().getLongitude());
        } else if (id == R.id.btnCompleteTrip) {
            checkLocationBeforeComplete();
        } else if (id == R.id.llTripInfo) {
            if (!ride.getIs_manual().equalsIgnoreCase("Y")) {
                if (binding.llTripDetails.isShown()) {
                    collapse(binding.llTripDetails);
                } else {
                    expand(binding.llTripDetails);
                }
            }
        } else if (id == R.id.tvChat) {
            // Cleared before chat opens, so the pause caused by leaving for chat does not start
            // the floating widget.
            tripActive = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == R.id.tvMessage) {
            try {
                // Opens an SMS composer addressed to the passenger. If no app handles sms URIs, a
                // message is shown instead of crashing.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", user.getPhoneNo(), null));
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                messageHelper.showMessage(binding.tvMessage, getString(R.string.message_app_not_found));
            }
        } else if (id == R.id.llSOS) {
            triggerSos();
        }
    }

    /**
     * The notification check runs before the layout is set, so a chat launched from a notification
     * starts before this screen's views, map and ping service are prepared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drop_off);
        setupViews();
        initMap();
        startPingServiceIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown callbacks and the keep-alive location request are removed so neither
        // runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(delayedRunnable);
        }
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Path drawing only runs when the stored flag enables it and a ride is loaded. The first
     * location update asks for a route. Later updates store the location and ask again only when
     * the driver is more than 100 metres from the stored route, measured along geodesic segments.
     * No off-route check runs while trip status is 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        Logger.info("Socket onDriverLocationUpdate Event Bus");

        if (preferences.getBoolean("draw_path_on_ride_enable", false) && ride != null) {

            if (!routeRequested) {
                // The location must be stored before requestDirections, which reads driverLocation
                // as the route origin.
                driverLocation = event.getLatLng();
                // Creating Polyline Points.
                requestDirections();
            } else {
                driverLocation = event.getLatLng();
                if (routePoints != null) {
                    if (preferences.getTripStatus() != 4) {
                        // Re-request the route once the driver leaves the current one
                        if (!PolyUtil.isLocationOnPath(driverLocation, routePoints, true, 100)) {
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
        // The new trip and passenger ids are copied into the current intent, because
        // openChatFromNotification reads them from getIntent().
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));

        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    /**
     * The floating widget starts only while the trip is active and, on Android M and later, only
     * if overlay permission is already granted. Below M the widget is never started here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (tripActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
            }
        }
        // Called whether or not the widget started, so the connection always pauses together with
        // the activity.
        ConnectionManager.pause();
    }

    /**
     * Stops any floating widget left from onPause, so the widget and this screen are not shown at
     * the same time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionManager.resume();
    }

    /**
     * Unlike the other subscribers, no thread mode is given here, even though it touches the UI.
     * Any failure in finishing the trip is logged and leaves the screen open.
     */
    @Subscribe
    public void onRideCompleted(RideCompletedEvent event) {
        hideProgress();
        try {
            finishTrip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The socket error message is itself JSON. Any "type" other than 4 is shown to the user as raw
     * text. Type 4 carries a nested JSON string under "message" with trip_id and drop-off fields,
     * and that trip is ended through the corporate/end API. A malformed payload raises
     * JSONException, which is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.info("Socket On SocketError Event Bus");

        try {
            String message = event.getMessage();
            if (message != null) {
                JSONObject jsonObject = new JSONObject(event.getMessage());
                if (jsonObject.getInt("type") != 4) {
                    hideProgress();
                    messageHelper.showMessage(binding.getRoot(), message);
                } else {
                    // The outer object is parsed again here and then its "message" string is
                    // parsed as JSON. For example, {"type":4,"message":"{\"trip_id\":\"7\",...}"}
                    // yields an inner object read for the trip and drop-off values.
                    jsonObject = new JSONObject(event.getMessage());
                    jsonObject = new JSONObject(jsonObject.getString("message"));
                    String tripID = jsonObject.getString("trip_id");
                    String address = jsonObject.getString("dropoff_location");
                    double latitude = Double.parseDouble(jsonObject.getString("dropoff_latitude"));
                    double longitude = Double.parseDouble(jsonObject.getString("dropoff_longitude"));
                    endCorporateTrip(tripID, address, new LatLng(latitude, longitude));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registering here and unregistering in onStop means events posted while the activity is
     * stopped are not delivered to it. The isRegistered checks prevent registering twice.
     */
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
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
    }

    /**
     * The requested animations are ignored, and every transition on this activity slides in from
     * the top and out at the bottom.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * Sends the end-of-trip request to corporate/end with the drop-off point. Distance and path
     * are read from the local trip table at call time, so they must be read before finishTrip
     * deletes that table.
     */
    final void endCorporateTrip(String tripID, String address, LatLng latLng) {
        ApiRequest request = new ApiRequest(this, "corporate/end");
        request.setCallback(new CorporateDropOffNetworkListener(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        params.put("distance", String.valueOf(getTripDistance()));
        params.put("trip_path", buildTripPath());
        params.put("dropoff_location", address);
        params.put("dropoff_latitude", String.valueOf(latLng.latitude));
        params.put("dropoff_longitude", String.valueOf(latLng.longitude));
        // Currency is resolved from preferences at call time and sent with the request.
        params.put("currency", CurrencyUtils.getCurrency(preferences));

        request.execute(params);
    }

    /**
     * The result is handled by DropOffRideDetailCallback. This is the only fetch path used when
     * onClick finds no ride.
     */
    final void fetchTripDetails(String tripID) {
        ApiRequest request = new ApiRequest(this, "corporate/detail");
        request.setCallback(new DropOffRideDetailCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);

        request.execute(params);
    }

    /**
     * Only on Android M and later, without overlay permission, and while the "ask_for_overlay"
     * preference is not false. It offers Allow, Not Now and Never ask, each with its own listener.
     */
    private void askOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            if (preferences.getBoolean("ask_for_overlay", true)) {
                new AlertDialog.Builder(this).setTitle("Requires overlay permission").setMessage("Please allow us to draw overlay permission to use floating type button").setPositiveButton("Allow", new DropOffOverlayAllowedListener(this)).setNegativeButton("Not Now", new DropOffEmptyDialogListener(this)).setNeutralButton("Never ask", new DropOffOverlayDeniedListener(this)).create().show();
            }
        }
    }

    /**
     * Reads the trip and passenger ids from getIntent(), which onNewIntent refreshes before
     * calling this.
     */
    private void openChatFromNotification() {
        tripActive = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Sums the distance column over the rows for this ride and divides the sum by 1000. For
     * example, rows of 1200 and 1300 give 2500 / 1000 = 2.5. A null cursor or a cursor with no
     * rows gives 0, and the cursor is closed on every path.
     */
    private double getTripDistance() {
        Uri uri = YelowTaxiDBProvider.table1Uri;
        String[] projection = {"sum(distance)"};
        String selection = "trip_id=?";
        String[] selectionArge = {String.valueOf(ride.getId())};

        Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArge, null);

        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();
            double distanceTraveled = cursor.getDouble(0) / 1000;
            cursor.close();
            return distanceTraveled;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }

    /**
     * Opens the dialer with the number pre-filled rather than placing the call, so no call
     * permission is needed. The click does nothing while user is null.
     */
    private void callPassenger() {
        if (user != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + user.getPhoneNo()));
            startActivity(intent);
        }
    }

    /**
     * Local trip rows are deleted before moving on, so the distance and path must already have
     * been sent. The next screen gets the ride id, and this activity then finishes.
     */
    final void finishTrip() {
        // A null selection deletes every row in the table, not just the rows for this ride.
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);
        preferences.clearRideData();
        preferences.setTripStarted(false);
        tripActive = false;
        CorporatePaymentInfoActivity.start(this, ride.getId());
        finish();
    }


    /**
     * Shared by the current-location, SOS, completion and settings paths. It asks for a fix every
     * 10 s, at most every 5 s, with high accuracy.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * The permission check only logs. Without permission, the fused client throws
     * SecurityException, which is caught, hides the progress indicator and is logged.
     */
    final void fetchCurrentLocation() {

        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Check");
        }
        try {
            LocationRequest locationRequest = createLocationRequest();

            // Passing an empty callback only keeps the fused provider active, so that
            // getLastLocation below has a recent fix.
            locationClient.requestLocationUpdates(locationRequest, locationUpdatesCallback, Looper.getMainLooper());

            // The last known location is delivered to the completion listener. A failure of the
            // task goes to the separate failure listener.
            Task<android.location.Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new DropOffLocationCompleteListener(this));
            lastLocation.addOnFailureListener(new DropOffNetworkFailureListener(this));
        } catch (SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * Unlike the other location paths, this returns early without fine-location permission, so the
     * SOS call is never reached in that case. With permission, the last location goes to
     * LocationResultListener.
     */
    private void triggerSos() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Checked");
            return;
        }

        locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());

        Task<android.location.Location> lastLocation = locationClient.getLastLocation();
        lastLocation.addOnCompleteListener(new LocationResultListener(this));
    }

    /**
     * Reads only the last known location, with no update request first. The result goes to a
     * listener that resolves the address before the trip is completed.
     */
    private void checkLocationBeforeComplete() {

        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Check");
        }
        try {
            Task<android.location.Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new DropOffGeocodeLocationListener(this));
            lastLocation.addOnFailureListener(new DropOffFailureListener(this));
        } catch (SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * Joins this ride's logged points into "lat,lng|lat,lng". Row order is whatever the provider
     * returns. If reading a column fails partway, the points read so far are kept.
     */
    private String buildTripPath() {

        StringBuilder tripPath = new StringBuilder();

        Uri uri = YelowTaxiDBProvider.table1Uri;
        String selection = "trip_id=?";
        String[] selectionArgs = {String.valueOf(ride.getId())};

        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    // Example: rows (1.5, 2.5) and (3.0, 4.0) build "1.5,2.5|3.0,4.0|". The
                    // trailing "|" is removed below.
                    tripPath.append(latitude).append(",").append(longitude).append("|");
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        // Clean Trip Path String:
        if (!TextUtils.isEmpty(tripPath.toString()) && (tripPath.length() > 0) && (tripPath.charAt(tripPath.length() - 1) == '|')) {
            // Only a trailing separator is removed; an empty path stays "".
            tripPath = new StringBuilder(tripPath.substring(0, tripPath.length() - 1));
        }

        return tripPath.toString();
    }

    /**
     * Fine and coarse location are requested together, and the outcome is handled by
     * CorporateDropOffPermissionListener.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new CorporateDropOffPermissionListener(this)).check();
    }

    /**
     * Fits the camera around the destination and the driver, then never again. If neither point is
     * known, LatLngBounds.Builder.build throws; the exception is caught and boundsFitted stays
     * false, so a later call can try again.
     */
    final void fitMapToRoute() {
        if (boundsFitted) {
            return;
        }

        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (ride.getLocation().getDestination().getLocation() != null) {
                builder.include(new LatLng(destinationLatitude, destinationLongitude));
            }
            if (driverLocation != null) {
                builder.include(driverLocation);
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The padding is 40% of the screen width on every side. For example, 1080 px gives 432
            // px.
            int padding = (int) (width * 0.40);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cu);
            boundsFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks first so that repeated openings of this screen do not start a second ping service.
     */
    public void startPingServiceIfNeeded() {
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.info("Server Running : " + isServiceRunning);

        if (isServiceRunning) {
            return;
        }

        startService(new Intent(this, PingService.class));
    }

    /**
     * getMapAsync delivers the map later through DropOffMapReadyCallback. Until then map is null,
     * and code that adds markers skips them.
     */
    public void initMap() {
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new DropOffMapReadyCallback(this));
        }
    }

    /**
     * The positive button retries toward the permission settings and the negative button only
     * dismisses the dialog.
     */
    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.go_permission_settings).setPositiveButton(R.string.str_go_settings, new CorporateDropOffRetryListener(this)).setNegativeButton(R.string.str_cancel, new CorporateDropOffDismissListener(this)).show();
    }

    /**
     * Checks the device settings against the same request used for location updates. Success and
     * failure are passed to separate listeners; the failure listener is given the resolution case.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());

        SettingsClient settingClient = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = settingClient.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new CorporateDropOffLocationListener(this));

        task.addOnFailureListener(new DropOffResolutionFailureListener(this));
    }

    /**
     * Route drawing is handed to a background task built from the directions JSON.
     */
    @SuppressLint("StaticFieldLeak")
    final void submitLocationsAsync(JSONObject jsonObject) {
        new CorporateRouteDrawer(this, jsonObject).execute();
    }

    // Ends the trip over the socket while the ping service runs, otherwise through the API
    final void addTolls(String tripId, String address, LatLng latLng) {

        // The same end-of-trip fields as endCorporateTrip are built as JSON, plus company_id. The
        // JSON object is sent only on the socket path; the API fallback rebuilds its parameters
        // from scratch.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            jsonObject.put("trip_id", tripId);
            jsonObject.put("distance", String.valueOf(getTripDistance()));
            jsonObject.put("trip_path", buildTripPath());
            jsonObject.put("dropoff_location", address);
            jsonObject.put("dropoff_latitude", String.valueOf(latLng.latitude));
            jsonObject.put("dropoff_longitude", String.valueOf(latLng.longitude));
            jsonObject.put("currency", CurrencyUtils.getCurrency(preferences));

            // Whether the ping service is running decides the channel: the end event goes to the
            // event bus, or the API is called directly.
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                CorporateEndRideEvent event = new CorporateEndRideEvent(jsonObject.toString());
                EventBus.getInstance().post(event);
            } else {
                endCorporateTrip(tripId, address, latLng);
            }

            // Progress is shown after the request is started, on both paths, so the completion or
            // error handler has to hide it.
            showProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports an SOS with the driver's coordinates and resolved address. The address is sent both
     * as the comment and as the address field.
     */
    final void sendSosRequest(double latitude, double longitude, String address) {
        ApiRequest request = new ApiRequest(this, "user/sos");
        request.setCallback(new SosCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", ride.getId());

        // trip_type is sent only when the full ride detail model is loaded.
        if (rideDetail != null) {
            params.put("trip_type", String.valueOf(rideDetail.getRide().getType()));
        }

        params.put("comment", address);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);

        request.execute(params);
    }

    /**
     * Ends a manual trip through manualtrip/end with the same distance and path fields as the
     * corporate end, but without currency.
     */
    final void endManualTrip(String tripId, String address, LatLng latLng) {
        ApiRequest request = new ApiRequest(this, "manualtrip/end");
        request.setCallback(new DropOffRequestCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("distance", String.valueOf(getTripDistance()));
        params.put("trip_path", buildTripPath());
        params.put("dropoff_location", address);
        params.put("dropoff_latitude", String.valueOf(latLng.latitude));
        params.put("dropoff_longitude", String.valueOf(latLng.longitude));

        request.execute(params);
    }

    /**
     * Keeps location updates flowing and then reads the last known location. The listener receives
     * the trip id so it can end that specific trip once the address is resolved.
     */
    final void fetchLocationThenEnd(String tripId) {

        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Check");
        }
        try {
            LocationRequest locationRequest = createLocationRequest();

            locationClient.requestLocationUpdates(locationRequest, locationUpdatesCallback, Looper.getMainLooper());

            Task<android.location.Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new DropOffAddressLookupListener(this, tripId));
            lastLocation.addOnFailureListener(new DropOffFailureToastListener(this));
        } catch (SecurityException exception) {
            hideProgress();
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    /**
     * Starts turn-by-turn driving ("mode=d") to the coordinates in the named maps app. Any
     * failure, including the app not being installed, is only logged.
     */
    final void navigateWithGoogleMaps(String latitude, String longitude) {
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
     * NEW_TASK with CLEAR_TASK lets this start from a non-activity context and makes the screen
     * the root of a fresh task, so back does not return to earlier screens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CorporateDropOffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Each call creates a fresh Handler on the calling thread's looper and runs the countdown at
     * once with zero delay. The runnable receives the duration and interval to reschedule itself.
     */
    final void scheduleDelayedTask(long duration, long interval) {
        handler = new Handler();
        delayedRunnable = new DropOffCountdownRunnable(this, duration, interval);
        handler.postDelayed(delayedRunnable, 0);
    }

    /**
     * Opens the Waze navigation URL for the coordinates. If no app can handle it, the store
     * listing for that app is opened instead.
     */
    final void navigateWithWaze(String latitude, String longitude) {
        String url;
        try {
            url = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            // This fallback is not inside a try block, so a device without a store app will throw
            // here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /**
     * Offers the two navigation choices in a bottom sheet. Each listener gets the dialog so it can
     * dismiss it, along with the destination coordinates.
     */
    private void showNavigateSheet(String latitude, String longitude) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // This local binding shadows the activity's binding field and only covers the sheet
        // layout.
        BottomSheetNavigateBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_bottom_sheet_navigate, null, false);
        dialog.setContentView(binding.getRoot());
        binding.tvGoogleMaps.setOnClickListener(new DropOffSheetOneClickListener(this, dialog, latitude, longitude));
        binding.tvWaze.setOnClickListener(new DropOffSheetTwoClickListener(this, dialog, latitude, longitude));
        dialog.show();
    }

    // Posts a toll amount for the trip
    final void sendTripEndRequest(String tripId, String waypointLocation, LatLng latLng) {
        // Sends the entered amount to corporate/addtolls with the coordinates where it was added.
        // The waypointLocation argument is sent as the amount.
        ApiRequest request = new ApiRequest(this, "corporate/addtolls");
        request.setCallback(new CorporateDropOffTollListener(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("amount", waypointLocation);
        params.put("latitude", String.valueOf(latLng.latitude));
        params.put("longitude", String.valueOf(latLng.longitude));

        request.execute(params);
    }

    /**
     * The parameters shadow the origin fields, so the pickup point is whatever the caller passes,
     * not the ride's stored origin. Progress is hidden during the request.
     */
    final void fetchTimeDistance(String originLatitude, String originLongitude) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        request.setShowProgress(false);
        request.setCallback(new DropOffRouteCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", originLatitude);
        params.put("pickup_longitude", originLongitude);

        // When the ride has no named destination, the drop-off falls back to the ride origin
        // fields, so the request measures from the given pickup back to the trip's start.
        if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
            params.put("dropoff_latitude", String.valueOf(destinationLatitude));
            params.put("dropoff_longitude", String.valueOf(destinationLongitude));
        } else {
            params.put("dropoff_latitude", String.valueOf(this.originLatitude));
            params.put("dropoff_longitude", String.valueOf(this.originLongitude));
        }

        request.execute(params);
    }

    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the token of the view focused inside the dialog; nothing is
        // done when nothing there has focus.
        if (getWindow() != null && dialog.getWindow().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(dialog.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Builds the relative directions path that Retrofit appends to the base URL. A key stored in
     * preferences is used first; if it is missing or empty, the resource key is used.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {

        String googleMapKey = preferences.getString("google_api_key", getString(common.R.string.google_maps_key));
        if (TextUtils.isEmpty(googleMapKey)) {
            googleMapKey = getString(common.R.string.google_maps_key);
        }

        // Example: origin (1.0, 2.0) and destination (3.0, 4.0) give
        // "json?origin=1.0,2.0&destination=3.0,4.0&sensor=false&key=" followed by the key.
        return "json?origin=" + origin.latitude + "," + origin.longitude + "&destination=" + dest.latitude + "," + dest.longitude + "&sensor=false&key=" + googleMapKey;
    }
}
