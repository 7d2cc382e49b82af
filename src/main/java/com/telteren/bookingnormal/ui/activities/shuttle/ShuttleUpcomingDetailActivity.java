/*
 * onCreate reads the trip id and the driver's position from the launch intent, sets up the
 * toolbar, stop list, buttons and map, and only then sends the trip detail and route detail
 * requests. Their answers, the Directions reply and the time-distance lookups reach this class
 * through separate callback classes, each handed this activity, which is why most fields and
 * methods are package-visible. The map arrives asynchronously, so googleMap may still be null when
 * route data comes in. Starting the trip hands off to the route screen and closes this one.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.DirectionsRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.CabSelectionBindingBase;
import app.databinding.ProgressDialogBinding;
import app.resources.BaseActivity;
import app.ui.adapter.CancelReasonAdapter;
import retrofit2.Retrofit;

/**
 * One upcoming shuttle trip before it starts: its time, stops (with the next stop's distance and
 * time away), vehicle and the route on the map, from shuttle/tripdetail and shuttle/routedetail.
 * Start opens the route screen, where the trip is run; the driver can also navigate to the first
 * stop with Google Maps or Waze.
 */
public class ShuttleUpcomingDetailActivity extends BaseActivity {

    /**
     * activity_shuttle_upcoming_detail's binding: cabTypesView is the stop list (dsvCabTypes),
     * startTripButton the start button, ivNavigation the navigate button.
     */
    CabSelectionBindingBase binding;

    /**
     * Created and attached in onCreate before either request is sent, so it already exists when
     * their answers come in.
     */
    ShuttleStopSelectionAdapter stopsAdapter;

    /** The route and its stops, set by ShuttleRouteDetailCallback; a stop's detail opens from it. */
    RouteDetailModel routeDetail;

    /** The trip and its first stop, set by ShuttleTripDetailCallback. */
    ShuttleTripInfo tripInfo = new ShuttleTripInfo();

    /**
     * Null until UpcomingDetailMapReadyCallback stores the map, and for good if the layout's map
     * fragment is not a MapFragment; moveCameraToRoute checks for this.
     */
    GoogleMap googleMap;

    /** Where the driver was when the screen opened. */
    LatLng currentLocation;

    /** The cancel-reason dialog's parts, as UpcomingCancelReasonsCallback and its listeners use them. */
    AppCompatDialog cancelDialog;
    ProgressDialogBinding cancelDialogBinding;
    CancelReasonAdapter cancelReasonAdapter;
    CancelReasonAPIModel cancelReasonModel;
    String selectedReasonId;

    /** The first stop, the one the driver navigates to. */
    private RouteDetailModel.Stop.Location firstStop;

    /**
     * Taken from the launch intent; getStringExtra gives null when the extra is missing, and that
     * null is then sent as trip_id in both requests.
     */
    private String tripId;

