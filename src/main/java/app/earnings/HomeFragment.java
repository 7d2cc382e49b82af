/*
 * Drives a driver's home screen: a map with heat map and queue geofence polygons, an
 * online/offline switch, a queue banner, low-balance and subscription strips, and shortcuts to
 * manual rides, the last trip and other screens. It subscribes to app events from attach until
 * destroy, and it reads and writes shared preferences for online state, queue membership and ride
 * flags. A stored queue_number of "-1" means the driver is not in a queue, and the lifecycle
 * methods, event handlers and clicks all use that test to decide whether the queue banner shows.
 * Server calls go out through ApiRequest with callback objects that receive this fragment, so
 * results come back through its package-level methods.
 */
package app.earnings;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.R;
import app.databinding.MapHomeBaseBinding;
import app.events.CheckSocketEvent;
import app.events.EventBus;
import app.events.GeoFenceDataEvent;
import app.events.GeoFenceEnteredEvent;
import app.events.GeoFenceLeftEvent;
import app.events.LowBalanceEvent;
import app.events.QueueNumberEvent;
import app.events.SocketConnectedEvent;
import app.events.SocketDisconnectedEvent;
import app.events.SubscriptionExpiredEvent;
import app.common.location.geocode.AddressResolver;
import app.resources.base.BaseFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.kiosk.OtpVerificationKioskActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MyProfileActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.QueueWaitingActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.bookingnormal.ui.models.HomePageDataModel;
import com.telteren.bookingnormal.ui.models.RideRequestModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment whose host must implement OnHomeDataAvailableListener; onAttach enforces this with a
 * cast.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from the host context in onAttach.
     */
    OnHomeDataAvailableListener listener;
    GoogleMap map;
    /**
     * Last known driver position. Manual rides and the shuttle list need it and do nothing while
     * it is null.
     */
    LatLng currentLatLng;
    /**
     * Inflated once in onCreateView and kept, so later view recreations reuse the same views.
     */
    MapHomeBaseBinding binding;
    Marker marker;
    /**
     * Holds only the enter-queue dialog, so a second tap can see that one is already showing.
     */
    private AlertDialog dialog;
    HomePageDataModel homeData;
    private FusedLocationProviderClient locationClient;
    /**
     * Final, so the instance registered in startLocationUpdates is the same one removed in
     * onDestroy.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Queue id from the last geofence-entered event that did not put the driver in a queue. It
     * stays null until such an event arrives and is not cleared on leaving the fence.
     */
    private String geoFenceQueueId;
    /**
     * Sent on to other subscribers inside a GeoFenceDataEvent each time the socket connects.
     */
    GeoFenceAPIModel geoFence;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 must match the request code used wherever this result was started. The permission
        // flow reruns only on OK and only when fine location is already granted.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if(ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED)
                requestLocationPermission();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The isRegistered guard stops a repeated attach from registering the same subscriber
            // twice.
            if (!EventBus.getInstance().isRegistered(this))
                EventBus.getInstance().register(this);
            listener = (OnHomeDataAvailableListener) context;
        } catch (ClassCastException e) {
            // Rethrown with a clearer message so a host that lacks the interface fails at attach
            // time; any other exception is only printed.
            throw new ClassCastException(context.toString() + " must implement OnHomeDataAvailable");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForLowBalance(LowBalanceEvent event) {
        Logger.log("CheckForLowBalance Event Bus");
        // The server's low-balance notice shows the low-balance strip (thirdLinear).
        binding.thirdLinear.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForSubscriptionExpired(SubscriptionExpiredEvent event) {
        Logger.log("CheckForLowBalance Event Bus");
        // The server's subscription-expired notice shows the subscription strip (fifthLinear).
        binding.fifthLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        // Already queued (stored number not "-1"): open the waiting screen with the stored id and
        // number. Otherwise offer to join the queue of the fence last entered.
        if (v.getId() == R.id.flQueue) {
            if (!"-1".equalsIgnoreCase(preferences.getString("queue_number", "-1")))
                QueueWaitingActivity.start(activity, preferences.getString("queue_id"), preferences.getString("queue_number"));
            else
                showEnterQueueDialog(geoFenceQueueId);
        } else if (v.getId() == R.id.linLowBalance) {
            WalletActivity.start(activity);
        } else if (v.getId() == R.id.linSubscriptionExpired) {
            RenewSubscriptionListActivity.startRenewSubscription(activity,"N");
        } else if (v.getId() == R.id.linShuttle) {
            if(homeData.getSuttleUpcoming()!=null&&currentLatLng!=null)
                ShuttleMyTripsListActivity.start(activity,currentLatLng.latitude,currentLatLng.longitude);
        } else if (v.getId() == R.id.flOnlineOffline) {
            // The queue is left before the flag flips, while queue_id is still the one in use.
            // Example: online with queue_number "7" leads to leaveQueue, then offline, then the
            // server is sent "N".
            if (preferences.isOnline() && !"-1".equalsIgnoreCase(preferences.getString("queue_number", "-1"))) {
                leaveQueue(preferences.getString("queue_id"));
            }
            preferences.setOnline(!preferences.isOnline());
            updateOnlineStatusUi();
            changeOnlineStatus(preferences.isOnline());
        } else if (v.getId() == R.id.btnGoOnline) {
            // Going online from this button also clears auto-reject, and the flag is forced true
            // rather than toggled.
            preferences.setAutoReject(false);
            preferences.setOnline(true);
            updateOnlineStatusUi();
            changeOnlineStatus(true);
        } else if (v.getId() == R.id.ivCurrentLoc) {
            requestLocationPermission();
        } else if (v.getId() == R.id.ivMenu) {
            // Needs the host to be a MainActivity, or the cast throws.
            MainActivity mainActivity = ((MainActivity) activity);
            mainActivity.drawerLayout.openDrawer(Gravity.START);
        } else if (v.getId() == R.id.ivAddManualRide) {
            if (currentLatLng != null)
                showStartTripDialog(currentLatLng);
        } else if (v.getId() == R.id.llLastTrip) {
            if (homeData != null && homeData.getLastTrip() != null) {
                // Type 2 opens rental history and type 5 opens outstation history; 1 and anything
                // else, for example 3, open the normal trip history.
                switch (homeData.getLastTrip().getTripType()) {
                    case 1:
                        TripHistoryDetailActivity.start(activity, homeData.getLastTrip().getTripId());
                        break;
                    case 2:
                        RentalTripHistoryDetailActivity.start(activity, homeData.getLastTrip().getTripId());
                        break;
                    case 5:
                        OutStationTripHistoryDetailActivity.start(activity, homeData.getLastTrip().getTripId());
                        break;
                    default:
                        TripHistoryDetailActivity.start(activity, homeData.getLastTrip().getTripId());
                        break;
                }
            }
        } else if (v.getId() == R.id.ivProfilePicture)
            MyProfileActivity.start(activity);
        else if (v.getId() == R.id.llOTPKiosk)
            OtpVerificationKioskActivity.start(activity);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Views, map and listeners are set up only on the first call; later calls only refresh the
        // status text.
        if (binding == null) {
            binding = (MapHomeBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
            initViews();
            initMap(savedInstanceState);
            // Called after getMapAsync has been requested, before the map is used for drawing.
            MapsInitializer.initialize(activity);
        }
        binding.firstText.setText(preferences.isOnline() ? R.string.online : R.string.off_line);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onAttach so no events reach a destroyed fragment.
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);
        // locationClient is created in initViews, so it stays null if the view was never built.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEnteredIntoGeoFence(GeoFenceEnteredEvent geoFenceEnteredEvent) {
        Logger.log("EnteredIntoGeoFence HomeFragment");
        // Three cases: a stored queue number shows the in-queue banner; an event that says the
        // driver is queued hides the banner and opens the waiting screen; otherwise the banner
        // invites the driver to join and the queue id is kept for the join dialog.
        if (!"-1".equalsIgnoreCase(preferences.getString("queue_number", "-1"))) {
            binding.secondFrame.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.VISIBLE);
            binding.seventhText.setText(R.string.you_are_in_queue);
        } else if (geoFenceEnteredEvent.isInQueue()) {
            binding.secondFrame.setVisibility(View.GONE);
            // The waiting screen gets this event's own queue id.
            QueueWaitingActivity.start(activity, geoFenceEnteredEvent.getQueueId(), geoFenceEnteredEvent.getQueueNumber());
        } else {
            binding.secondFrame.setVisibility(View.VISIBLE);
            geoFenceQueueId = geoFenceEnteredEvent.getQueueId();
            binding.eighthText.setVisibility(View.GONE);
            binding.seventhText.setText(getString(R.string.queue_entered_area));
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onLeaveFromGeoFence(GeoFenceLeftEvent geoFenceLeftEvent) {
        Logger.log("EnteredIntoGeoFence HomeFragment");
        // Hides the banner whatever the queue state; geoFenceQueueId is kept.
        binding.secondFrame.setVisibility(View.GONE);
        if (geoFenceLeftEvent.shouldShowMessage())
            messageHelper.showMessage(R.string.leave_message);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A MapView needs its host's lifecycle calls passed on to it; this and onPause do so.
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueueNumberReceived(QueueNumberEvent event) {
        Logger.log("QueueNumberReceived Event Bus");
        // The event's contents are not read; the banner depends only on the stored queue_number.
        if (!"-1".equalsIgnoreCase(preferences.getString("queue_number", "-1"))) {
            binding.secondFrame.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.VISIBLE);
            binding.seventhText.setText(R.string.you_are_in_queue);
        } else {
            binding.secondFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOnlineStatusUi();
        // Repeats the queue banner check from onQueueNumberReceived, so the banner matches stored
        // state after returning from other screens.
        if (!"-1".equalsIgnoreCase(preferences.getString("queue_number", "-1"))) {
            binding.secondFrame.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.VISIBLE);
            binding.seventhText.setText(R.string.you_are_in_queue);
        } else {
            binding.secondFrame.setVisibility(View.GONE);
        }
        if (binding.mapView != null) {
            binding.mapView.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnected(SocketConnectedEvent event) {
        Logger.log("SocketConnected Event Bus");
        // Publishes the current geoFence (possibly null) to other subscribers each time the socket
        // comes up, then hides the disconnected notice.
        GeoFenceDataEvent geoFenceDataEvent = new GeoFenceDataEvent(geoFence);
        EventBus.getInstance().post(geoFenceDataEvent);
        binding.fifthText.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDisconnected(SocketDisconnectedEvent event) {
        // The disconnected notice shows only while the driver is online; an offline driver sees
        // nothing.
        if (preferences.isOnline())
            binding.fifthText.setVisibility(View.VISIBLE);
    }

    private void leaveQueue(String queueId) {
        // Sends the queue id with the stored vehicle type, which becomes "" when none is stored.
        ApiRequest request = new ApiRequest(activity, "driver/leavequeue");
        request.setCallback(new QueueLeaveCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("queue_id", queueId);
        params.put("vehicle_type_id", preferences.getString("vehicle_type_id", ""));
        request.execute(params);
    }

    private void showEnterQueueDialog(String geoFenceQueueId) {
        // Returns early while the earlier dialog is on screen, so repeated taps don't stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.enter_in_queue);
        builder.setMessage(R.string.enter_in_queue_message);
        builder.setNegativeButton(R.string.no, new QueueLeaveDialogListener(this));
        builder.setPositiveButton(R.string.yes, new ReasonSelectListener(this,geoFenceQueueId));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks the driver to complete a ride that is still pending
     */
    final void checkPendingRide() {
        // Compared case-insensitively, so "y" also counts as pending.
        if (homeData.getPending_ride().equalsIgnoreCase("Y")) {
            showCompleteRideDialog();
        }
    }

    private LocationRequest createLocationRequest() {
        // High accuracy with a 10 s interval, never faster than every 5 s. The same request is
        // used by checkLocationSettings, so the settings check matches what updates will ask for.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    final void startLocationUpdates() {
        boolean permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED;
        // Without fine location it returns silently with no progress shown; the permission flow is
        // separate.
        if (!permissionCheck) {
            Logger.log("Permission Check");
            return;
        }
        // On success, hiding this progress is left to the last-location listeners; only the
        // SecurityException path hides it here.
        showProgress();
        try {
            // The updates are requested with an empty callback, which keeps the provider active so
            // getLastLocation has a fresh fix to return.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new LastLocationSuccessListener(this));
            lastLocation.addOnFailureListener(new LastLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void fetchQueueList() {
        // Asks for the queues of the stored vehicle type; the reply goes to GeoFenceCallback.
        ApiRequest request = new ApiRequest(context, "driver/queuelist");
        request.setCallback(new GeoFenceCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_type_id", preferences.getString("vehicle_type_id", ""));
        request.execute(params);
    }

    final void fetchHomePageData() {
        ApiRequest request = new ApiRequest(activity, "trip/driverhomepage");
        request.setCallback(new HomePageCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // Sends the device id with device_type fixed to "A".
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        request.execute(params);
    }

    private int getNotificationIcon() {
        // Lollipop and later use the dedicated notification drawable; older versions fall back to
        // the launcher icon.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification :  R.mipmap.ic_launcher;
    }

    private void initViews() {
        // Must run before startLocationUpdates and onDestroy use locationClient.
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
        updateOnlineStatusUi();
        binding.secondFrame.setOnClickListener(this);
        binding.firstRow.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.primaryFab.setOnClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.thirdLinear.setOnClickListener(this);
        binding.fifthLinear.setOnClickListener(this);
        binding.sixthLinear.setOnClickListener(this);
        binding.seventhLinear.setOnClickListener(this);
        binding.fourthLinear.setOnClickListener(this);

        // The price text starts at zero, formatted with the stored rounding flag and currency
        // symbol.
        binding.secondText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), 0.0, CurrencyUtils.getCurrencySymbol(preferences)));
        // Asks for a socket check; the connected or disconnected event that may follow updates the
        // status notice.
        EventBus.getInstance().post(new CheckSocketEvent());
    }

    final void requestLocationPermission() {
        // Asks for fine and coarse location together; the outcome goes to PermissionsListener.
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionsListener(this)).check();
    }

    final void updateOnlineStatusUi() {
        // The switch is enabled only around setChecked and left disabled, so it mirrors the stored
        // online flag and does not take direct touches.
        binding.toggleSwitch.setEnabled(true);
        binding.toggleSwitch.setChecked(preferences.isOnline());
        binding.toggleSwitch.setEnabled(false);
        binding.sixthText.setText(preferences.isOnline() ? R.string.online : R.string.off_line);
        binding.firstText.setText(preferences.isOnline() ? R.string.online : R.string.off_line);
        // The go-online panel shows only while offline.
        binding.lastFrame.setVisibility(preferences.isOnline() ? View.GONE : View.VISIBLE);
    }

    final void showManualRidePrompt() {
        SpannableStringBuilder ss1 = new SpannableStringBuilder(getString(R.string.fab_prompt_manual_ride_primary));
        SpannableStringBuilder ss2 = new SpannableStringBuilder(getString(R.string.fab_prompt_manual_ride_secondary));
        // Points a tap-target prompt at the manual-ride view; its state changes go to
        // DrawerCloseListener.
        uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(activity)
                .setTarget(binding.imageView)
                .setPrimaryText(ss1)
                .setSecondaryText(ss2)
                .setBackgroundColour(getResources().getColor(R.color.colorAccent))
                .setPrimaryTextColour(getResources().getColor(R.color.text_color))
                .setSecondaryTextColour(getResources().getColor(R.color.text_color))
                .setCaptureTouchEventOutsidePrompt(true)
                .setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setBackButtonDismissEnabled(true)
                .setPromptStateChangeListener(new DrawerCloseListener(this))
                .create();
        // create() can return null, for example when the target view can't be found, so show is
        // guarded.
        if (prompt != null)
            prompt.show();
    }

    final void showOnlinePrompt() {
        SpannableStringBuilder ss1 = new SpannableStringBuilder(getString(R.string.fab_prompt_online_primary));
        SpannableStringBuilder ss2 = new SpannableStringBuilder(getString(R.string.fab_prompt_online_secondary));
        // Same style as the manual-ride prompt but with a rectangular focal around the card, and
        // state changes go to DrawerStateListener.
        uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(activity)
                .setTarget(binding.secondCard)
                .setPrimaryText(ss1)
                .setSecondaryText(ss2)
                .setBackgroundColour(getResources().getColor(R.color.colorAccent))
                .setPrimaryTextColour(getResources().getColor(R.color.text_color))
                .setSecondaryTextColour(getResources().getColor(R.color.text_color))
                .setCaptureTouchEventOutsidePrompt(true)
                .setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal())
                .setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setBackButtonDismissEnabled(true)
                .setPromptStateChangeListener(new DrawerStateListener(this))
                .create();
        if (prompt != null)
            prompt.show();
    }

    private void showCompleteRideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the driver has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle(R.string.complete_ride);
        builder.setMessage(R.string.val_complete_ride);
        builder.setNegativeButton(R.string.str_cancel, new FinishActivityListener(this));
        builder.setPositiveButton(R.string.str_Ok, new RideCancelListener(this));
        builder.create().show();
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new RetryDialogListener(this));
        builder.setNegativeButton(R.string.str_cancel, new DialogDismissListener(this));
        builder.show();
    }

    public void checkLocationSettings() {
        // Checks device location settings against the same request startLocationUpdates uses;
        // success and failure go to separate listeners.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new LocationSettingsFailureListener(this));
    }

    final void showStartTripDialog(LatLng currentLatLng) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.start_trip);
        builder.setMessage(R.string.start_trip_confirmation_message);
        builder.setNegativeButton(R.string.str_cancel, new NoopDismissListener(this));
        // The position passed in is captured by the confirm listener, so a later change to
        // currentLatLng does not alter this dialog's ride.
        builder.setPositiveButton(R.string.str_Ok, new LocationConfirmListener(this, currentLatLng));
        builder.create().show();
    }

    final void enterQueue(String geoFenceQueueId) {
        // Joins the given queue for the stored vehicle type; the reply goes to QueueJoinCallback.
        ApiRequest request = new ApiRequest(context, "driver/enterqueue");
        request.setCallback(new QueueJoinCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("queue_id", geoFenceQueueId);
        params.put("vehicle_type_id", preferences.getString("vehicle_type_id", ""));
        request.execute(params);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate has to run before getMapAsync; the map arrives later in
        // MapReadyListener.
        binding.mapView.onCreate(savedInstanceState);
        if (binding.mapView != null) {
            binding.mapView.getMapAsync(new MapReadyListener(this));
        }
    }

    private void changeOnlineStatus(boolean status) {
        ApiRequest request = new ApiRequest(activity, "driver/changeonlinestatus");
        // The callback gets the requested status, so it knows which state was asked for when the
        // reply comes back.
        request.setCallback(new OnlineStatusCallback(this,status));
        HashMap<String, String> params = new HashMap<>();
        params.put("is_online", status ? "Y" : "N");
        request.execute(params);
    }

    final void startTripPickup(HomePageDataModel.CurrentTrip lastTrip) {
        try {
            JSONObject object = new JSONObject();
            object.put("pickup_latitude", lastTrip.getPickupLatitude());
            object.put("pickup_longitude", lastTrip.getPickupLongitude());
            object.put("arriving_radius", lastTrip.getArriving_radius());
            object.put("ride_id", lastTrip.getTripId());
            // The ride request is saved before any screen starts, so the pickup screen can read
            // pickup point, radius and ride id from preferences.
            preferences.saveRideRequest(object.toString());
            // Type 1 sets no flag, while 2, 3 and 5 each set their ride-type flag first. Any other
            // type saves the JSON but opens no screen.
            switch (lastTrip.getType()) {
                case 1:
                    TripPickupActivity.start(activity);
                    break;
                case 2:
                    preferences.setRentalRide(true);
                    RentalTripPickupActivity.start(activity);
                    break;
                case 3:
                    preferences.setCorporateRide(true);
                    CorporateTripPickupActivity.start(activity);
                    break;
                case 5:
                    preferences.setOutStationRide(true);
                    OutStationTripPickupActivity.start(activity);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void navigateByTripStatus(int status) {
        // Statuses 3 and 4 both store 4 and open pickup; 9 stores 2 and opens pickup; 5 stores 5
        // and opens drop-off.
        switch (status) {
            case 3:
                preferences.setTripStatus(4);
                TripPickupActivity.start(activity);
                break;
            case 4:
                preferences.setTripStatus(4);
                TripPickupActivity.start(activity);
                break;
            case 9:
                preferences.setTripStatus(2);
                TripPickupActivity.start(activity);
                break;
            case 5:
                preferences.setTripStatus(5);
                DropOffActivity.start(activity);
                break;
        }
        // The host activity is finished after every call, even when the status matches no case and
        // no screen was opened.
        activity.finish();
    }

    final void handleManualRideLocation(LatLng location) {
        // Shows progress while the address is looked up; AddressListener gets the original
        // coordinates along with the result.
        showProgress(getString(R.string.str_finding_location));
        AddressResolver resolver = new AddressResolver(activity, location.latitude, location.longitude);
        resolver.setResultListener(new AddressListener(this,location));
        resolver.resolve();
    }

    public void startManualRide(RideRequestModel requestModel) {
        ApiRequest request = new ApiRequest(activity, "manualtrip/start");
        request.setCallback(new RideRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_location", requestModel.getPickUpLocation());
        // Numbers are turned into strings by concatenation, and payment_mode is always "1".
        params.put("pickup_latitude", requestModel.getPickUpLatitude() + "");
        params.put("pickup_longitude", requestModel.getPickUpLongitude() + "");
        params.put("cab_type_id", requestModel.getCabTypeId() + "");
        params.put("vehicle_id", requestModel.getVehicleId() + "");
        params.put("payment_mode", "1");
        request.execute(params);
    }

    /**
     * Draws a heat map of the given users on the map
     */
    final void showHeatMap(List<HomePageDataModel.HeatMapUser> heatMapUsers) {
        try {
            List<LatLng> latLngs = new ArrayList<>();
            // Each user becomes one heat-map point; an empty list returns before any overlay is
            // added.
            for (HomePageDataModel.HeatMapUser action : heatMapUsers) {
                latLngs.add(new LatLng(action.getLat(),action.getLng()));
            }
            if (latLngs.size() == 0) {
                return;
            }
            HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
            builder.data(latLngs);
            // A radius of 20 sets the blur size of each point. Each call adds a new overlay, and
            // existing overlays are not removed.
            builder.radius(20);
            HeatmapTileProvider provider = builder.build();
            map.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void drawGeoFences(GeoFenceAPIModel geoFenceAPIModel) {
        // Does nothing until the map is ready.
        if (map == null) return;
        for (GeoFenceAPIModel.Queue queue : geoFenceAPIModel.getQueue()) {
            PolygonOptions rectOptions = new PolygonOptions();
            rectOptions.clickable(true);
            rectOptions.strokeColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            rectOptions.fillColor(ContextCompat.getColor(activity,R.color.colorPrimaryFilled));
            rectOptions.addAll(queue.getGeoFenceLatLngs());
            // The tag joins id and title, for example "12 : Airport", so the click listener can
            // tell polygons apart.
            map.addPolygon(rectOptions).setTag(queue.getQueueId() + " : " + queue.getTitle());
        }
        // Set once after the loop; one listener handles clicks on all the polygons.
        map.setOnPolygonClickListener(new PolygonClickListener(this));
    }

    /**
     * Show Notification Message
     */
    final void showNotification(Context context, String msg, String title) {
        // Only while attached, since getString and activity need an attached fragment.
        if (isAdded()) {
            TaskStackBuilder.create(context).addParentStack(MainActivity.class);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Builds a resource URI to the bundled notification sound.
            Uri defaultSoundUri= Uri.parse("android.resource://" + activity.getPackageName() + "/" +R.raw.notification_sound);
            Notification.Builder notificationBuilder = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setSmallIcon(getNotificationIcon())
                    .setAutoCancel(true)
                    .setStyle(new Notification.BigTextStyle().bigText(msg)).setSound(defaultSoundUri);
            // From Android O a notification needs a channel. The channel id is the app name plus
            // "_trip", at high importance.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = getString(R.string.app_name) + "_trip";
                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(msg);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.setChannelId(notificationChannel.getId());
            }
            // The fixed id 1 means each new notification replaces the one already shown.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface OnHomeDataAvailableListener {
        void onHomeDataAvailable(HomePageDataModel homeData, LatLng latLng);
    }
}
