/*
 * Shows one stop of a route that the intent passes in whole, and picks that stop by its index.
 * onCreate fills in the address and the passenger counts, then sets one StopDetailClickListener on
 * the two passenger rows and the direction icon. Last, it asks the server for the time from the
 * position the caller passed to the stop; ShuttleStopEtaCallback takes the answer. A passenger tap
 * opens ShuttlePassengerListActivity with the same route and index. The direction icon opens a
 * sheet whose two entries pass the stop's coordinates to callRouteStarted or selectStop.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

import app.LayoutIds;
import app.StringIds;
import app.databinding.BottomSheetNavigateBinding;
import app.databinding.PickupDropBaseBinding;
import app.resources.BaseActivity;

/**
 * One stop of a shuttle route: its address, how many passengers get on and off there (each
 * opens the passenger list), how far away it is (user/timedistance from the driver's position),
 * and navigation to it with Google Maps or Waze. The trip's steps are taken on the route screen.
 */
public class ShuttleRouteStopDetailActivity extends BaseActivity {

    /** activity_shuttle_stop_detail's binding; tvEta shows the time away. */
    PickupDropBaseBinding binding;

    /**
     * Read back from the intent's serialized extra. It is null when the extra is missing, and then
     * the screen shows only its toolbar.
     */
    private RouteDetailModel routeDetail;

    /**
     * Index into the trip's stop list; it is 0 when the extra is absent.
     */
    private int position;

    /**
     * Set only after the bounds check in onCreate. When it stays null, no click listener is set
     * and no time request is sent that could read it.
     */
    private RouteDetailModel.Stop stop;

    /**
     * Passes the whole route rather than one stop, so the passenger list can be opened with the
     * same route and index. The latitude and longitude are the origin of the time request.
     */
    public static void start(Activity from, RouteDetailModel routeDetail, int position, double latitude, double longitude) {
        Intent intent = new Intent(from, ShuttleRouteStopDetailActivity.class);
        intent.putExtra("routeDetailModel", routeDetail);
        intent.putExtra("position", position);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_stop_detail);
        routeDetail = (RouteDetailModel) getIntent().getSerializableExtra("routeDetailModel");
        position = getIntent().getIntExtra("position", 0);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The shared layout's trip button has no use on this screen. It is hidden before the early
        // return, so it stays hidden in every case.
        binding.btnStartTrip.setVisibility(View.GONE);
        // Guards every lookup below. A missing route, trip or stop list leaves the screen
        // unfilled, and so does an index past the end: position 3 with 3 stops returns here.
        if (routeDetail == null || routeDetail.getTrip() == null || routeDetail.getTrip().getStops() == null
                || position >= routeDetail.getTrip().getStops().size()) {
            return;
        }
        stop = routeDetail.getTrip().getStops().get(position);
        binding.tvPickupAddress.setText(stop.getLocation().getLocationAddress());
        // A null passenger list counts as 0, so the count text never reads null.
        binding.tvPickupCount.setText(getString(StringIds.pick_count,
                String.valueOf(stop.getPickupPass() == null ? 0 : stop.getPickupPass().size())));
        binding.tvDropCount.setText(getString(StringIds.drop_count,
                String.valueOf(stop.getDropoffPass() == null ? 0 : stop.getDropoffPass().size())));

        StopDetailClickListener clickListener = new StopDetailClickListener(this);
        binding.flPickupPassenger.setOnClickListener(clickListener);
        binding.flDropPassenger.setOnClickListener(clickListener);
        binding.ivDirectionPickup.setOnClickListener(clickListener);

        // Missing coordinates default to 0, so the request then measures from latitude 0,
        // longitude 0.
        fetchEta(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
    }

    private void fetchEta(double latitude, double longitude) {
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        // No progress indicator, so the stop details stay usable while the time loads.
        request.setShowProgress(false);
        request.setCallback(new ShuttleStopEtaCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The driver's position is sent as the pickup end of the user/timedistance request and the
        // stop as the dropoff end.
        params.put("pickup_latitude", String.valueOf(latitude));
        params.put("pickup_longitude", String.valueOf(longitude));
        params.put("dropoff_latitude", String.valueOf(stop.getLocation().getLatitude()));
        params.put("dropoff_longitude", String.valueOf(stop.getLocation().getLongitude()));
        request.execute(params);
    }

    /** The stop's passengers to pick up, or to drop. */
    final void openPassengers(boolean forPickup) {
        // Passes on the same route and index; the boolean chooses which of the stop's lists the
        // next screen shows.
        ShuttlePassengerListActivity.start(this, routeDetail, position, forPickup);
    }

    /** Google Maps or Waze to the stop. */
    final void showNavigationSheet() {
        // The coordinates become strings once. Both sheet listeners capture them and later pass
        // them to callRouteStarted or selectStop.
        String latitude = String.valueOf(stop.getLocation().getLatitude());
        String longitude = String.valueOf(stop.getLocation().getLongitude());
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        // Inflated with a null parent, so the layout's root becomes the sheet's content without
        // being attached anywhere else.
        BottomSheetNavigateBinding navigateBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        sheet.setContentView(navigateBinding.getRoot());
        navigateBinding.tvGoogleMaps.setOnClickListener(new DismissAndCallClickListener(this, sheet, latitude, longitude));
        navigateBinding.tvWaze.setOnClickListener(new DismissAndSelectClickListener(this, sheet, latitude, longitude));
        sheet.show();
    }

    /** Navigates to the given position with Google Maps. */
    final void callRouteStarted(String latitude, String longitude) {
        try {
            // A navigation URI in driving mode. For 12.5 and 77.1 it reads
            // google.navigation:q=12.5,77.1&mode=d.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d"));
            // Pinned to the Maps package. When Maps is not installed, startActivity throws
            // ActivityNotFoundException and the tap only logs the trace.
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Navigates to the given position with Waze, or opens its store page when it is missing. */
    final void selectStop(String latitude, String longitude) {
        try {
            // No package is set, so any app that handles the waze scheme can take the intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=" + latitude + ", " + longitude + "&navigate=yes")));
        } catch (ActivityNotFoundException e) {
            // The store-page fallback sits outside the try, so an ActivityNotFoundException thrown
            // here reaches the caller.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }
}
