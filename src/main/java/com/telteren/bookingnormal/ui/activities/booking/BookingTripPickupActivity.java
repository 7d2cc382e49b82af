/*
 * Runs the driver's pickup screen: it shows the pickup point on a map, the passenger's name and
 * contact actions, and one action button whose label and enabled state follow the trip status
 * saved in preferences. Driver actions (arrive, start, cancel) are posted as EventBus events when
 * PingService is running and sent as ApiRequest calls otherwise. Socket events arrive through
 * EventBus between onStart and onDestroy, and they update the button, draw the route, or leave the
 * screen. The ride, rideDetail, user and driverLatLng fields and the showFloatingWidget flag are
 * shared by these paths. Most actions need ride to be set first, and a click while it is null only
 * fetches trip detail again.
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

import com.app.booking.R;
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
import app.ui.adapter.CancelReasonAdapter;
import app.resources.BaseActivity;
import com.bumptech.glide.Glide;
import com.google.maps.android.PolyUtil;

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
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.DirectionsRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * This Activity will show up on pick up status
 */
public class BookingTripPickupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Latest driver position from DriverLocationEvent, null until the first event;
     * requestDirections needs it, and moveCameraToBounds includes it only when it is set.
     */
    LatLng driverLatLng;
    /**
     * Read by bindRide, onClick and the call and message paths; when additional passenger info is
     * present it wins over user for name and phone.
     */
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    /**
     * Request code matched in onActivityResult to detect a return from the location flow.
     */
    private final int locationRequestCode = 1000;
    private final int settingsRequestCode = 1001;
    Polyline routePolyline;
    GoogleMap map;
    TripDetailBinding2 binding;

    /**
     * One-shot guard, so the camera is fitted to bounds only once for this activity instance.
     */
    private boolean cameraMoved;
    private FusedLocationProviderClient locationClient;
    /**
     * The same instance must be passed to removeLocationUpdates in onDestroy, or the updates keep
     * running.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Pickup coordinates parsed in bindRide, 0.0 until then; used for the marker, the camera
     * bounds and as the drop-off of the time-distance request.
     */
    private double originLatitude;
    private double originLongitude;
    /**
     * onPause starts the floating widget only while this is true and then resets it to true, so a
     * handler that sets it false skips the widget for just the next pause.
     */
    boolean showFloatingWidget = true;

    /**
     * Empty means no OTP is needed; when it is non-empty, handleStartTrip asks for the OTP before
     * starting.
     */
    String otpCode = "";
    /**
     * At most one timer at a time; startCountDown cancels the old one and onDestroy cancels the
     * current one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Built lazily by showCancelDialog and reused, so the dialog and its adapter are created only
     * once.
     */
    ProgressDialogBinding cancelReasonBinding;
    AppCompatDialog cancelDialog;
    CancelReasonAdapter cancelReasonAdapter;
    /**
     * While this is null, each opening of the cancel dialog requests the reasons again.
     */
    CancelReasonAPIModel cancelReasons;
    /**
     * Route used to test whether the driver is still within 100 m of the drawn path.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Sent as reason_for_cancel by cancelTripByDriver; empty by default.
     */
    String cancelReason = "";
    /**
     * False until the first directions request is made; after that only off-route updates trigger
     * new requests.
     */
    private boolean directionsRequested = false;

    /**
     * REST fallback for cancelling. It sends the cancelReason field, not a parameter, so the field
     * must hold the chosen reason before this runs.
     */
    private void cancelTripByDriver(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/cancelbydriver");
        request.setCallback(new TripPickupCompleteCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("reason_for_cancel", cancelReason);
        request.execute(params);
    }

    /**
     * Drivers Arrived At Pick Up
     */
    final void markArrived(String tripId) {
        // REST path for arrival, used by handleStartTrip when PingService is not running and by
        // onSocketError on type 2.
        ApiRequest request = new ApiRequest(this, "trip/arrived");
        request.setCallback(new TripPickupStatusCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * REST path for starting the ride, used when PingService is not running and by onSocketError
     * on type 3.
     */
    final void startTrip(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/start");
        request.setCallback(new TripPickupNavigateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * Asks for overlay permission if it is not granted yet
     */
    private void requestOverlayPermission() {
        // Overlay permission only exists from API 23, so nothing is asked on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // Preference read with default true; once it is false the prompt is skipped even
                // when overlays are not allowed.
                if (!preferences.getBoolean("ask_for_overlay", true))
                    return;
                // The three buttons are handled by separate listener classes: Allow, Not Now and
                // Never ask.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Requires overlay permission")
                        .setMessage("Please allow us to draw overlay permission to use floating type button")
                        .setPositiveButton("Allow", new TripPickupOverlayAllowListener(this))
                        .setNegativeButton("Not Now", new TripPickupNoOpDialogListener(this))
                        .setNeutralButton("Never ask", new TripPickupOverlayDeniedListener(this))
                        .create()
                        .show();
            }
        }
    }

    /**
     * dial phone number of user for user
     */
    private void dialPassenger() {
        // Returns silently when trip detail has not been loaded yet.
        if (rideDetail == null || user == null) {
            return;
        }
        String number;
        // Dial code and phone are joined as plain strings, e.g. "+1" and "5550100" give
        // "tel:+15550100".
        if (rideDetail.getAdditionalPassengerInfo() == null)
            number = this.user.getDialCode() + this.user.getPhoneNo();
        else
            number = rideDetail.getAdditionalPassengerInfo().getDialCode() + rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * snap down more info view
     */
    public void collapse(final View view) {
        // Duration is one millisecond per dp of height, e.g. 300 px at density 2.0 gives 150 ms.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new TripPickupCollapseAnimation(this, view, initialHeight);
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);

        // Turns the arrow from 180 back to 0 degrees; setFillAfter keeps the final angle once the
        // animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotateAnimation);
    }

    public void expand(final View view) {
        // Measured first so the target height is known before the view becomes visible.
        view.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // Starts at one pixel, so the animation grows the panel from almost nothing up to
        // targetHeight.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        binding.viewLineMoreOptions.setVisibility(View.VISIBLE);
        Animation a = new TripPickupExpandAnimation(this, view, targetHeight);
        // Same dp-based duration rule as collapse, so opening and closing take equal time for the
        // same panel.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotateAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when the location flow returned OK and fine location is granted; map must
        // already be ready, as setMyLocationEnabled is called on it directly.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                map.setMyLocationEnabled(true);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The button is disabled only while the status is 3 (see updateActionButton); then back
        // asks to start later instead of offering to cancel.
        if (binding.btnStartTrip.isEnabled()) {
            showCancelDialog();
        } else
            new AlertDialog.Builder(this)
                    .setMessage(R.string.start_ride_later_confirm_msg)
                    .setPositiveButton(R.string.yes, new PickupDialogClickListener(this))
                    .setNegativeButton(R.string.no, new TripPickupCloseDialogListener(this))
                    .create()
                    .show();
    }

    /**
     * Ride cancelled by admin
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.log("Socket Cancelled Request By Admin Event Bus");
        // Clearing the ride id stops onClick and other paths from treating this ride as current.
        preferences.setRideId(0);

        // Set before the dialog so the pause caused by leaving does not start the floating widget.
        showFloatingWidget = false;
        showAdminCancelledDialog();
    }

    /**
     * Ride cancelled by user
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        preferences.setRideId(0);

        showUserCancelledDialog();
        showFloatingWidget = false;
    }

    @Override
    public void onClick(View v) {
        // Any click while ride is null only refetches detail; the clicked action is dropped, and
        // the user has to tap again once ride is set.
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }
        final int id = v.getId();
        if (id == R.id.ivCall) {
            dialPassenger();

        } else if (id == R.id.tvNavigate) {
            // Navigates to the pickup origin; the coordinates are passed on as the raw strings
            // from the ride.
            showNavigateSheet(ride.getLocation().getOrigin().getLatitude(), ride.getLocation().getOrigin().getLongitude());

        } else if (id == R.id.btnStartTrip) {
            handleStartTrip();

        } else if (id == R.id.llTripInfo) {
            // isShown decides the direction, so each tap toggles the panel.
            if (binding.llMoreOptions.isShown()) {
                collapse(binding.llMoreOptions);
            } else {
                expand(binding.llMoreOptions);
            }

        } else if (id == R.id.tvChat) {
            // Cleared so opening chat does not start the floating widget on pause.
            showFloatingWidget = false;
            ChatActivity.start(this, ride.getId(), user.getId());

        } else if (id == R.id.tvMessage) {
            // Only the phone number, without the dial code, is used here, unlike dialPassenger.
            if (user != null)
                try {
                    String phone;
                    // Prefer additional passenger info when present
                    if (rideDetail.getAdditionalPassengerInfo() == null)
                        phone = user.getPhoneNo();
                    else
                        phone = rideDetail.getAdditionalPassengerInfo().getPhoneNumber();

                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
                    this.startActivity(smsIntent);
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                    // With no SMS app, a message is shown anchored to the pickup address view.
                    messageHelper.showMessage(binding.tvPickupAddress, getString(R.string.message_app_not_found));

                }
        } else if (id == R.id.tvCancel) {
            showCancelDialog();

        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chat is opened before the layout is set; opening it clears showFloatingWidget, so that
        // pause skips the widget.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        // The layout must be bound before setupViews, which reads binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_up);

        // setupViews creates locationClient, so it runs before anything that asks for location
        // updates.
        setupViews();
        initMap();
        // Sets the button from the saved status before any socket event arrives.
        updateActionButton();
        ensurePingServiceRunning();
    }

    @Override
    protected void onDestroy() {
        // Registration runs from onStart until onDestroy, not until onStop, so events still reach
        // this screen while it is stopped.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        // Cancelling stops ticks from reaching a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Driver is Arriving
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        Logger.log("Socket DriverArriving Event Bus");
        // Hides the spinner that handleStartTrip or cancelRideWithReason may have shown.
        hideProgress();
        binding.tvArriveTimeNote.setVisibility(View.GONE);
        updateActionButton();
    }

    /**
     * Driver location update
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        Logger.log("Socket onDriverLocationUpdate Event Bus");
        // Stored first, so requestDirections and requestTimeDistance use the newest position.
        driverLatLng = event.getLatLng();
        // Route drawing needs both the preference and a bound ride.
        if (preferences.getBoolean("draw_path_on_ride_enable", false) && ride != null) {
            if (!directionsRequested) {
                requestDirections();
            } else {
                // After the first request, a new route is fetched only when the driver strays more
                // than 100 m from it (geodesic test), e.g. 150 m off path triggers a request;
                // nothing happens while the status is 4 or before routePoints is set.
                if (this.routePoints != null && preferences.getTripStatus() != 4) {
                    if (!PolyUtil.isLocationOnPath(new LatLng(driverLatLng.latitude, driverLatLng.longitude), this.routePoints, true, 100)) {
                        requestDirections();
                    }
                }
            }
        }
        // When this preference is on, the time-distance request runs on every location update.
        if (preferences.getBoolean("call_distance_api_multiple", false))
            requestTimeDistance(String.valueOf(driverLatLng.latitude), String.valueOf(driverLatLng.longitude));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The trip id and passengerID are copied into the current intent, so
        // openChatFromNotification reads both from the new intent.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    /**
     * Handle Floating Button
     */
    @Override
    protected void onPause() {
        // The widget starts only when the flag is set, the API is 23 or higher, and overlays are
        // allowed.
        if (showFloatingWidget) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(this, FloatingWidgetService.class);
                    startService(intent);
                }
            }
        }
        // Reset so the next pause shows the widget again unless a handler clears the flag first.
        showFloatingWidget = true;
        // Paired with ConnectionManager.resume in onResume.
        ConnectionManager.pause();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        Logger.log("Socket ReceiveDriverArrived Event Bus");
        hideProgress();
        updateActionButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(CancelByDriverEvent event) {
        // Driver-side cancel: clears the ride id, returns to MainActivity, clears the on-trip flag
        // and closes this screen.
        Logger.log("Socket Cancelled Request By Driver Event Bus");
        hideProgress();
        showFloatingWidget = false;
        preferences.setRideId(0);
        MainActivity.launch(this);
        preferences.setOnTripScreen(false);
        finish();
    }

    /**
     * Handle Floating Button
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the trip screen as active; cleared again when the driver cancel handler leaves.
        preferences.setOnTripScreen(true);
        ConnectionManager.resume();
        // The activity is in front again, so a running floating widget is stopped.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            Intent intent = new Intent(this, FloatingWidgetService.class);
            stopService(intent);
        }
    }

    /**
     * Unlike the other handlers this has no threadMode, so EventBus delivers it on the posting
     * thread.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgress();
        try {
            // Event data must be JSON with Ride and User objects; if either is missing,
            // saveRideData throws, the error is printed and the screen stays open.
            JSONObject jsonObject = new JSONObject(event.getData());
            preferences.setTripStarted(true);
            saveRideData(jsonObject);
            showFloatingWidget = false;
            // Only reached after the data is saved, so DropOffActivity can read the stored ride.
            DropOffActivity.start(this);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket On SocketError Event Bus");
        // Treated as a socket failure: the message type picks the REST call for the same action (8
        // cancel, 2 arrived, 3 start). Other types are ignored, and a missing type lands in the
        // JSONException catch.
        final String msg = event.getMessage();
        if (msg != null)
            try {
                JSONObject jsonObject = new JSONObject(msg);
                switch (jsonObject.getInt("type")) {
                    case 8:
                        cancelTripByDriver(String.valueOf(ride.getId()));
                        break;
                    case 2:
                        markArrived(String.valueOf(ride.getId()));
                        break;
                    case 3:
                        startTrip(String.valueOf(ride.getId()));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // Skips the dialog while the activity is closing.
        if (!isFinishing())
            showRideCancelledDialog(event.getMessage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because registration lasts until onDestroy and onStart can run again after
        // onStop.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores its arguments, so every transition from this activity uses the slide top and
        // bottom animations.
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * bind ride details of ride
     */
    final void bindRide() {
        // Status 12 shows the admin-cancelled dialog, but binding still continues below.
        if (ride.getStatus() == 12) {
            showFloatingWidget = false;
            showAdminCancelledDialog();
        }

        // The origin coordinates arrive as strings; parseDouble throws on a null or non-numeric
        // value.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());

        // Location permission is requested only once a ride is bound, since the pickup point is
        // needed first.
        requestLocationPermission();

        binding.tvPickupAddress.setText(ride.getLocation().getOrigin() == null ? "" : ride.getLocation().getOrigin().getLocation());
        // Name example: first "Ann" and last "Lee" give "Ann" + space + "Lee"; only a last name
        // gives " Lee", which is trimmed to "Lee"; neither gives the guest string. Additional
        // passenger info uses only the first name and loads no image.
        String name = "";
        // Prefer additional passenger info when present
        if (rideDetail.getAdditionalPassengerInfo() != null)
            name = rideDetail.getAdditionalPassengerInfo().getFirstName();
        else if (user != null) {
            if (!TextUtils.isEmpty(this.user.getFirstName()))
                name = user.getFirstName();
            if (!TextUtils.isEmpty(this.user.getLastName()))
                name += getString(R.string.space) + user.getLastName();
            // An empty string is passed when there is no image.
            ImageLoader.loadImage(Glide.with(this), this.user.getImage() != null ? this.user.getImage() : "", binding.ivUserImage);
        }

        if (TextUtils.isEmpty(name.trim()))
            name = getString(R.string.guest);
        binding.tvName.setText(name.trim());

        final LatLng pickUpLatLng = new LatLng(originLatitude, originLongitude);

        // The marker is added only when the map is ready; otherwise the call is only logged and
        // nothing retries it here.
        if (map != null) {
            map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up))
                    .position(pickUpLatLng));

        } else {
            Logger.log("Google Map Not Initialized Yet.");
        }

        // No user hides the whole bottom bar; a user without a phone keeps the bar but hides call
        // and message. INVISIBLE keeps the call icon's space.
        if (user == null) {
            binding.llBottom.setVisibility(View.GONE);
            binding.ivCall.setVisibility(View.INVISIBLE);
        } else if (TextUtils.isEmpty(user.getPhoneNo())) {
            binding.ivCall.setVisibility(View.INVISIBLE);
            binding.tvMessage.setVisibility(View.GONE);
        }

        // Notes are shown only when non-empty and are never hidden again here.
        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }
    }

    private void openChatFromNotification() {
        showFloatingWidget = false;
        // Reads the extras from the current intent, which onNewIntent updates before calling this.
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Cancel Ride By driver
     *
     * @param reason Reason For Cancel
     */
    final void cancelRideWithReason(String reason) {
        try {
            // Saved ride data is cleared before the cancel is sent, whichever path follows.
            preferences.clearRideData();
            JSONObject param = new JSONObject();
            param.put("trip_id", String.valueOf(ride.getId()));
            // AppUtils.defaultRole is the fallback when no company_id is stored.
            param.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            param.put("reason_for_cancel", reason);

            // With PingService running, the cancel goes out as an event carrying the reason
            // argument, and a spinner waits for a reply event. Otherwise the REST call sends the
            // cancelReason field.
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                DriverCancelRequestEvent cancelRequestEvent = new DriverCancelRequestEvent(param.toString());
                EventBus.getInstance().post(cancelRequestEvent);
                showProgress();
            } else {
                cancelTripByDriver(String.valueOf(ride.getId()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void navigateWithGoogleMaps(String latitude, String longitude) {

        try {

            // Turn-by-turn driving URI; setPackage limits it to the Google Maps app, and if that
            // is missing the exception is only printed.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void navigateWithWaze(String latitude, String longitude) {
        try {
            // If Waze is not installed, the market URI opens its store listing instead.
            String url = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    private LocationRequest createLocationRequest() {
        // 10 s interval, 5 s fastest, high accuracy; shared by requestLocationUpdates and
        // checkLocationSettings, so the settings check matches the real request.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    private void showRideCancelledDialog(String message) {
        // Not cancelable, so only the OK button, handled by PickupCancelConfirmListener, closes
        // it.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(R.string.str_Ok, new PickupCancelConfirmListener(this))
                .create()
                .show();
    }

    /**
     * Fetches trip detail from server
     */
    final void fetchTripDetail(String tripId) {
        // onClick passes the stored ride id as a string, e.g. 0 becomes "0" after a cancel has
        // cleared it.
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new PickupRideDetailResponseListener(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * load otp from response
     */
    final void loadOtp() {
        // The first OTP of type 1 wins; a null detail or list, or no type-1 entry, leaves otpCode
        // unchanged.
        if (rideDetail != null && rideDetail.getListOfOTP() != null) {
            for (RideDetailAPIModel.OTP otp : rideDetail.getListOfOTP()) {
                if (otp.getType() == 1) {
                    otpCode = String.valueOf(otp.getOtp());
                    break;
                }
            }
        }
    }

    /**
     * Loads cancel reasons from server
     */
    private void loadCancelReasons() {
        ApiRequest request = new ApiRequest(this, "driver/cancelreason");
        request.setCallback(new TripPickupCancelReasonCallback(this));
        // The cancel-reason endpoint takes no parameters.
        request.execute(new HashMap<>());
    }

    final void requestLocationUpdates() {
        // This check only logs; a missing permission shows up as the SecurityException caught
        // below, which hides the progress.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Check");
        }

        try {
            // An empty callback is passed, so these updates are not used here; the last known
            // location task supplies the position.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            // The last known position is handled by the complete and failure listeners.
            task.addOnCompleteListener(new PickupLocationCompleteListener(this));
            task.addOnFailureListener(new PickupLocationFailureListener(this));

        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Ask For Runtime Permission
     * Location Permission Required
     */
    private void requestLocationPermission() {
        // Both fine and coarse location are checked together; the result goes to
        // TripPickupPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new TripPickupPermissionListener(this))
                .check();
    }

    /**
     * move camera so both pickup and driver location will visible
     * and that view will be Bounded Rectangle
     */
    final void moveCameraToBounds() {
        // If the first call ran before any driver position, the bounds held only the pickup, and
        // later calls do not refit.
        if (cameraMoved) return;

        try {
            // Initialize bounds builder
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(originLatitude, originLongitude));

            if (driverLatLng != null)
                builder.include(driverLatLng);

            // Fits the bounds to the full screen size with padding of 20% of the width, e.g. 1080
            // px wide gives 216 px. If moving fails, cameraMoved stays false so the next call
            // retries.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.20);

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            map.moveCamera(cu);
            cameraMoved = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes views and registers listeners
     */
    private void setupViews() {
        // Must run before requestLocationUpdates, which uses locationClient without a null check.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnStartTrip.setOnClickListener(this);

        // start_window is in minutes. The note shows only while now plus the window is still
        // before the saved timer start: with a 15-minute window and a start 30 minutes away it
        // shows, with a start 10 minutes away it does not.
        if (preferences.getInt("start_window", 0) > 0) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.MINUTE, preferences.getInt("start_window", 0));

            final long requestStartTime = preferences.getTimerStart();
            final boolean isAllowed = now.getTimeInMillis() < requestStartTime;

            if (isAllowed) {
                binding.tvArriveTimeNote.setText(getString(R.string.start_window_arrival_msg, preferences.getInt("start_window", 0)));
                binding.tvArriveTimeNote.setVisibility(View.VISIBLE);
            }
        }

        // The overlay prompt appears only when the floating button preference is on.
        if (preferences.getBoolean("floating_button_enabled", false)) {
            FloatingWidgetService.instanceCount = 3;
            requestOverlayPermission();
        }
    }

    /**
     * Request Google Directions
     */
    private void requestDirections() {
        Logger.info("requestDirectionsInGoogle");

        // A new Retrofit instance is built on each call, with the base URL taken from
        // DirectionsRequest.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DirectionsRequest.baseUrl)
                .build();

        // Needs a ride, a driver position and a non-empty origin address; otherwise nothing is
        // sent and directionsRequested stays false, so the next location update tries again.
        if (ride != null && driverLatLng != null && ride.getLocation().getOrigin() != null
                && !TextUtils.isEmpty(ride.getLocation().getOrigin().getLocation())) {

            final String latitude = ride.getLocation().getOrigin().getLatitude();
            final String longitude = ride.getLocation().getOrigin().getLongitude();

            // Set before sending, so later updates only request again when the driver is off the
            // route.
            directionsRequested = true;

            ApiInterface client = retrofit.create(ApiInterface.class);

            try {
                // The route runs from the driver to the pickup point, and the response goes to
                // TripPickupLoadTask.
                client.getMethod(buildDirectionsUrl(
                        new LatLng(driverLatLng.latitude, driverLatLng.longitude),
                        new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))))
                        .enqueue(new TripPickupLoadTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows cancel Dialog
     */
    private void showCancelDialog() {
        // The dialog is built once; the button listeners below are set again on every show.
        if (cancelDialog == null) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancelDialog.setCancelable(false);
            cancelReasonBinding = (ProgressDialogBinding) DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), R.layout.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelReasonBinding.getRoot());
            cancelReasonBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            cancelReasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelReasonBinding.recyclerView.setAdapter(cancelReasonAdapter);
        }

        cancelReasonBinding.okButton.setOnClickListener(new PickupCancelReasonClickListener(this));
        cancelReasonBinding.cancelButton.setOnClickListener(new TripPickupDialogCloseListener(this));

        cancelDialog.show();

        // Reasons are loaded only after the dialog is on screen, and only while none are cached.
        if (cancelReasons == null) {
            loadCancelReasons();
        }
    }

    private void showAdminCancelledDialog() {
        // Saved ride data is cleared before the dialog appears; it is not cancelable, so the OK
        // listener is the only way out.
        preferences.setRideActive(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled_admin);
        builder.setMessage(R.string.user_cancel_request_text_admin);
        builder.setPositiveButton(R.string.str_Ok, new PickupExitDialogListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showUserCancelledDialog() {
        // Same clearing as the admin dialog, with user texts and a different OK listener.
        preferences.setRideActive(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new PickupExitConfirmListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Function for start ride start /pickup at the rider's location
     */
    private void handleStartTrip() {
        try {
            // The payload is built once and used by whichever branch is taken.
            JSONObject param = new JSONObject();
            param.put("trip_id", String.valueOf(ride.getId()));
            param.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));

            // Status 4 sends arrival, e.g. with PingService running an ArrivedEvent is posted and
            // a spinner shown; any other status goes to the start step.
            if (preferences.getTripStatus() == 4) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgress();
                    ArrivedEvent startEvent = new ArrivedEvent(param.toString());
                    EventBus.getInstance().post(startEvent);
                } else {
                    markArrived(String.valueOf(ride.getId()));
                }
            } else {
                // The ride starts directly only when no OTP is pending; otherwise the OTP dialog
                // receives the payload.
                if (TextUtils.isEmpty(otpCode)) {
                    if (AppUtils.isServiceRunning(this, PingService.class)) {
                        DriverStartRideEvent startEvent = new DriverStartRideEvent(param.toString());
                        EventBus.getInstance().post(startEvent);
                        showProgress();
                    } else {
                        startTrip(String.valueOf(ride.getId()));
                    }
                } else {
                    showOtpDialog(param);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update action button label on arrive event trigger
     */
    final void updateActionButton() {
        // Status 2 shows start (enabled), 3 arrived (disabled), 4 arrived (enabled); any other
        // status leaves the button unchanged. onBackPressed depends on this enabled state.
        switch (preferences.getTripStatus()) {
            case 2:
                binding.btnStartTrip.setText(R.string.start);
                binding.btnStartTrip.setEnabled(true);
                break;

            case 3:
                binding.btnStartTrip.setText(R.string.arrived_);
                binding.btnStartTrip.setEnabled(false);
                break;

            case 4:
                binding.btnStartTrip.setText(R.string.arrived_);
                binding.btnStartTrip.setEnabled(true);
                break;
        }
    }

    public void ensurePingServiceRunning() {
        // The service is started only when it is not already running, so repeated creations do not
        // start it twice.
        final boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isServiceRunning);
        if (isServiceRunning) return;
        Intent intent = new Intent(this, PingService.class);
        startService(intent);
    }

    /**
     * initialize map
     */
    public void initMap() {
        // The map is requested only once; PickupMapReadyListener receives it asynchronously, so
        // map stays null until then.
        if (map == null) {
            ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new PickupMapReadyListener(this));
        }
    }

    public void checkLocationSettings() {
        // Checks device settings against the same request used for updates; the result goes to the
        // success or failure listener.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new PickupLocationSettingsSuccessListener(this));
        task.addOnFailureListener(new PickupLocationSettingsFailureListener(this));
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new TripPickupRetryListener(this))
                .setNegativeButton(R.string.str_cancel, new TripPickupDismissDialogListener(this))
                .show();
    }

    private void showNavigateSheet(String latitude, String longitude) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        // This local binding hides the activity's binding field inside this method.
        BottomSheetNavigateBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_bottom_sheet_navigate, null, false);
        dialog.setContentView(binding.getRoot());

        // Both options get the sheet and the coordinates, so the listeners can dismiss it and
        // navigate.
        binding.tvGoogleMaps.setOnClickListener(new PickupSheetFirstOptionClickListener(this, dialog, latitude, longitude));
        binding.tvWaze.setOnClickListener(new PickupSheetSecondOptionClickListener(this, dialog, latitude, longitude));

        dialog.show();
    }

    private void saveRideData(JSONObject object) throws JSONException {
        // Throws JSONException if Ride or User is missing; Ride is saved first, so a missing User
        // leaves only the Ride stored.
        preferences.saveRide(object.getJSONObject("Ride").toString());
        preferences.saveUser(object.getJSONObject("User").toString());
    }

    /**
     * Shows custom otp dialog
     *
     * @param jsonObject JSON for send or receive request
     */
    private void showOtpDialog(JSONObject jsonObject) {
        final Dialog otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(R.layout.dialog_otp);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (otpDialog.getWindow() != null) {
            // Opens the keyboard with the dialog and makes it full width with wrapped height.
            otpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            layoutParams.copyFrom(otpDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            otpDialog.getWindow().setAttributes(layoutParams);
        }
        otpDialog.setCancelable(false);

        ((TextView) otpDialog.findViewById(R.id.tvTitle)).setText(R.string.otp_start_title);

        EditText etOTP = otpDialog.findViewById(R.id.etOTP);
        TextInputLayout tilOTP = otpDialog.findViewById(R.id.tilOTP);
        // The OK listener gets the input field, its layout, the dialog and the trip payload.
        otpDialog.findViewById(R.id.btnOk).setOnClickListener(new PickupOtpVerifyClickListener(this, etOTP, tilOTP,otpDialog, jsonObject));
        otpDialog.findViewById(R.id.btnCancel).setOnClickListener(new PickupDialogDismissClickListener(this, otpDialog));
        otpDialog.setCancelable(false);
        otpDialog.show();
    }

    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // Uses the stored key, and falls back to the core resource key when the preference is
        // missing or empty.
        String key = preferences.getString("google_api_key", getString(com.app.core.R.string.google_maps_key));
        if (TextUtils.isEmpty(key)) key = getString(com.app.core.R.string.google_maps_key);
        // Builds a path relative to the directions base URL, e.g. origin (1.5, 2.5) and
        // destination (3.5, 4.5) give "json?origin=1.5,2.5&destination=3.5,4.5&sensor=false&key="
        // followed by the key.
        final StringBuilder builder = new StringBuilder("json?");
        builder.append("origin=");
        builder.append(origin.latitude);
        builder.append(",");
        builder.append(origin.longitude);
        builder.append("&destination=");
        builder.append(dest.latitude);
        builder.append(",");
        builder.append(dest.longitude);
        builder.append("&sensor=false");
        builder.append("&key=");
        builder.append(key);
        return builder.toString();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BookingTripPickupActivity.class);
        // NEW_TASK lets non-activity contexts launch this; CLEAR_TASK makes it the only activity
        // in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    final void processRideResponse(JSONObject jsonObject) {
        // Route drawing for the response JSON is run by TripPickupRoutePolylineCallback.
        new TripPickupRoutePolylineCallback(this, jsonObject).execute();
    }

    final void requestTimeDistance(String driverLatitude, String driverLongitude) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        // No progress dialog, since this can run on every location update.
        request.setShowProgress(false);
        request.setCallback(new PickupDistanceResponseListener(this));

        HashMap<String, String> params = new HashMap<>();
        // The driver is sent as the pickup and the pickup origin as the drop-off, so the result
        // covers the driver's distance to the passenger.
        params.put("pickup_latitude", driverLatitude);
        params.put("pickup_longitude", driverLongitude);
        params.put("dropoff_latitude", String.valueOf(originLatitude));
        params.put("dropoff_longitude", String.valueOf(originLongitude));

        request.execute(params);
    }

    final void startCountDown(long millis) {

        // Cancelled first so two timers never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Logger.log("Initializing CountDownTimer");
        // Ticks every 1000 ms until millis runs out.
        countDownTimer = new PickupCountDownTimer(this, millis, 1000).start();
    }

    /**
     * Stops the arrival countdown, once the trip starts or the ride details show it is no longer
     * needed.
     */
    final void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Hide the keyboard
     *
     * @param dialog Dialog
     */
    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        Window w = dialog.getWindow();
        if (w != null) {
            View currentFocus = w.getCurrentFocus();
            // Does nothing when the dialog has no window, no focused view or no input manager.
            if (currentFocus == null || inputMethodManager == null) return;
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
