/*
 * Runs a shuttle trip from a route that is loaded by trip id. onCreate reads the trip id and the
 * starting position and registers for location events. It then sets up the stop list as a bottom
 * sheet, the map and the two buttons, and loads the route. RouteDetailLoadCallback takes the first
 * answer, and RouteDetailRefreshCallback takes the new one fetched on every restart. updateRouteUi
 * and performConfirmedAction both derive the next step from the shared routeDetail: trip status 0
 * means not started, and stop status STOP_VISITED marks a stop as done. The map becomes ready
 * apart from the route load, so googleMap may still be null when route data arrives.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.DirectionsRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ProgressDialogBinding;
import app.databinding.TripDetailBaseBinding;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.resources.BaseActivity;
import app.ui.adapter.CancelReasonAdapter;
import retrofit2.Retrofit;

/**
 * Runs a shuttle trip along its route: the stops in order (shuttle/routedetail) with the next
 * stop's distance, the route on the map, and one button for the trip's next step - start it
 * (shuttle/starttrip), tell that the shuttle arrived at the next stop (shuttle/arrived), and
 * complete it once every stop is done (shuttle/completetrip). Each answer keeps the next stop in
 * the preferences for the location pings. A stop opens its passengers; the trip can be cancelled
 * with a reason (shuttle/cancelbydriver). Opened from the upcoming shuttle trips or by the
 * socket when the route has no next stop.
 */
public class ShuttleRouteStopsActivity extends BaseActivity {

    /** Stop status the server gives a stop the shuttle has been at. */
    static final int STOP_VISITED = 3;

    /** activity_shuttle_route_stops' binding; bottomSheetLayout holds the stop list. */
    TripDetailBaseBinding binding;

    /**
     * The latest route answer, set by the load and refresh callbacks. It is null until the first
     * answer arrives; updateRouteUi and confirmNextAction return early while it is null.
     */
    RouteDetailModel routeDetail;

    /**
     * Adapter of the stop list. Its selected position marks the next stop and is -1 when every
     * stop is done.
     */
    PassengerListOpenHandler stopAdapter;

    /**
     * Set by RouteStopsMapReadyCallback. It is null until the map is ready, which can happen after
     * the route arrives.
     */
    GoogleMap googleMap;

    /** Where the driver is: from the intent, then from each location update. */
    LatLng currentLatLng;

    /**
     * Built on the first cancel tap and reused afterwards; the binding and the adapter on the next
     * lines belong to this dialog.
     */
    AppCompatDialog cancelDialog;
    ProgressDialogBinding cancelDialogBinding;
    CancelReasonAdapter cancelReasonAdapter;
    /**
     * The loaded reasons. While this is null, each opening of the dialog requests them again.
     */
    CancelReasonAPIModel cancelReasonModel;
    String selectedReasonId;

    /**
     * The key sent with every shuttle request from this screen, through tripParams.
     */
    private String tripId;

