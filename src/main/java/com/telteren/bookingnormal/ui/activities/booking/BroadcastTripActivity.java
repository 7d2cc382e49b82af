/*
 * Shows broadcast trips a page at a time and lets one be accepted. onCreate builds the toolbar and
 * list, then requests a page from "trip/broadcast", sending the current offset as start and 20 as
 * limit. The paging state in offset, isLoading and isLastPage is package-visible, so
 * BroadcastScrollPaginationListener, BroadcastRefreshListener and BroadcastHistoryCallback can
 * reach it. A Handler is kept for BroadcastReloadRunnable, and onDestroy removes any pending post
 * of it. acceptTrip posts a trip id to "trip/broadcastaccept", and RideAcceptCallback handles the
 * answer.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.PullToRefreshBindingBase;
import app.resources.BaseActivity;
import app.ui.adapter.BroadcastRideAdapter;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class BroadcastTripActivity extends BaseActivity {
    PullToRefreshBindingBase binding;
    BroadcastRideAdapter adapter;
    Handler handler;
    LinearLayoutManager layoutManager;
    /**
     * 30 * 1000 milliseconds, which is 30 seconds.
     */
    private final int reloadDelayMillis = 30 * 1000;

    private boolean fromNotification;
    /**
     * Start index of the page to request next. It begins at 0.
     */
    int offset = 0;
    private final int pageSize = 20, maxRetries = 5;

    boolean isLoading = false, isLastPage = false;

    @Override
    public void onBackPressed() {
        if (fromNotification)
            MainActivity.launch(this);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_broadcast_trip);

        setupToolbar();
        setupList();
        loadBroadcastTrips();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // handler is created in setupList, which onCreate calls, so it is set by the time
        // onDestroy runs.
        handler.removeCallbacks(reloadRunnable);
        super.onDestroy();
    }

    /**
     * The trip id is the only parameter, and RideAcceptCallback handles the outcome.
     */
    final void acceptTrip(final String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/broadcastaccept");
        request.setCallback(new RideAcceptCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);
        request.execute(map);
    }

    /**
     * A single instance is created with the activity, so onDestroy removes exactly the callbacks
     * posted with this object.
     */
    Runnable reloadRunnable = new BroadcastReloadRunnable(this);

    /**
     * Reads the notification flag and attaches an initially empty BroadcastTripRideAdapter. It
     * also hooks up scroll paging and pull-to-refresh, and creates the Handler on the calling
     * thread's looper, the main thread in onCreate.
     */
    private void setupList() {
        if (getIntent().getExtras() != null)
            fromNotification = getIntent().getExtras().getBoolean("isFromNotification", false);

        layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new BroadcastTripRideAdapter(this, this, new ArrayList<>());
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new BroadcastScrollPaginationListener(this));
        binding.pullToRefresh.setOnRefreshListener(new BroadcastRefreshListener(this));
        handler = new Handler();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.broadcast_trips);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new BroadcastBackClickListener(this));
    }

    public void loadBroadcastTrips() {
        ApiRequest request = new ApiRequest(this, "trip/broadcast");
        request.setCallback(new BroadcastHistoryCallback(this));
        HashMap<String, String> map = new HashMap<String, String>();
        // For example, offset 40 sends start=40 and limit=20. The offset is only read here, never
        // advanced.
        map.put("start", String.valueOf(offset));
        map.put("limit", String.valueOf(pageSize));
        request.execute(map);
    }

    public static void launch(Activity ctx) {
        ctx.startActivity(new Intent(ctx, BroadcastTripActivity.class));
    }
}