    /**
     * Puts exactly the three extras onCreate reads; the coordinates go in as doubles, matching
     * getDoubleExtra there.
     */
    public static void start(Activity from, String tripId, double latitude, double longitude) {
        Intent intent = new Intent(from, ShuttleUpcomingDetailActivity.class);
        intent.putExtra("trip_id", tripId);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_upcoming_detail);
        tripId = getIntent().getStringExtra("trip_id");
        tripInfo.setTripId(tripId);
        // A missing location extra falls back to 0,0 instead of failing, and openRoute passes that
        // same pair on to the route screen.
        currentLocation = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.titleText.setText(StringIds.upcoming_trip);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new ShuttleBackClickListener(this));

        stopsAdapter = new ShuttleStopSelectionAdapter(this, this);
        binding.cabTypesView.setAdapter(stopsAdapter);

        UpcomingDetailClickListener clickListener = new UpcomingDetailClickListener(this);
        binding.startTripButton.setOnClickListener(clickListener);
        binding.ivNavigation.setOnClickListener(clickListener);

        FragmentManager fragmentManager = getFragmentManager();
        // The instanceof test means a layout whose map slot holds no MapFragment, or nothing, just
        // skips the map instead of throwing a ClassCastException.
        if (fragmentManager.findFragmentById(ViewIds.map) instanceof MapFragment) {
            ((MapFragment) fragmentManager.findFragmentById(ViewIds.map)).getMapAsync(new UpcomingDetailMapReadyCallback(this));
        }

        // Both requests are sent last, after the adapter, listeners and map request are in place,
        // so whatever their callbacks touch is already set up.
        loadTripDetail();
        loadRouteDetail();
    }

    private HashMap<String, String> tripParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        return params;
    }

    private void loadTripDetail() {
        ApiRequest request = new ApiRequest(this, "shuttle/tripdetail");
        request.setCallback(new ShuttleTripDetailCallback(this));
        request.execute(tripParams());
    }

    private void loadRouteDetail() {
        ApiRequest request = new ApiRequest(this, "shuttle/routedetail");
        request.setCallback(new ShuttleRouteDetailCallback(this));
        request.execute(tripParams());
    }

    /** Shows the trip's time, stops and vehicle. */
    final void showTrip(RouteDetailModel.Trip trip) {
        // A null trip leaves every view as the layout has it.
        if (trip == null) {
            return;
        }
        if (trip.getStartTime() != null) {
            // The pattern gives weekday, day, short month, two-digit year and 12-hour time with an
            // AM/PM marker; a null start time leaves the layout's text.
            binding.tvTime.setText(DateUtils.format(trip.getStartTime(), "EEE, dd MMM yy, hh:mm aa"));
        }
        List<RouteDetailModel.Stop> stops = trip.getStops();
        if (stops != null && !stops.isEmpty()) {
            // With a null or empty stop list firstStop stays null, so the navigate button does
            // nothing.
            firstStop = stops.get(0).getLocation();
            binding.tvTitle.setText(stops.get(0).getLocation().getLocationName());
            // The first stop's address, a dash, then the last stop's; with a single stop both
            // sides are the same address, e.g. "A - A".
            binding.tvRoute.setText(stops.get(0).getLocation().getLocationAddress() + " - "
                    + stops.get(stops.size() - 1).getLocation().getLocationAddress());
            binding.tvStopsCount.setText(String.valueOf(stops.size()));
        }
        if (trip.getVehicle() != null) {
            binding.tvBrandModel.setText(trip.getVehicle().getBrandName() + " " + trip.getVehicle().getModelName());
            binding.tvManufacturer.setText(trip.getVehicle().getManufacturer());
            binding.tvNumberPlate.setText(trip.getVehicle().getNumberPlate());
            binding.tvSeats.setText(String.valueOf(trip.getVehicle().getNoOfSeat()));
        }
    }

    /** The first stop that has not been visited, or -1 when there is none. */
    final int findPendingStopIndex(RouteDetailModel model) {
        // Precondition: the model, its trip and its stop list must be non-null, or this throws.
        List<RouteDetailModel.Stop> stops = model.getTrip().getStops();
        for (int i = 0; i < stops.size(); i++) {
            Integer status = stops.get(i).getLocation().getStatus();
            // A null status counts as not visited, and the null test comes first so the comparison
            // never sees null. Statuses [visited, null, visited] give 1.
            if (status == null || status != ShuttleRouteStopsActivity.STOP_VISITED) {
                return i;
            }
        }
        // Also -1 for an empty stop list, so callers must check before indexing with it.
        return -1;
    }

    /** The stops between the first and the last, as the Directions request's waypoints. */
    final String buildWaypoints(RouteDetailModel model) {
        List<RouteDetailModel.Stop> stops = model.getTrip().getStops();
        StringBuilder waypoints = new StringBuilder();
        // Runs over indexes 1 to size-2 only: four stops give "lat1,lng1|lat2,lng2" from the
        // second and third, while two or fewer stops give an empty string.
        for (int i = 1; i < stops.size() - 1; i++) {
            if (waypoints.length() > 0) {
                waypoints.append('|');
            }
            waypoints.append(stops.get(i).getLocation().getLatitude()).append(',').append(stops.get(i).getLocation().getLongitude());
        }
        return waypoints.toString();
    }

    /** Asks the Directions service for the route through every stop. */
    final void requestRoute(LatLng origin, LatLng destination, String waypoints) {
        // The key saved in preferences wins; the string resource is the default when none is
        // saved.
        String key = preferences.getString("google_api_key", getString(StringIds.google_maps_key));
        // A saved but empty value falls back to the resource key as well.
        if (TextUtils.isEmpty(key)) {
            key = getString(StringIds.google_maps_key);
        }
        // A path relative to DirectionsRequest.baseUrl; e.g. origin 1.5,103.8 and destination
        // 1.6,103.9 with no waypoints give
        // "json?origin=1.5,103.8&destination=1.6,103.9&sensor=false&key=" followed by the key.
        String url = "json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + (TextUtils.isEmpty(waypoints) ? "" : "&waypoints=" + waypoints)
                + "&sensor=false&key=" + key;
        try {
            // A new Retrofit instance per call; enqueue returns at once and the reply goes to
            // ShuttleRouteDataTask, not back here.
            new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build()
                    .create(ApiInterface.class).getMethod(url)
                    .enqueue(new ShuttleRouteDataTask(this, this));
        } catch (Exception e) {
            // A failure to build or send the request is only logged, so the map shows no route and
            // the user gets no message.
            e.printStackTrace();
        }
    }

    /** Draws the Directions answer on the map. */
    final void onRouteDataReceived(JSONObject response) {
        new ShuttleRoutePathCallback(this, response).execute();
    }

    /** The whole route's distance and time, shown in the trip's header. */
    final void fetchTripDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // Same endpoint as fetchStopEta and no progress indicator; only the callback differs, so
        // this answer goes to the trip header rather than a stop row.
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        request.setShowProgress(false);
        request.setCallback(new ShuttleEtaCallback(this));
        request.execute(timeDistanceParams(fromLatitude, fromLongitude, toLatitude, toLongitude));
    }

    /** The driver's distance and time to one stop, shown on its row. */
    final void fetchStopEta(int position, double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        request.setShowProgress(false);
        // The stop's list position travels with the callback, so each answer can be matched to its
        // own row.
        request.setCallback(new ShuttleDistanceCallback(this, position));
        request.execute(timeDistanceParams(fromLatitude, fromLongitude, toLatitude, toLongitude));
    }

    private HashMap<String, String> timeDistanceParams(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // Coordinates go as their decimal strings, e.g. 1.5 becomes "1.5"; the from point is the
        // pickup, the to point the drop-off.
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", String.valueOf(fromLatitude));
        params.put("pickup_longitude", String.valueOf(fromLongitude));
        params.put("dropoff_latitude", String.valueOf(toLatitude));
        params.put("dropoff_longitude", String.valueOf(toLongitude));
        return params;
    }

    /** Moves the camera so both ends of the route show. */
    final void moveCameraToRoute(LatLng start, LatLng end) {
        // Skipped while the map is not ready, not queued for later.
        if (googleMap == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(end).build();
        // Padding of 100 pixels keeps both ends of the route away from the map's edges.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /** Start: the trip is run from its route screen. */
    final void openRoute() {
        // Uses tripInfo's id and the position this screen was opened with; finish removes this
        // screen, so Back from the route screen does not come back here.
        ShuttleRouteStopsActivity.start(this, tripInfo.getTripId(), currentLocation.latitude, currentLocation.longitude);
        finish();
    }

    /** Google Maps or Waze to the first stop. */
    final void showNavigationSheet() {
        // firstStop is set only by showTrip when the trip has stops; before that the button does
        // nothing.
        if (firstStop == null) {
            return;
        }
        String latitude = String.valueOf(firstStop.getLatitude());
        String longitude = String.valueOf(firstStop.getLongitude());
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        BottomSheetNavigateBinding navigateBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        sheet.setContentView(navigateBinding.getRoot());
        // Both rows get the same coordinates; the Google Maps row leads to onDialogConfirmed and
        // the Waze row to onDialogDismissed.
        navigateBinding.tvGoogleMaps.setOnClickListener(new ShuttleDialogConfirmListener(this, sheet, latitude, longitude));
        navigateBinding.tvWaze.setOnClickListener(new ShuttleDialogDismissListener(this, sheet, latitude, longitude));
        sheet.show();
    }

    /** Navigates with Google Maps. */
    final void onDialogConfirmed(String latitude, String longitude) {
        try {
            // mode=d asks for driving directions; setPackage limits the intent to the Google Maps
            // app, so without it installed the exception is only logged and nothing opens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d"));
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Navigates with Waze, or opens its store page when it is not installed. */
    final void onDialogDismissed(String latitude, String longitude) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=" + latitude + ", " + longitude + "&navigate=yes")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }
}
