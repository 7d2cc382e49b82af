/*
 * Runs the pickup screen for a pooled trip. It shows the passenger and the pickup point, draws the
 * stored pool stops on a map, and lets the user call, message, chat, navigate, mark arrival, start
 * the ride or cancel. Each action is posted as an event-bus message when PingService is running,
 * or sent as a REST request when it is not; replies arrive in the @Subscribe handlers, which
 * update the local tables and preferences and then pick the next screen through routeByTripStatus.
 * Trip status comes from the table5 row for a trip_id, while table6 holds one row per stop, with
 * completed flags and a sort order used to choose the next pending trip. The activity registers on
 * the event bus in onStart and unregisters in onDestroy, where it also removes its location
 * updates.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import app.resources.BaseActivity;
import app.AnimResources;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.TripDetailBinding2;
import app.events.CancelByDriverEvent;
import app.events.CancelTripEvent;
import app.events.DriverArrivedEvent;
import app.events.DriverArrivingEvent;
import app.events.EventBus;
import app.events.PoolArrivedEvent;
import app.events.PoolCancelEvent;
import app.events.PoolStartRideEvent;
import app.events.RideStartedEvent;
import app.events.SocketErrorEvent;
import app.events.TripAlreadyCancelledEvent;
import app.events.UserCancelEvent;
import app.ui.adapter.CancelReasonAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.ui.IconGenerator;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every view wired up in setClickListeners, telling them apart by view
 * id.
 */
public class PoolTripPickupActivity extends BaseActivity implements View.OnClickListener {
    TripDetailBinding2 binding;
    GoogleMap map;


    private FusedLocationProviderClient locationClient;
    /**
     * The callback overrides nothing, so the updates it receives are dropped; it is final so that
     * onDestroy removes the same instance that requestLocation registered.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    LatLng originLatLng;
    /**
     * Parsed from the ride origin in populateTripInfo and sent as the dropoff end of the
     * time/distance request, so that request measures from the given position to the pickup point.
     */
    private double originLatitude;
    private double originLongitude;

    /**
     * onActivityResult acts only on results that carry this code together with RESULT_OK.
     */
    private final int requestCode = 1000;

    RideDetailAPIModel rideDetail;
    /**
     * onClick treats a null ride as trip details not yet loaded: it fetches them and ignores the
     * tap.
     */
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;

    /**
     * Built on first use by showCancelDialog and then reused, so its adapter and binding persist
     * between openings.
     */
    AppCompatDialog cancelDialog;

    ProgressDialogBinding cancelDialogBinding;
    /**
     * While this stays null, each opening of the cancel dialog requests the reason list again.
     */
    CancelReasonAPIModel cancelReasonModel;
    CancelReasonAdapter cancelReasonAdapter;
    /**
     * Sent as reason_for_cancel by cancelByDriver; it stays empty unless something assigns it
     * first.
     */
    String cancelReason = "";