    /**
     * The latitude and longitude seed currentLatLng until the first location event replaces it.
     */
    public static void start(Context context, String tripId, double latitude, double longitude) {
        Intent intent = new Intent(context, ShuttleRouteStopsActivity.class);
        intent.putExtra("trip_id", tripId);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // The socket service opens it from outside any screen.
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task; an activity
            // caller keeps the screen in its own back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_route_stops);
        tripId = getIntent().getStringExtra("trip_id");
        // Missing extras give 0,0; each DriverLocationEvent later overwrites this value.
        currentLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        // Registered as the screen is created, and onDestroy unregisters it so the bus no longer
        // holds the destroyed activity.
        EventBus.getInstance().register(this);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.titleText.setText(StringIds.routes_and_stops);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this));

        // Created empty before the list is attached; rows are selected and redrawn when
        // updateRouteUi runs after the route arrives.
        stopAdapter = new PassengerListOpenHandler(this, this);
        binding.bottomSheetLayout.stopsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bottomSheetLayout.stopsRecycler.setAdapter(stopAdapter);
        // The stop list is a bottom sheet over the map; the map item shows while it is open.
        // Collapsed, it peeks up to the 16:9 keyline, so the map shows above the first stops.
        if (binding.bottomSheetLayout.getRoot().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            // The behavior is created in code and attached through the layout params. This happens
            // only when the sheet sits directly in a CoordinatorLayout; otherwise the list has no
            // sheet behavior at all.
            BottomSheetBehavior<android.view.View> behavior = new BottomSheetBehavior<>();
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            ((CoordinatorLayout.LayoutParams) binding.bottomSheetLayout.getRoot().getLayoutParams()).setBehavior(behavior);
            behavior.addBottomSheetCallback(new BottomSheetMenuToggleCallback(this));
        }

        // One listener serves both buttons and tells them apart by view identity.
        RouteStopsClickListener clickListener = new RouteStopsClickListener(this);
        binding.btnStartTrip.setOnClickListener(clickListener);
        binding.btnCancel.setOnClickListener(clickListener);

        FragmentManager fragmentManager = getFragmentManager();
        // The map is the platform MapFragment, found through getFragmentManager. If that id holds
        // something else, no map callback is set and googleMap stays null for good.
        if (fragmentManager.findFragmentById(ViewIds.map) instanceof MapFragment) {
            ((MapFragment) fragmentManager.findFragmentById(ViewIds.map)).getMapAsync(new RouteStopsMapReadyCallback(this));
        }

        // The route is requested after the map, but either answer may come first, so code that
        // uses the map checks googleMap.
        loadRouteDetail();
    }

    @Override
    protected void onRestart() {
        // onRestart follows a return from any other screen, for example the stop detail or a
        // navigation app, so the route is fetched again every time.
        super.onRestart();
        // Back from a stop's passengers: the stops' counts may have changed.
        refreshRouteDetail();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no location event reaches a screen that is being
        // torn down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /** The device's new position, as the location pings give it to the trip screens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        // Only stores the position; nothing here redraws the route or asks for a new time when it
        // changes.
        currentLatLng = event.getLatLng();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared map menu is reused, and its map item starts hidden.
        getMenuInflater().inflate(MenuRes.menu_map, menu);
        MenuItem mapItem = menu.findItem(ViewIds.actionMap);
        if (mapItem != null) {
            mapItem.setVisible(false);
        }
        return true;
    }

    private void loadRouteDetail() {
        ApiRequest request = new ApiRequest(this, "shuttle/routedetail");
        request.setCallback(new RouteDetailLoadCallback(this));
        request.execute(tripParams());
    }

    private void refreshRouteDetail() {
        ApiRequest request = new ApiRequest(this, "shuttle/routedetail");
        // Same request as loadRouteDetail, but a different callback handles the answer, so a
        // refresh is processed apart from the first load.
        request.setCallback(new RouteDetailRefreshCallback(this));
        request.execute(tripParams());
    }

    private HashMap<String, String> tripParams() {
        // A new map on every call, so keys that performConfirmedAction or cancelTrip add never
        // carry over into later requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        return params;
    }

    /** The first stop the shuttle has not been at yet, or -1 when every stop is done. */
    final int findCurrentStopIndex() {
        // Expects routeDetail, its trip and its stop list to be non-null; both callers check the
        // stop list before calling.
        List<RouteDetailModel.Stop> stops = routeDetail.getTrip().getStops();
        for (int i = 0; i < stops.size(); i++) {
            Integer status = stops.get(i).getLocation().getStatus();
            // A null status counts as not visited. Statuses 3, 3, 1, null give 2; statuses 3, 3
            // give -1. The null check comes first, so the unboxing in the comparison cannot throw.
            if (status == null || status != STOP_VISITED) {
                return i;
            }
        }
        return -1;
    }

    private boolean isTripStarted() {
        // A missing route or trip reads as not started, as does status 0; any other status value
        // counts as started.
        Integer status = routeDetail == null || routeDetail.getTrip() == null ? null : routeDetail.getTrip().getStatus();
        return status != null && status != 0;
    }

    /**
     * Selects the stop the shuttle goes to next and shows the step the button leads to: start,
     * arrived at the next stop, or complete.
     */
    final void updateRouteUi() {
        if (routeDetail == null || routeDetail.getTrip() == null) {
            return;
        }
        // Without a stop list the index is -1, so a trip that has started then offers completion.
        int current = routeDetail.getTrip().getStops() == null ? -1 : findCurrentStopIndex();
        if (routeDetail.getTrip().getStops() != null) {
            // The selected row is the stop the shuttle goes to next: its passengers open on a tap.
            stopAdapter.setSelectedPosition(current);
            stopAdapter.notifyDataSetChanged();
        }
        // The order of checks matters: a trip that has not started always offers start, even if
        // every stop is already marked visited.
        if (!isTripStarted()) {
            binding.btnStartTrip.setText(StringIds.str_start_trip);
        } else if (current != -1) {
            binding.btnStartTrip.setText(StringIds.arrived);
        } else {
            binding.btnStartTrip.setText(StringIds.complete_trip);
        }
    }

    /** Asks before taking the trip's next step. */
    final void confirmNextAction() {
        // There is nothing to confirm before the first route answer.
        if (routeDetail == null) {
            return;
        }
        // The button's current text is the dialog's question, so the dialog names the step
        // updateRouteUi chose.
        new AlertDialog.Builder(this)
                .setMessage(binding.btnStartTrip.getText())
                .setPositiveButton(StringIds.str_confirm, new ConfirmActionDialogListener(this))
                .setNegativeButton(StringIds.str_cancel, new DismissDialogListener(this))
                .show();
    }

    /** Takes the trip's next step, as updateRouteUi shows it. */
    final void performConfirmedAction() {
        HashMap<String, String> params = tripParams();
        ApiRequest request;
        // The same three-way choice as updateRouteUi, made from the same routeDetail, so the
        // request matches the button text unless a refresh lands between showing the dialog and
        // confirming it.
        if (!isTripStarted()) {
            request = new ApiRequest(this, "shuttle/starttrip");
            request.setCallback(new TripUpdateCallback(this));
        } else if (routeDetail.getTrip().getStops() != null && findCurrentStopIndex() != -1) {
            request = new ApiRequest(this, "shuttle/arrived");
            // The next unvisited stop's route location id tells the server which stop was reached.
            params.put("route_location_id", routeDetail.getTrip().getStops().get(findCurrentStopIndex()).getLocation().getRouteLocationId());
            request.setCallback(new TripUpdateCallback(this));
        } else {
            request = new ApiRequest(this, "shuttle/completetrip");
            // Start and arrival share TripUpdateCallback; completion and cancellation share
            // RouteResetCallback.
            request.setCallback(new RouteResetCallback(this));
        }
        request.execute(params);
    }

    /** The cancel reasons' dialog; the reasons load the first time. */
    final void showCancelDialog() {
        // Built lazily: the dialog, its adapter and its listeners are created once and kept for
        // later openings.
        if (cancelDialog == null) {
            cancelDialog = new AppCompatDialog(this);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close it; only its own buttons' listeners
            // handle leaving it.
            cancelDialog.setCancelable(false);
            cancelDialogBinding = DataBindingUtil.inflate(cancelDialog.getLayoutInflater(), LayoutIds.dialog_for_cancel_reasons, null, false);
            cancelDialog.setContentView(cancelDialogBinding.getRoot());
            cancelDialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Starts with an empty list, to be filled when CancelReasonsResponseCallback gets the
            // reasons.
            cancelReasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelDialogBinding.recyclerView.setAdapter(cancelReasonAdapter);
            cancelDialogBinding.okButton.setOnClickListener(new CancelReasonConfirmClickListener(this));
            cancelDialogBinding.cancelButton.setOnClickListener(new CancelDialogDismissClickListener(this));
        }
        // Shown before the reasons arrive, so on the first opening the list can appear empty for a
        // moment.
        cancelDialog.show();
        // The reasons are fetched again on each opening until cancelReasonModel is set.
        if (cancelReasonModel == null) {
            ApiRequest request = new ApiRequest(this, "driver/cancelreason");
            request.setShowProgress(false);
            request.setCallback(new CancelReasonsResponseCallback(this));
            request.execute(new HashMap<>());
        }
    }

    /** Cancels the trip with the chosen reason; the route is then left. */
    final void cancelTrip(String reasonId) {
        ApiRequest request = new ApiRequest(this, "shuttle/cancelbydriver");
        request.setCallback(new RouteResetCallback(this));
        HashMap<String, String> params = tripParams();
        // Sent together with trip_id from tripParams.
        params.put("reason_for_cancel", reasonId);
        request.execute(params);
    }

    /** The stops between the first and the last, as the Directions request's waypoints. */
    final String buildWaypoints(RouteDetailModel model) {
        // Expects a non-null trip and stop list.
        List<RouteDetailModel.Stop> stops = model.getTrip().getStops();
        StringBuilder waypoints = new StringBuilder();
        // The first and last stops are the origin and the destination, so only the inner stops
        // become waypoints. Stops A, B, C, D give "latB,lngB|latC,lngC"; two stops or fewer give
        // an empty string.
        for (int i = 1; i < stops.size() - 1; i++) {
            if (waypoints.length() > 0) {
                waypoints.append('|');
            }
            waypoints.append(stops.get(i).getLocation().getLatitude()).append(',').append(stops.get(i).getLocation().getLongitude());
        }
        return waypoints.toString();
    }

    /** Asks the Directions service for the route through every stop. */
    final void drawRoute(LatLng origin, LatLng destination, String waypoints) {
        // A stored key wins over the bundled one, and an empty stored value also falls back to the
        // bundled key.
        String key = preferences.getString("google_api_key", getString(StringIds.google_maps_key));
        if (TextUtils.isEmpty(key)) {
            key = getString(StringIds.google_maps_key);
        }
        // A path relative to DirectionsRequest.baseUrl; the waypoints parameter is left out when
        // it is empty.
        String url = "json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + (TextUtils.isEmpty(waypoints) ? "" : "&waypoints=" + waypoints)
                + "&sensor=false&key=" + key;
        try {
            // A new Retrofit instance is built on every call without a converter factory, and
            // RouteStopsAsyncJsonTask takes the answer.
            new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build()
                    .create(ApiInterface.class).getMethod(url)
                    .enqueue(new RouteStopsAsyncJsonTask(this, this));
        } catch (Exception e) {
            // Any exception while building or queueing the call is only logged, and the map then
            // gets no route.
            e.printStackTrace();
        }
    }

    /** Draws the Directions answer on the map. */
    final void onRouteStopsResponse(JSONObject response) {
        // RoutePathDirectionsCallback takes the raw JSON and handles parsing and drawing.
        new RoutePathDirectionsCallback(this, response).execute();
    }

    /** Distance and time from the driver to the next stop, shown on its row. */
    final void updateRouteToNextStop(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        // No progress dialog, so the route screen stays usable while the distance loads;
        // RouteEtaCallback takes the answer.
        request.setShowProgress(false);
        request.setCallback(new RouteEtaCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The from point goes in as the pickup end and the to point as the dropoff end, the same
        // keys the stop detail screen sends.
        params.put("pickup_latitude", String.valueOf(fromLatitude));
        params.put("pickup_longitude", String.valueOf(fromLongitude));
        params.put("dropoff_latitude", String.valueOf(toLatitude));
        params.put("dropoff_longitude", String.valueOf(toLongitude));
        request.execute(params);
    }

    /** Moves the camera so both ends of the route show. */
    final void fitRouteBounds(LatLng start, LatLng end) {
        // If this is called before the map is ready, the camera is left where it is.
        if (googleMap == null) {
            return;
        }
        // Only the two end points go into the bounds; waypoints outside them can fall off screen.
        LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(end).build();
        // 100 is the padding in pixels kept between the bounds and the map's edges.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }
}
