/*
 * Lists upcoming trips. onCreate sets up the toolbar and an initially empty list, then requests
 * "trip/disptchertrips", and UpcomingHistoryCallback handles the reply. It also listens for the
 * local broadcast "trip_assigned_upcoming_screen_broadcast" through UpcomingRefreshReceiver,
 * registered in onCreate and removed in onDestroy. Rows use UpcomingTripAdapter, whose start-trip
 * action saves the ride to preferences and opens the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.RecyclerToolbarTextBinding;
import app.resources.BaseActivity;
import app.ui.adapter.UpcomingRidesAdapter;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class BookingUpcomingTripActivity extends BaseActivity {
    RecyclerToolbarTextBinding binding;
    UpcomingRidesAdapter adapter;
    /**
     * Set from the "isFromNotification" extra in setupRecyclerView. It stays false when that
     * extra, or the whole extras bundle, is absent.
     */
    private boolean fromNotification;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.profile_upcoming_trips);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new UpcomingTripBackClickListener(this));
    }

    /**
     * Built with the activity when the activity is constructed, before onCreate, so the same
     * instance is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new UpcomingRefreshReceiver(this);

    @Override
    public void onBackPressed() {
        // Only a notification launch opens MainActivity, and in both cases the default back
        // handling then runs.
        if (fromNotification)
            MainActivity.launch(this);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_upcoming_trip);

        setupToolbar();
        setupRecyclerView();
        loadUpcomingTrips();
        // registering the listener to the local broadcaster
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("trip_assigned_upcoming_screen_broadcast"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public static void launch(Activity ctx) {
        ctx.startActivity(new Intent(ctx, BookingUpcomingTripActivity.class));
    }

    /**
     * The notification flag is read here, so it is ready once onCreate returns. The list starts
     * empty and uses the UpcomingTripAdapter subclass, which adds the start-trip behaviour.
     */
    private void setupRecyclerView() {
        if (getIntent().getExtras() != null)
            fromNotification = getIntent().getExtras().getBoolean("isFromNotification", false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpcomingTripAdapter(this, this, new ArrayList<>());
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Sends an empty parameter map. The list result arrives later in UpcomingHistoryCallback.
     */
    public void loadUpcomingTrips() {
        ApiRequest request = new ApiRequest(this, "trip/disptchertrips");
        request.setCallback(new UpcomingHistoryCallback(this));
        HashMap<String, String> map = new HashMap<String, String>();
        request.execute(map);
    }
}