    public PoolTripPickupActivity() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the chat can open from a notification before the layout is set,
        // setClickListeners creates the location client that requestLocation and onDestroy use,
        // updateStartButton reads the stored status of the current ride id, and the ping service
        // is started last so later actions can travel over the event bus.
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_from_notification", false))
            openChatFromNotification();
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setClickListeners();
        initMap();
        updateStartButton();
        ensurePingService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectionManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectionManager.resume();
    }

    /**
     * The trip id and passenger id are copied into the existing intent. The is_from_notification flag is read
     * from the new intent and is not stored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false))
            openChatFromNotification();
    }

    private void requestLocationPermission() {
        // Requests fine and coarse location together; TripPickupPermissionListener receives the
        // outcome. This runs from populateTripInfo, so the prompt appears only after trip details
        // are in place.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new TripPickupPermissionListener(this)).check();
    }

    private void openChatFromNotification() {
        // Reads the ids from the activity's own intent, which onNewIntent updates first, so the
        // chat opens for the latest trip and passenger.
        ChatActivity
                .start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    private void setClickListeners() {
        // The fused location client is created here, so this method must run before
        // requestLocation or onDestroy use locationClient.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnStartTrip.setOnClickListener(this);
    }

    private void updateStartButton() {
        // Status 9 shows an enabled start label, 4 an enabled arrived label, and 3 a disabled
        // arrived label. Any other value, including the 0 returned when no row exists, leaves the
        // button as it was.
        switch (getTripStatus(preferences.getRideId())) {
            case 9:
                binding.btnStartTrip.setText(StringIds.start);
                binding.btnStartTrip.setEnabled(true);
                break;
            case 4:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(true);
                break;
            case 3:
                binding.btnStartTrip.setText(StringIds.arrived_);
                binding.btnStartTrip.setEnabled(false);
                break;
        }
    }

    final void populateTripInfo() {
        // parseDouble throws on a non-numeric coordinate string, and the call sits outside any try
        // block.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());
        requestLocationPermission();
        // A null image URL is replaced with an empty string before it reaches the loader.
        ImageLoader.loadImage(Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivUserImage);
        binding.tvPickupAddress.setText(ride.getLocation().getOrigin() != null ? ride.getLocation().getOrigin().getLocation() : "");
        // Joins first and last name with the space string resource, so "Ann" and "Lee" become
        // "Ann" + space + "Lee".
        binding.tvName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));
        // With no phone number there is nothing to dial or text, so both contact buttons are
        // hidden.
        if (TextUtils.isEmpty(user.getPhoneNo())) {
            binding.ivCall.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
        }
    }

    private void deleteTripRows(String tripId) {
        // Removes the trip's stop rows from table6 and its status row from table5; after this,
        // getTripStatus returns 0 for the id.
        getContentResolver().delete(YelowTaxiDBProvider.table6Uri, "trip_id=?", new String[]{String.valueOf(tripId)});
        getContentResolver().delete(YelowTaxiDBProvider.table5Uri, "trip_id=?", new String[]{String.valueOf(tripId)});
    }

    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation anim = new PickupCollapseAnimation(this, v, initialHeight);
        // The duration in milliseconds equals the height in dp. For example, 300 px at density 2
        // gives 150 ms, so taller views animate longer.
        anim.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(anim);
        // Turns the arrow back from 180 to 0 degrees; fillAfter keeps the final angle once the 200
        // ms rotation ends.
        final RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotate);
    }

    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        // Setting the height to 1 before the view becomes visible makes it start almost closed, so
        // it does not flash at full height before the animation grows it to targetHeight.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.viewLineMoreOptions.setVisibility(View.VISIBLE);
        Animation anim = new PickupExpandAnimation(this, v, targetHeight);
        anim.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(anim);
        final RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivDownArrow.startAnimation(rotate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for this activity's request code with RESULT_OK, and checks the fine-location
        // permission again because setMyLocationEnabled requires it.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
                map.setMyLocationEnabled(true);
            }
        }
    }

    private int getTripStatus(String tripId) {
        // Returns 0 when the query gives a null cursor or no rows; when rows exist, only the first
        // row's status column is read.
        int status = 0;
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table5Uri,
                null, "trip_id=?",
                new String[]{String.valueOf(tripId)},
                null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = cursor.getInt(cursor.getColumnIndex("status"));
            cursor.close();
        }
        return status;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it opens the cancel-reason dialog.
        showCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        preferences.setTimerStart(0L);
        // An empty trip id from the event becomes "-1" before it reaches the dialog's OK listener.
        showRequestCancelledDialog(TextUtils.isEmpty(event.getTripId()) ? "-1" : event.getTripId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        Logger.log("Socket DriverArriving Event Bus");
        hideProgress();
        // Redraws the button from the status stored in table5 for the current ride id.
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        Logger.log("Socket ReceiveDriverArrived Event Bus");
        hideProgress();
        // The event payload is a JSON string; onDriverArrived parses it and stores it.
        onDriverArrived(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(CancelByDriverEvent event) {
        Logger.log("Socket Cancelled Request By Driver Event Bus");
        hideProgress();
        // Uses the id of the ride this screen holds, not an id carried by the event.
        onTripCancelled(ride.getId());
    }

    /**
     * No thread mode is set, so greenrobot delivers this event on the thread that posted it,
     * unlike the MAIN handlers around it.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgress();
        startRide(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        Logger.log("Socket On SocketError Event Bus");
        String error = event.getMessage();
        if (error != null) {
            try {
                JSONObject jsonObject = new JSONObject(error);
                // A socket error repeats the failed action over REST. Type 2 resends arrival, 3
                // resends the start and 8 resends the driver cancel, so {"type":3} calls
                // startTripApi. Other types, and messages that are not JSON, are ignored.
                switch (jsonObject.getInt("type")) {
                    case 2:
                        notifyArrived(String.valueOf(ride.getId()));
                        break;
                    case 3:
                        startTripApi(String.valueOf(ride.getId()));
                        break;
                    case 8:
                        cancelByDriver(String.valueOf(ride.getId()));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        hideProgress();
        // Showing a dialog on an activity that is finishing can fail, so the dialog is shown only
        // while the activity is alive.
        if (!isFinishing())
            showTripCancelledDialog(event.getMessage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check stops repeated onStart calls from registering the same subscriber twice.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the animations the caller passes and always uses the slide-in-top and
        // slide-out-bottom resources.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens only here, so events keep arriving while the activity is stopped
        // but not yet destroyed.
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    /**
     * Cancelling goes over the socket as an event, and the loader stays up until a reply event
     * hides it; without PingService to take the event, it goes over REST.
     */
    final void cancelTripWithReason(String reason) {
        // The payload carries the trip id, the company id (falling back to AppUtils.defaultRole)
        // and the reason. The REST branch sends the cancelReason field rather than this argument,
        // so that field must already hold the reason.
        JSONObject object = new JSONObject();
        try {
            object.put("trip_id", String.valueOf(ride.getId()));
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            object.put("reason_for_cancel", reason);
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                CancelTripEvent tripEvent = new CancelTripEvent(object.toString());
                EventBus.getInstance().post(tripEvent);
                showProgress();
            } else {
                cancelByDriver(String.valueOf(ride.getId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callPassenger() {
        if (rideDetail != null && user != null) {
            // An additional-passenger phone number takes priority over the user's own number.
            String phoneNo = rideDetail.getAdditionalPassengerInfo() == null ? user.getPhoneNo() : rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
            // The DIAL action opens the dialer with the number filled in but does not place the
            // call, so no call permission is needed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNo));
            startActivity(intent);
        }

    }

    final void startRide(String jsonObject) {
        // The steps run in order: mark the trip started, store the server's User and Ride JSON in
        // table5, mark this trip's pickup stop completed, move the ride id to the first pending
        // stop, set status 5, and route by that trip's stored status. If another passenger's stop
        // is still pending, that passenger's status decides the next screen.
        try {
            JSONObject object = new JSONObject(jsonObject);
            preferences.setTripStarted(true);
            updateTripLocal(ride.getId(), object);
            markTripCompleted(ride.getId());
            loadPendingTripId();
            preferences.setTripStatus(5);
            routeByTripStatus(preferences.getRideId());
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchCancelReasons() {
        // The reason list is requested with no parameters; PickupCancelReasonCallback handles the
        // reply.
        ApiRequest req = new ApiRequest(this, "driver/cancelreason");
        req.setCallback(new PickupCancelReasonCallback(this));
        req.execute(new HashMap<String, String>());
    }


    private void showRequestCancelledDialog(String tripId) {
        // Ride state is cleared before the dialog appears. The dialog cannot be dismissed by back
        // or outside taps, so only its OK button, which receives the trip id, continues the flow.
        preferences.setRideActive(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok, new ConfirmWithArgListener(this, tripId));
        builder.create().show();
    }

    private void loadPendingTripId() {
        String[] args = {"N"};
        // Selects stops whose completed flag is "N". The sort argument "sort_order LIMIT 1" adds a
        // limit to the ORDER BY clause, so only the stop with the lowest sort_order comes back.
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table6Uri,
                null, "completed=?",
                args, "sort_order LIMIT 1");
        // When no stop is pending, the stored ride id is left unchanged.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String tripId = cursor.getString(cursor.getColumnIndex("trip_id"));
            preferences.setRideId(tripId);
            cursor.close();
        }
    }

    private void sendPoolCancel(String pollId) {
        // "-1" marks the absence of a pool id, and no cancel event is posted for it.
        if (pollId.equals("-1"))
            return;
        JSONObject object = new JSONObject();
        try {
            object.put("pool_id", String.valueOf(pollId));
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            PoolCancelEvent cancelEvent = new PoolCancelEvent(object.toString());
            EventBus.getInstance().post(cancelEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Statuses 3, 4 and 9 stay on the pickup screen, 5 moves on to drop-off, anything else ends the pool
    private void routeByTripStatus(String tripId) {
        // The status is saved to preferences before branching, so startTrip later reads the same
        // value. Every branch ends in finish(), so a branch that starts this screen replaces the
        // current instance with a fresh one.
        int status = getTripStatus(tripId);
        preferences.setTripStatus(status);
        switch (status) {
            case 9:
                PoolTripPickupActivity.start(this);
                break;
            case 4:
                PoolTripPickupActivity.start(this);
                break;
            case 3:
                PoolTripPickupActivity.start(this);
                break;
            case 5:
                PoolDropOffActivity.start(this);
                break;
            default:
                // Before the pool data is cleared, the stored pool id is sent out in a cancel
                // event.
                sendPoolCancel(preferences.getPoolId());
                preferences.clearPoolRide();
                MainActivity.launch(this);
                break;
        }
        finish();
    }

    private void showTripCancelledDialog(String message) {
        // Uses the framework AlertDialog; because it cannot be cancelled, CancelConfirmListener on
        // OK is the only way forward.
        new AlertDialog.Builder(this).
                setCancelable(false).
                setTitle(StringIds.ride_cancelled).
                setMessage(message).
                setPositiveButton(StringIds.str_Ok, new CancelConfirmListener(this)).
                create().show();
    }

    private void showCancelDialog() {
        // The dialog, its binding, the recycler layout and an initially empty adapter are created
        // only on the first opening.
        if (cancelDialog == null) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(1);
            cancelDialog.setCancelable(false);
            cancelDialogBinding = DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), LayoutIds.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelDialogBinding.getRoot());
            cancelDialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            cancelReasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelDialogBinding.recyclerView.setAdapter(cancelReasonAdapter);
        }
        // The OK and cancel listeners are attached again on every opening, even though the dialog
        // is reused.
        cancelDialogBinding.okButton.setOnClickListener(new CancelReasonSubmitListener(this));
        cancelDialogBinding.cancelButton.setOnClickListener(new CancelDialogDismissListener(this));
        cancelDialog.show();
        if (cancelReasonModel == null) {
            fetchCancelReasons();
        }
    }

    /**
     * Static forwarder that calls fetchTimeDistance on the given activity with the given
     * coordinates.
     */
    static void access$5200(PoolTripPickupActivity pickupActivity, String latitude, String longitude) {
        pickupActivity.fetchTimeDistance(latitude, longitude);
    }

    @Override
    public void onClick(View v) {
        // Every tap is swallowed until ride details load; the user has to tap again after the
        // fetch.
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }
        int id = v.getId();
        if (id == ViewIds.ivCall) {
            callPassenger();
        } else if (id == ViewIds.tvNavigate) {
            // Navigation always targets the ride's origin, which is the pickup point.
            showNavigationSheet(ride.getLocation().getOrigin().getLatitude(), ride.getLocation().getOrigin().getLongitude());
        } else if (id == ViewIds.btnStartTrip) {
            startTrip();
        } else if (id == ViewIds.llTripInfo) {
            // isShown decides the direction, so the section toggles between collapsed and
            // expanded.
            if (binding.llMoreOptions.isShown())
                collapse(binding.llMoreOptions);
            else
                expand(binding.llMoreOptions);
        } else if (id == ViewIds.tvChat) {
            ChatActivity.start(this,
                    ride.getId(),
                    user.getId());
        } else if (id == ViewIds.tvMessage) {
            try {
                String phoneNo = rideDetail.getAdditionalPassengerInfo() == null ? user.getPhoneNo() : rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
                // Opens an sms: URI for the same number choice as callPassenger. If no app can
                // handle it, a message is shown instead of crashing.
                startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", phoneNo, null)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                messageHelper.showMessage(binding.tvPickupAddress, getString(StringIds.message_app_not_found));
            }
        } else if (id == ViewIds.tvCancel) {
            showCancelDialog();
        }
    }

    private void startTrip() {
        // Without a network nothing is sent, not even over the socket path.
        if (!ApiRequest.isNetworkAvailable(PoolTripPickupActivity.this)) {
            messageHelper.showMessage(binding.tvName, getString(StringIds.no_internet));
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("trip_id", String.valueOf(ride.getId()));
            object.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            // Statuses 4 and 3 mean the arrival step. The arrival goes out as a socket event with
            // a loader when PingService runs, and through pool/arrived otherwise. Any other
            // status, for example 9, starts the ride through the same two channels.
            if (preferences.getTripStatus() == 4 || preferences.getTripStatus() == 3) {
                if (AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgress();
                    PoolArrivedEvent arrivedEvent = new PoolArrivedEvent(object.toString());
                    EventBus.getInstance().post(arrivedEvent);
                    return;
                }
                notifyArrived(String.valueOf(ride.getId()));
                return;
            } else if (AppUtils.isServiceRunning(this, PingService.class)) {
                PoolStartRideEvent startRideEvent = new PoolStartRideEvent(object.toString());
                EventBus.getInstance().post(startRideEvent);
                showProgress();
                return;
            } else {
                startTripApi(String.valueOf(ride.getId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initMap() {
        // A new async map request is made only while the field is null.
        if (map == null) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map)).
                    getMapAsync(new PickupMapReadyCallback(this));
        }
    }

    public void showSettingsDialog() {
        // Offers to open the permission settings or to cancel, with listeners for each button.
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new TripPickupRetryListener(this))
                .setNegativeButton(StringIds.str_cancel, new TripPickupDismissListener(this))
                .show();
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Updates are asked for every 10 s and accepted as often as every 5 s.
        request.setInterval(10000L);
        request.setFastestInterval(5000L);
        request.setPriority(100);
        return request;
    }

    public void checkLocationSettings() {
        // Asks whether the device settings satisfy the request above; the success and failure
        // listeners decide what follows.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new TripPickupLocationSuccessListener(this));
        task.addOnFailureListener(new TripPickupLocationFailureListener(this));
    }

    private void notifyArrived(String tripId) {
        // REST fallback for arrival, used when the ping service is down or after a socket error of
        // type 2.
        ApiRequest req = new ApiRequest(this, "pool/arrived");
        req.setCallback(new TripPickupLoadCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        req.execute(params);
    }

    private void cancelByDriver(String tripId) {
        // REST cancel. It sends the cancelReason field, and PickupRideCompleteCallback handles the
        // reply.
        ApiRequest req = new ApiRequest(this, "pool/cancelbydriver");
        req.setCallback(new PickupRideCompleteCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("reason_for_cancel", cancelReason);
        req.execute(params);
    }

    private void startTripApi(String tripId) {
        // REST start, used when the ping service is down or after a socket error of type 3.
        ApiRequest req = new ApiRequest(this, "pool/start");
        req.setCallback(new TripPickupSaveCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        req.execute(params);
    }

    final void onTripCancelled(String tripId) {
        // Deletes the trip's rows first, so a stored ride id still pointing at this trip finds no
        // status row. If no stop is pending, getTripStatus then returns 0 and routing takes the
        // default branch, which cancels the pool and returns to MainActivity.
        deleteTripRows(tripId);
        loadPendingTripId();
        routeByTripStatus(preferences.getRideId());
    }

    final void onDriverArrived(String jsonObject) {
        try {
            JSONObject object = new JSONObject(jsonObject);
            // updateTripLocal writes the server's Ride status into table5, and updateStartButton
            // reads that stored value, not the 9 saved in preferences.
            updateTripLocal(ride.getId(), object);
            preferences.setTripStatus(9);
            updateStartButton();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void openGoogleNavigation(String latitude, String longitude) {
        try {
            // A URI of the form google.navigation:q=lat,lng&mode=d asks for driving directions;
            // setting the package limits the intent to that maps app, and any failure is only
            // logged.
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openWazeNavigation(String latitude, String longitude) {
        try {
            // When no app handles the waze: URI, the fallback opens that app's store listing.
            String url = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.waze")));
        }
    }

    private void showNavigationSheet(String latitude, String longitude) {
        // Each tap builds a new sheet. Both options receive the sheet, so they can dismiss it,
        // along with the target coordinates.
        BottomSheetDialog bottSheetDialog = new BottomSheetDialog(this);
        BottomSheetNavigateBinding bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        bottSheetDialog.setContentView(bottomSheetBinding.getRoot());
        bottomSheetBinding.tvGoogleMaps.setOnClickListener(new BottomSheetPrimaryClickListener(this, bottSheetDialog, latitude, longitude));
        bottomSheetBinding.tvWaze.setOnClickListener(new BottomSheetSecondaryClickListener(this, bottSheetDialog, latitude, longitude));
        bottSheetDialog.show();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PoolTripPickupActivity.class);
        // The fixed flag value is added to the intent before the screen starts; routeByTripStatus
        // relies on this method to reopen the pickup screen.
        intent.addFlags(268468224);
        activity.startActivity(intent);
    }

    final void fetchTripDetail(String tripId) {
        // PickupTripDetailCallback handles the reply; onClick calls this method while ride is
        // still null.
        ApiRequest req = new ApiRequest(this, "trip/detail");
        req.setCallback(new PickupTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        req.execute(params);
    }

    final void drawTripMarkers() {
        // Queries every stop row in table6 with no filter or order, so markers are drawn for the
        // whole pool.
        Cursor cursor = getContentResolver().
                query(YelowTaxiDBProvider.table6Uri,
                        null,
                        null,
                        null,
                        null);

        // The count check ensures the bounds builder gets at least one point, because
        // LatLngBounds.Builder.build fails with none.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                do {
                    String tripId = cursor.getString(cursor.getColumnIndex("trip_id"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String completed = cursor.getString(cursor.getColumnIndex("completed"));
                    String passengerName = cursor.getString(cursor.getColumnIndex("passenger_name"));
                    LatLng latLng = new LatLng(latitude, longitude);
                    builder.include(latLng);
                    IconGenerator generator = new IconGenerator(this);
                    // Completed stops get the "Picked" or "Dropped" labels; pending ones get
                    // "Pick" or "Drop". Only the pending pickup of the ride on screen gets the
                    // distinct style, and other pending stops share a second style.
                    if (completed.equalsIgnoreCase("Y")) {
                        generator.setStyle(1);
                        if (type.equalsIgnoreCase("P")) {
                            addTripMarker(generator, "Picked : " + passengerName, latLng);
                        } else {
                            addTripMarker(generator, "Dropped : " + passengerName, latLng);
                        }
                    } else {
                        if (tripId.equalsIgnoreCase(ride.getId()) && type.equalsIgnoreCase("P"))
                            generator.setStyle(5);
                        else
                            generator.setStyle(4);
                        if (type.equalsIgnoreCase("P")) {
                            addTripMarker(generator, "Pick : " + passengerName, latLng);
                        } else {
                            addTripMarker(generator, "Drop : " + passengerName, latLng);
                        }
                    }
                } while (cursor.moveToNext());
                // The camera padding is 20% of the screen width, so a 1080 px wide screen gives
                // 216 px around the bounds.
                int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.20);
                if (map != null)
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    private void addTripMarker(IconGenerator generator, CharSequence name, LatLng latLng) {
        // The anchor comes from the generator, so the bubble's tip sits on the stop's position.
        MarkerOptions options = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon(name))).
                position(latLng).
                anchor(generator.getAnchorU(), generator.getAnchorV());
        // Markers drawn before the map is ready are skipped and only logged.
        if (map != null)
            map.addMarker(options);
        else
            Logger.log("Google Map Not Initialized Yet.");
    }

    final void requestLocation() {
        // A missing permission is only logged here; the SecurityException catch below handles the
        // failure by hiding the loader.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            Logger.log("Permission Check");
        try {
            // An empty callback means no updates are used here; the last known location is read
            // below instead.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // The position used is the last known location, delivered to PickupLocationListener,
            // with PickupFailureListener handling failures.
            Task<Location> location = locationClient.getLastLocation();
            location.addOnCompleteListener(new PickupLocationListener(this));
            location.addOnFailureListener(new PickupFailureListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private void markTripCompleted(String tripId) {
        // Only the pickup row ("P") of the trip is marked "Y"; its drop row stays "N", so
        // loadPendingTripId can still select it.
        ContentValues values = new ContentValues();
        values.put("completed", "Y");
        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.table6Uri, values, "trip_id=? AND type=?",
                new String[]{String.valueOf(tripId), "P"});
    }

    public void ensurePingService() {
        // Starts PingService only when it is not already running, so a second copy is never
        // requested from here.
        boolean isRunning = AppUtils.isServiceRunning(PoolTripPickupActivity.this, PingService.class);
        Logger.log("Server Running : " + isRunning);
        if (!isRunning) {
            Intent serviceIntent = new Intent(PoolTripPickupActivity.this, PingService.class);
            startService(serviceIntent);
        }
    }

    final void fetchTimeDistance(String latitude, String longitude) {
        ApiRequest req = new ApiRequest(this, "user/timedistance");
        // Runs without a progress dialog. The given position is sent as the pickup end and the
        // ride origin as the dropoff end.
        req.setShowProgress(false);
        req.setCallback(new PickupRouteCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        params.put("dropoff_latitude", String.valueOf(originLatitude));
        params.put("dropoff_longitude", String.valueOf(originLongitude));
        req.execute(params);
    }

    private void updateTripLocal(String tripId, JSONObject object) throws JSONException {
        ContentValues values = new ContentValues();
        // Copies the User and Ride objects as JSON strings and the Ride status into the trip's
        // table5 row. For example, {"User":{...},"Ride":{"status":9,...}} stores status 9. A
        // missing key throws JSONException to the caller.
        values.put("passenger_detail", object.getJSONObject("User").toString());
        values.put("ride_detail", object.getJSONObject("Ride").toString());
        values.put("status", object.getJSONObject("Ride").getInt("status"));
        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.table5Uri, values, "trip_id=?",
                new String[]{String.valueOf(tripId)});
    }

}
