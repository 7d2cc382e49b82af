/*
 * Runs the drop-off stage of a pool trip: it shows the current ride's passenger and destination,
 * marks every stored pickup and drop point on a map, and offers call, SMS, chat and navigation
 * actions. Trip details come from the "trip/detail" request, and most handlers read the ride,
 * rideDetail and user fields, so a click made while ride is null only triggers a new fetch.
 * Completing the trip reads the last known location, and endTrip sends the drop-off either as a
 * DropOffEvent on the EventBus when PingService is running or as a "pool/end" request otherwise. A
 * RideCompletedEvent then stores the server's User and Ride JSON locally, marks the drop row done
 * and opens the payment screen. A user cancel deletes the trip's local rows, picks the next
 * unfinished stop and routes by that trip's stored status.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityDropOffBinding;
import app.databinding.BottomSheetNavigateBinding;
import app.events.DropOffEvent;
import app.events.EventBus;
import app.events.PoolCancelEvent;
import app.events.RideCompletedEvent;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;
import app.resources.BaseActivity;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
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

import java.text.MessageFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so a single onClick dispatches every button of the layout by
 * view id.
 */
public class PoolDropOffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created by scheduleLocationPoll and used by onDestroy to cancel the pending ticker; stays
     * null until a poll is scheduled.
     */
    Handler handler;
    /**
     * Only the most recently scheduled ticker is kept here, and it is the one onDestroy removes.
     */
    private Runnable pendingRunnable;

    /**
     * Read for the additional passenger info when calling or texting, where that info's phone
     * number takes priority over the user's own.
     */
    RideDetailAPIModel rideDetail;
    /**
     * Null until trip details are loaded; onClick uses this as its readiness check before any
     * button action runs.
     */
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;
    ActivityDropOffBinding binding;
    /**
     * The map loads asynchronously in initMap, so marker and camera code checks this for null and
     * skips the map work when it is not ready yet.
     */
    GoogleMap map;
    LatLng currentLatLng;

    /*
   * Current Location
   * */
    private final int locationRequestCode = 1000;
    /**
     * Created in setupViews, which onCreate calls, so every later location call and the cleanup in
     * onDestroy can use it.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * An empty callback: the updates it receives are ignored, but the same instance must be passed
     * to removeLocationUpdates in onDestroy to stop them.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};

    /**
     * Origin and destination are parsed in bindTripDetails; fetchTimeDistance sends the
     * destination when the trip has one and the origin otherwise.
     */
    private double originLatitude;
    private double originLongitude;
    private double destinationLatitude;
    private double destinationLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat screen is opened before this layout is inflated, so a tap on a chat
        // notification lands on ChatActivity with this screen beneath it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
        // The binding must exist before setupViews, which attaches listeners to its views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        setupViews();
        initMap();
        // Starts PingService only if it is not already running; endTrip later uses that running
        // state to choose between the socket path and the HTTP path.
        ensurePingServiceRunning();
    }

    private void setupViews() {
        // Creating the client here means fetchLastLocationAndComplete and startLocationUpdates can
        // rely on it being set.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        // The toll icon is visible unless the preference has been stored as false, since the
        // default is true.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; the isRegistered check stops a
        // second register call when the instance is already registered.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause in onPause, so the connection manager is resumed only while this
        // screen is in the foreground.
        ConnectionManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectionManager.pause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new trip and passenger ids are copied into the existing intent, so that
        // openChatFromNotification and later reads of getIntent() see the latest values.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // The extras above are always copied, but the chat opens only when the new intent is
        // flagged as coming from a notification.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    private void openChatFromNotification() {
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending ticker so it does not fire after the activity is gone.
        if (handler != null)
            handler.removeCallbacks(pendingRunnable);
        // Stops the high-accuracy updates started in startLocationUpdates, using the same callback
        // instance they were registered with.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }

    //    EventBus Subscribers
    @Subscribe
    public void onRideCompleted(RideCompletedEvent event) {
        // No thread mode is given, so under greenrobot's default the handler runs on the thread
        // that posted the event.
        hideProgress();
        // The response is expected to be JSON with "User" and "Ride" objects, which
        // updateTripFromJson writes to the trip table.
        completeRide(event.getResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // An event without a trip id falls back to "-1", so the deletion targets trip id -1 and
        // the routing still runs.
        cancelTrip(!TextUtils.isEmpty(event.getTripId()) ? event.getTripId() : "-1");
    }

    //    Events CallBacks
    @Override
    public void onClick(View v) {

        if (ride == null) {
            // The click is consumed: details are refetched for the stored ride id and the tapped
            // action must be repeated once they arrive.
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }

        int id = v.getId();
        if (id == ViewIds.ivCall) {
            callPassenger();

        } else if (id == ViewIds.tvNavigate) {
            // The destination coordinates are passed on as strings, and the chosen navigation app
            // receives them unchanged.
            showNavigateSheet(ride.getLocation().getDestination().getLatitude(), ride.getLocation().getDestination().getLongitude());

        } else if (id == ViewIds.btnCompleteTrip) {
            // Completion starts with a last-location lookup; the drop-off itself is sent later
            // from the listener attached in fetchLastLocationAndComplete.
            fetchLastLocationAndComplete();
        } else if (id == ViewIds.llTripInfo && !ride.getIs_manual().equalsIgnoreCase("Y")) {
            // Toggles the details panel by its current visibility: a shown panel collapses and a
            // hidden one expands.
            if (binding.llTripDetails.isShown()) {
                collapse(binding.llTripDetails);
            } else {
                expand(binding.llTripDetails);
            }

        } else if (id == ViewIds.tvChat) {
            // Opens the chat for this ride and passenger, the same screen a notification tap opens
            // in onCreate or onNewIntent.
            ChatActivity.start(this, ride.getId(), user.getId());

        } else if (id == ViewIds.tvMessage) {

            try {

                // Same number choice as callPassenger: the additional passenger's phone when
                // present, else the user's own phone.
                String phone = rideDetail.getAdditionalPassengerInfo() == null ? user.getPhoneNo() : rideDetail.getAdditionalPassengerInfo().getPhoneNumber();
                // An "sms" URI opens a messaging app addressed to that number; when no app can
                // handle it, the catch below shows a message instead.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.fromParts("sms", phone, null));
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                messageHelper.showMessage(binding.btnCompleteTrip, getString(StringIds.message_app_not_found));
            }

        }
    }

    private void fetchLastLocationAndComplete() {

        // A result of 0 means the permission is granted; a missing permission is only logged here,
        // and the SecurityException catch below handles the failure.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            Logger.log("Permission Check");
        }

        try {

            // The result goes to DropOffLocationListener on completion, and failures also go to
            // DropOffFailureHandler; both receive this activity.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffLocationListener(this));
            task.addOnFailureListener(new DropOffFailureHandler(this));

        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    //    UI
    public static void start(Activity activity) {
        // Needs no extras, because the screen takes its trip from the stored preferences and the
        // local tables.
        activity.startActivity(new Intent(activity, PoolDropOffActivity.class));
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The arguments are ignored, so every transition requested through this method uses the
        // slide-in-top and slide-out-bottom pair.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    /**
     * Shows a bottom sheet with two navigation choices; each option's listener receives the dialog
     * and the destination coordinates.
     */
    private void showNavigateSheet(String destinationLatitude, String destinationLongitude) {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Inflated with a null parent and no attachment, because the dialog takes the root as its
        // content view below.
        BottomSheetNavigateBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        dialog.setContentView(sheetBinding.getRoot());

        // The Google Maps option uses DropOffSheetConfirmListener and the Waze option uses
        // DropOffSheetSelectListener.
        sheetBinding.tvGoogleMaps.setOnClickListener(new DropOffSheetConfirmListener(this, dialog, destinationLatitude,
                destinationLongitude));

        sheetBinding.tvWaze.setOnClickListener(new DropOffSheetSelectListener(this, dialog, destinationLatitude,
                destinationLongitude));

        dialog.show();
    }

    //    Logic

    private void deleteTripData(String tripId) {

        //        Remove All Data From Database
        getContentResolver().delete(YelowTaxiDBProvider.table6Uri,
                "trip_id=?", new String[]{String.valueOf(tripId)});

        // Also removes the trip's record from the trip table, so getTripStatus later finds no row
        // for it and returns 0.
        getContentResolver().delete(YelowTaxiDBProvider.table5Uri,
                "trip_id=?", new String[]{String.valueOf(tripId)});
    }

    /**
     * Sends the trip id to "trip/detail"; the response is handled by DropOffRideDetailCallback
     * with this activity.
     */
    final void fetchTripDetail(String tripId) {

        ApiRequest apiRequest = new ApiRequest(this, "trip/detail");
        apiRequest.setCallback(new DropOffRideDetailCallback(this));

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", tripId);
        apiRequest.execute(hashMap);
    }

    /**
     * Marks only this trip's drop row, type "D", as completed; its pickup row keeps its own
     * completed value.
     */
    private void markDropCompleted(String tripId) {
        ContentValues values = new ContentValues();
        values.put("completed", "Y");

        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.table6Uri, values,
                "trip_id=? AND type=?", new String[]{String.valueOf(tripId), "D"});
    }

    // Sum of the recorded segment distances for the current trip, in kilometres
    private double getTotalDistanceKm() {

        double distanceKm = 0;
        // The query asks for one aggregate column, the sum of the stored distances for this trip.
        String[] aggregateQuery = {"sum(distance)"};
        Cursor c1 = getContentResolver().query(YelowTaxiDBProvider.table1Uri, aggregateQuery,
                "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        // With a null cursor or no rows the result stays 0.
        if (c1 != null) {
            if (c1.getCount() > 0) {
                c1.moveToFirst();
                // Stored distances are divided by 1000, so segments of 2500 and 1300 give 3800 /
                // 1000 = 3.8 km.
                distanceKm = c1.getDouble(0) / 1000;
            }
            c1.close();
        }
        return distanceKm;
    }

    public void ensurePingServiceRunning() {

        // When the service is already running the method returns without starting it again.
        boolean isRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isRunning);
        if (isRunning) {
            return;
        }

        Intent serviceIntent = new Intent(this, PingService.class);
        startService(serviceIntent);
    }

    public void initMap() {
        // The map is requested only once; the fragment delivers it to DropOffMapReadyCallback when
        // it is ready.
        if (map == null) {
            // Uses the framework fragment manager, because the layout holds a framework
            // MapFragment.
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.map);
            mapFragment.getMapAsync(new DropOffMapReadyCallback(this));
        }
    }

    /**
     * Asks for updates every 10 seconds, but no more often than every 5 seconds, at high accuracy;
     * the settings check and the updates share this request.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    public void checkLocationSettings() {

        LocationRequest locationRequest = createLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        // The settings check runs asynchronously; DropOffLocationSuccessListener receives a
        // success and DropOffLocationFailureListener a failure.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new DropOffLocationSuccessListener(this));
        task.addOnFailureListener(new DropOffLocationFailureListener(this));
    }

    public void showPermissionSettingsDialog() {

        // The positive button's DropOffRetryListener and the negative button's
        // DropOffDismissListener both receive this activity.
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new DropOffRetryListener(this))
                .setNegativeButton(StringIds.str_cancel, new DropOffDismissListener(this))
                .show();
    }

    final void startLocationUpdates() {

        // As in fetchLastLocationAndComplete, a missing permission is only logged and the
        // SecurityException catch covers it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            Logger.log("Permission Check");
        }

        try {

            LocationRequest locationRequest = createLocationRequest();
            // Updates are delivered on the main looper to the empty callback; they run until
            // onDestroy removes them.
            locationClient.requestLocationUpdates(locationRequest, locationUpdatesCallback, Looper.getMainLooper());

            Task<Location> task = locationClient.getLastLocation();
            // The last known location goes to DropOffLastLocationListener, and failures go to
            // DropOffFailureListener.
            task.addOnCompleteListener(new DropOffLastLocationListener(this));
            task.addOnFailureListener(new DropOffFailureListener(this));

        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void openGoogleNavigation(String originLatitude, String originLongitude) {

        try {
            // The coordinates become the navigation target in a google.navigation URI with mode d,
            // for example "google.navigation:q=1.5,2.5&mode=d".
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + originLatitude + "," + originLongitude + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the package sends the intent only to Google Maps; any failure to start
            // it is logged and the screen stays as it is.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    final void openWaze(String originLatitude, String originLongitude) {

        try {

            String uri = "waze://?ll=" + originLatitude + ", " + originLongitude + "&navigate=yes";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {

            // When no app handles the waze link, the store listing for Waze is opened instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }
    }

    private void loadPendingTripId() {
        // Picks the first stop not yet completed in sort_order; "LIMIT 1" rides on the sort-order
        // argument because the query call has no limit parameter.
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.table6Uri, null,
                "completed=?", new String[]{"N"}, "sort_order LIMIT 1");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String tripId = cursor.getString(cursor.getColumnIndex("trip_id"));
            // The found trip becomes the stored ride id; when no stop is pending, the stored id is
            // left unchanged.
            preferences.setRideId(tripId);
            cursor.close();
        }
    }

    final void bindTripDetails() {
        // Status 5 is the value routeByTripStatus maps back to this screen.
        preferences.setTripStatus(5);

        // Origin coordinates are parsed from strings on every trip, so a non-numeric value throws
        // NumberFormatException here.
        originLatitude = Double.parseDouble(ride.getLocation().getOrigin().getLatitude());
        originLongitude = Double.parseDouble(ride.getLocation().getOrigin().getLongitude());

        // Manual trips show a guest name and hide the passenger actions and the trip info panel,
        // so the trip-info toggle in onClick cannot be reached for them.
        if (ride.getIs_manual().equalsIgnoreCase("Y")) {
            binding.tvPassengerName.setText(StringIds.guest);
            binding.llPassengerActions.setVisibility(View.GONE);
            binding.llTripInfo.setVisibility(View.GONE);
        } else {

            // A destination counts only when both the destination and its address text are
            // present; otherwise the destination fields keep their previous values.
            if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
                destinationLatitude = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
                destinationLongitude = Double.parseDouble(ride.getLocation().getDestination().getLongitude());
                binding.tvDropLocation.setText(ride.getLocation().getDestination().getLocation());
                // The destination marker is added only if the map is already loaded; otherwise it
                // is only logged.
                if (map != null) {
                    map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location))
                            .position(new LatLng(destinationLatitude, destinationLongitude)));
                } else {
                    Logger.log("Google Map Not Initialized Yet.");
                }
            } else {
                // Without a destination the destination row is hidden and a fixed label replaces
                // the address.
                binding.llDestination.setVisibility(View.GONE);
                binding.tvDropLocation.setText("Pick Location");
            }

            // A null image URL is passed as an empty string.
            ImageLoader.loadImage(com.bumptech.glide.Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivPassenger);
            // Joins first and last name with the space string resource in between.
            binding.tvPassengerName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));
        }
        // Permissions are requested only after the details are bound, so location work starts with
        // the ride fields already set.
        requestLocationPermissions();
    }

    private void requestLocationPermissions() {
        // Asks for fine and coarse location together; DropOffPermissionListener receives the
        // combined result.
        Dexter.withActivity(this).withPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new DropOffPermissionListener(this)).check();
    }

    final void completeRide(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            // The steps run in order, and an exception at any step skips the rest and only logs
            // it, so the screen stays open.
            updateTripFromJson(ride.getId(), jsonObject);
            markDropCompleted(ride.getId());
            preferences.setTripStatus(8);
            // The payment screen receives the stored ride id from preferences, not ride.getId().
            PoolPaymentInfoActivity.start(this, preferences.getRideId());
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws JSONException when "User" or "Ride" is missing or the status is not an integer, which
     * stops completeRide before the drop is marked done.
     */
    private void updateTripFromJson(String tripId, JSONObject response) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("passenger_detail", response.getJSONObject("User").toString());
        values.put("ride_detail", response.getJSONObject("Ride").toString());
        values.put("status", response.getJSONObject("Ride").getInt("status"));
        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.table5Uri, values, "trip_id=?", new String[]{String.valueOf(tripId)});
    }

    final void showTripsOnMap() {

        // No selection is passed, so every stop of every stored trip is drawn, not only the
        // current ride's.
        Cursor c1 = getContentResolver().query(YelowTaxiDBProvider.table6Uri, null,
                null, null, null);
        if (c1 != null && c1.getCount() > 0) {
            c1.moveToFirst();
            try {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // A do-while, because moveToFirst has already placed the cursor on the first row.
                do {
                    String tripId = c1.getString(c1.getColumnIndex("trip_id"));
                    double latitude = c1.getDouble(c1.getColumnIndex("latitude"));
                    double longitude = c1.getDouble(c1.getColumnIndex("longitude"));
                    String type = c1.getString(c1.getColumnIndex("type"));
                    String completed = c1.getString(c1.getColumnIndex("completed"));
                    String passengerName = c1.getString(c1.getColumnIndex("passenger_name"));

                    LatLng latLng = new LatLng(latitude, longitude);
                    // Every point widens the bounds, so the camera below fits all stops.
                    builder.include(latLng);
                    // A new generator is created per row because its style is set row by row.
                    IconGenerator iconFactory = new IconGenerator(this);

                    // Completed stops use style 1 with past-tense labels such as "Picked : name".
                    if (completed.equalsIgnoreCase("Y")) {
                        iconFactory.setStyle(1);

                        if (type.equalsIgnoreCase("P")) {
                            addTripMarker(iconFactory, "Picked : " + passengerName, latLng);
                        } else {
                            addTripMarker(iconFactory, "Dropped : " + passengerName, latLng);
                        }

                    } else {

                        // Among pending stops, only the current ride's drop uses style 5; every
                        // other pending stop uses style 4.
                        if (tripId.equalsIgnoreCase(ride.getId()) && type.equalsIgnoreCase("D")) {
                            iconFactory.setStyle(5);
                        } else {
                            iconFactory.setStyle(4);
                        }

                        if (type.equalsIgnoreCase("P")) {
                            addTripMarker(iconFactory, "Pick : " + passengerName, latLng);
                        } else {
                            addTripMarker(iconFactory, "Drop : " + passengerName, latLng);
                        }
                    }
                }
                while (c1.moveToNext());

                // The padding is 20% of the screen width, for example 1080 px gives 216 px, and
                // newLatLngBounds applies it to all four edges.
                int verticalPadding = (int) (getResources().getDisplayMetrics().widthPixels * 0.20);

                if (map != null) {
                    // The camera moves only when the map is ready; addTripMarker also skips
                    // markers when it is not.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), verticalPadding));
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, so it is released even when a column lookup
                // throws.
                c1.close();
            }
        }
    }

    private void addTripMarker(IconGenerator iconFactory, CharSequence text, LatLng map_coords) {

        // The label is drawn into a bitmap, and the marker is anchored where the generator says,
        // so the bubble's tip sits on the point.
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text)))
                .position(map_coords).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
        if (map != null) {
            map.addMarker(markerOptions);
        } else {
            Logger.log("Google Map Not Initialized Yet.");
        }
    }

    private void callPassenger() {

        // Without ride detail or user there is no number to dial, so the method returns silently.
        if (rideDetail == null || user == null)
            return;
        String phone = rideDetail.getAdditionalPassengerInfo() == null ? user.getPhoneNo() : rideDetail.getAdditionalPassengerInfo().getPhoneNumber();

        // ACTION_DIAL opens the dialer with the number filled in; the user must still place the
        // call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reacts only to request code 1000 with RESULT_OK, then rechecks that fine location is
        // granted (0) before asking for permissions again and enabling the map's my-location
        // layer.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                requestLocationPermissions();
                map.setMyLocationEnabled(true);
            }
        }
    }

    public void collapse(final View v) {
        // Starts from the panel's current measured height, which DropOffCollapseAnimation shrinks.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new DropOffCollapseAnimation(this, v, initialHeight);
        // The duration is the height in dp used as milliseconds: 600 px at density 3 gives 200 ms.
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        RotateAnimation rotate =
                new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        // fillAfter keeps the arrow at its final angle after the 200 ms rotation instead of
        // snapping back.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivExpandArrow.startAnimation(rotate);
    }

    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 1 before the panel becomes visible, so it appears almost closed and
        // DropOffExpandAnimation grows it to the measured target.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        binding.tripDetailsDivider.setVisibility(View.VISIBLE);

        Animation a = new DropOffExpandAnimation(this, v, targetHeight);
        // Same timing rule as collapse: a 450 px target at density 1.5 lasts 300 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        RotateAnimation rotate =
                new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivExpandArrow.startAnimation(rotate);
    }

    //    Socket Callbacks
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {

        Logger.log("Socket On SocketError Event Bus");
        String message = event.getMessage();

        try {

            // An event with no message is ignored.
            if (message == null) return;

            JSONObject jsonObject = new JSONObject(message);

            // Any type other than 4 is treated as an error: the progress is hidden and the raw
            // message is shown.
            if (jsonObject.getInt("type") != 4) {
                hideProgress();
                messageHelper.showMessage(binding.getRoot(), message);

            } else {
                JSONObject finalObject = new JSONObject(event.getMessage());
                // For type 4 the "message" field holds a second JSON document as a string, so it
                // is parsed again to read the drop-off data.
                JSONObject messageObject = new JSONObject(finalObject.getString("message"));
                String tripId = messageObject.getString("trip_id");
                String dropOffAddress = messageObject.getString("dropoff_location");
                double latitude = Double.parseDouble(messageObject.getString("dropoff_latitude"));
                double longitude = Double.parseDouble(messageObject.getString("dropoff_longitude"));

                // The drop-off is resent over HTTP with the trip id and coordinates from that
                // nested document.
                sendDropOff(tripId, dropOffAddress, new LatLng(latitude, longitude));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void cancelTrip(String tripId) {
        // Order matters: after the cancelled trip's rows are gone, loadPendingTripId picks the
        // next pending stop and the routing reads that trip's status.
        deleteTripData(tripId);
        loadPendingTripId();
        // If no stop is pending, the stored id stays the cancelled trip's, its row is gone,
        // getTripStatus returns 0 and the default branch goes to the main screen.
        routeByTripStatus(preferences.getRideId());
    }

    private int getTripStatus(String tripId) {

        // 0 is returned when the cursor is null or no row matches the trip id.
        int status = 0;

        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor c1 = contentResolver.query(YelowTaxiDBProvider.table5Uri, null,
                "trip_id=?", new String[]{String.valueOf(tripId)}, null);
        if (c1 != null && c1.getCount() > 0) {
            c1.moveToFirst();
            status = c1.getInt(c1.getColumnIndex("status"));
            c1.close();
        }

        return status;
    }

    /**
     * Status 3, 4 and 9 reopen the pickup screen, and 5 restarts this drop-off screen. Any other
     * value, including 0 when no row is found, notifies the pool, clears the ride's prefs and
     * returns to the main screen. This activity always finishes.
     */
    private void routeByTripStatus(String tripId) {

        int status = getTripStatus(tripId);
        // The stored status is updated before routing, so the next screen reads the same value.
        preferences.setTripStatus(status);

        switch (status) {
            case 3:
            case 4:
                PoolTripPickupActivity.start(this);
                break;

            case 5:
                // Starts a fresh instance of this screen; the current one finishes below.
                start(this);
                break;

            case 9:
                PoolTripPickupActivity.start(this);
                break;

            default:
                // The pool event is sent before the ride's data is cleared, because clearing would
                // lose the pool id it reads; the session stays.
                sendPoolEvent(preferences.getPoolId());
                preferences.clearRideData();
                preferences.clearPoolRide();
                MainActivity.launch(this);
                break;
        }
        finish();
    }

    private void sendDropOff(String tripId, String dropOffAddress, LatLng dropOffLatLng) {

        // Sends the drop-off over HTTP to "pool/end"; DropOffApiCallback with this activity
        // handles the reply.
        ApiRequest apiRequest = new ApiRequest(this, "pool/end");
        apiRequest.setCallback(new DropOffApiCallback(this));

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", tripId);
        // Distance in kilometres and the path string both come from the current ride's recorded
        // points.
        hashMap.put("distance", String.valueOf(getTotalDistanceKm()));
        hashMap.put("trip_path", buildTripPathString());
        hashMap.put("dropoff_location", dropOffAddress);
        hashMap.put("dropoff_latitude", String.valueOf(dropOffLatLng.latitude));
        hashMap.put("dropoff_longitude", String.valueOf(dropOffLatLng.longitude));
        apiRequest.execute(hashMap);
    }

    private void sendPoolEvent(String poolId) {

        // "-1" marks that no pool is stored, so no event is posted.
        if (poolId.equals("-1"))
            return;

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pool_id", String.valueOf(poolId));
            // The company id falls back to AppUtils.defaultRole when none is stored.
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));

            PoolCancelEvent poolCancelEvent = new PoolCancelEvent(jsonObject.toString());
            // The cancel is posted as a PoolCancelEvent carrying the pool and company ids as JSON
            // text.
            EventBus.getInstance().post(poolCancelEvent);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Recorded points of the current trip as "lat,lng|lat,lng|..."
    private String buildTripPathString() {

        StringBuilder tripString = new StringBuilder();

        Cursor c1 = getContentResolver().query(YelowTaxiDBProvider.table1Uri, null,
                "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        if (c1 != null && c1.getCount() > 0) {
            c1.moveToFirst();
            try {

                do {

                    double latitude = c1.getDouble(c1.getColumnIndex("latitude"));
                    double longitude = c1.getDouble(c1.getColumnIndex("longitude"));
                    // Each point is followed by "|", so rows (1.5, 2.5) and (1.6, 2.6) build
                    // "1.5,2.5|1.6,2.6|".
                    tripString.append(latitude).append(",").append(longitude).append("|");

                } while (c1.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c1.close();
            }
        }

        // Drops the trailing "|", turning "1.5,2.5|1.6,2.6|" into "1.5,2.5|1.6,2.6"; with no rows
        // the result is an empty string.
        if (!TextUtils.isEmpty(tripString.toString()) && tripString.length() > 0 &&
                tripString.charAt(tripString.length() - 1) == '|') {
            tripString = new StringBuilder(tripString.substring(0, tripString.length() - 1));
        }

        return tripString.toString();
    }

    final void fetchTimeDistance(String latitude, String longitude) {

        ApiRequest apiRequest = new ApiRequest(this, "user/timedistance");
        // Runs without a progress indicator; DropOffRouteCallback receives the result.
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new DropOffRouteCallback(this));

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pickup_latitude", latitude);
        hashMap.put("pickup_longitude", longitude);

        // The destination fields are used only when the destination has an address; otherwise the
        // trip's origin is sent as the drop-off point.
        if (ride.getLocation().getDestination().getLocation() != null) {
            hashMap.put("dropoff_latitude", String.valueOf(destinationLatitude));
            hashMap.put("dropoff_longitude", String.valueOf(destinationLongitude));

        } else {
            hashMap.put("dropoff_latitude", String.valueOf(originLatitude));
            hashMap.put("dropoff_longitude", String.valueOf(originLongitude));

        }

        apiRequest.execute(hashMap);
    }

    final void endTrip(String tripId, String dropOffAddress, LatLng dropOffLatLng) {

        try {

            JSONObject jsonTrip = new JSONObject();
            // Same fields as sendDropOff plus the company id, which falls back to
            // AppUtils.defaultRole.
            jsonTrip.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            jsonTrip.put("trip_id", tripId);
            jsonTrip.put("distance", String.valueOf(getTotalDistanceKm()));
            jsonTrip.put("trip_path", buildTripPathString());
            jsonTrip.put("dropoff_location", dropOffAddress);
            jsonTrip.put("dropoff_latitude", String.valueOf(dropOffLatLng.latitude));
            jsonTrip.put("dropoff_longitude", String.valueOf(dropOffLatLng.longitude));

            // When PingService is running the drop-off goes out as a DropOffEvent; otherwise it is
            // sent directly through "pool/end".
            if (AppUtils.isServiceRunning(this, PingService.class)) {

                DropOffEvent dropOffEvent = new DropOffEvent(jsonTrip.toString());
                EventBus.getInstance().post(dropOffEvent);

            } else {
                sendDropOff(tripId, dropOffAddress, dropOffLatLng);
            }

            // Progress is shown after either path; onRideCompleted hides it, and onSocketError
            // hides it for types other than 4.
            showProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void scheduleLocationPoll(final long repeatTimeMillis, final long startAtMillis) {
        // Each call creates a new handler and replaces the stored ticker, so onDestroy cancels
        // only the latest one.
        handler = new Handler();
        pendingRunnable = new DropOffCountdownTicker(this, repeatTimeMillis, startAtMillis);
        // A zero delay runs the first tick on the next pass of the handler's loop;
        // DropOffCountdownTicker gets the repeat interval and start time.
        handler.postDelayed(pendingRunnable, 0);
    }
}
