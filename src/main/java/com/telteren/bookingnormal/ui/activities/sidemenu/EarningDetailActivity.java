/*
 * Shows the earnings for the day of one trip passed in the launch intent. onCreate reads the trip
 * and a trip-type index, builds an empty list and the toolbar, and then picks the driver, rental
 * or outstation earnings endpoint. The choice depends on that index and on the is_rental and
 * is_outstation preferences. Each load sends type "t" with the trip's request time as both the
 * start and the end date, and attaches its own callback class. showEarnings fills the counters and
 * the list from an EarningModel; it is not called inside this class.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import taxi.driver.app.DrawableIds;
import app.LayoutIds;
import app.databinding.ContentBindingBase;
import app.ui.adapter.EarningsTripAdapter;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class EarningDetailActivity extends BaseActivity {

    /**
     * Defaults to 0, which selects driver earnings under every preference combination.
     */
    int tripType = 0;
    ContentBindingBase binding;
    /**
     * Set in initViews from the "trip" extra. setupToolbar and the three loaders dereference it,
     * so initViews must run before them; a launch without the extra leaves it null.
     */
    private EarningModel.Trip trip;

    private EarningsTripAdapter adapter;

    /**
     * Uses the same parameters as the driver and outstation loads; only the endpoint and the
     * callback class differ.
     */
    private void loadRentalEarnings() {
        ApiRequest apiRequest = new ApiRequest(this, "rental/earning");
        apiRequest.setCallback(new EarningDetailLoadCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(trip.getRequestTime()));
        params.put("end_date", String.valueOf(trip.getRequestTime()));
        apiRequest.execute(params);
    }

    private void initViews() {
        // The extra keys "trip" and "selectedTripType" must match the ones written by start.
        trip = (EarningModel.Trip) getIntent().getSerializableExtra("trip");
        tripType = getIntent().getIntExtra("selectedTripType", 0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.tripsRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        binding.tripsRecyclerView.addItemDecoration(dividerItemDecoration);
        // The list starts empty; showEarnings replaces its contents once a response arrives.
        adapter = new EarningTripClickListener(this,
                new ArrayList<>(),
                LayoutIds.row_item_earning_today, this);
        binding.tripsRecyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // The pattern gives the weekday, the two-digit day, the short month name and the
        // four-digit year.
        binding.toolbar.tvTitle.setText(DateUtils.format(trip.getRequestTime(), "EEE, dd MMM, yyyy"));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new EarningDetailBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_earning_detail);
        initViews();
        setupToolbar();
        // The meaning of the trip type index depends on which services are enabled
        if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) && "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
            // With both services enabled, index 0 gives driver, 1 gives rental and 2 gives
            // outstation; any other value falls back to driver.
            switch (tripType) {
                case 1:
                    loadRentalEarnings();
                    break;
                case 2:
                    loadOutstationEarnings();
                    break;
                case 0:
                default:
                    loadDriverEarnings();
                    break;
            }
        } else if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N"))) {
            // With only rental enabled, index 1 gives rental and every other value gives driver.
            switch (tripType) {
                case 1:
                    loadRentalEarnings();
                    break;
                case 0:
                default:
                    loadDriverEarnings();
                    break;
            }
        } else {
            // This branch covers outstation only and also neither enabled. Index 1 always maps to
            // outstation here, e.g. is_rental "N" with tripType 1 loads outstation/earning.
            switch (tripType) {
                case 1:
                    loadOutstationEarnings();
                    break;
                case 0:
                default:
                    loadDriverEarnings();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadDriverEarnings() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/earning");
        apiRequest.setCallback(new EarningDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(trip.getRequestTime()));
        params.put("end_date", String.valueOf(trip.getRequestTime()));
        apiRequest.execute(params);
    }

    private void loadOutstationEarnings() {
        ApiRequest apiRequest = new ApiRequest(this, "outstation/earning");
        apiRequest.setCallback(new EarningDetailFetchCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(trip.getRequestTime()));
        params.put("end_date", String.valueOf(trip.getRequestTime()));
        apiRequest.execute(params);
    }

    /**
     * The trip is stored as a Serializable extra, which initViews reads back by casting.
     */
    public static void start(Activity activity, EarningModel.Trip trip, int selectedTripType) {
        Intent intent = new Intent(activity, EarningDetailActivity.class);
        intent.putExtra("trip", trip);
        intent.putExtra("selectedTripType", selectedTripType);
        activity.startActivity(intent);
    }

    /**
     * A null model is ignored and leaves the current views untouched. Otherwise it sets the
     * cancelled count, the formatted online time and the completed count. It then clears the
     * adapter before adding trips, so repeated calls replace the list rather than append to it.
     */
    final void showEarnings(EarningModel earningsModel) {
        if (earningsModel == null) {
            return;
        }
        binding.cancelledText.setText(String.valueOf(earningsModel.getEarning().getCancelledRides()));
        binding.onlineTimeText.setText(DateUtils.formatDuration(earningsModel.getOnline_time()));
        binding.completedText.setText(String.valueOf(earningsModel.getEarning().getCompletedRides()));
        adapter.clear();
        adapter.addTrips(earningsModel.getTrips());
    }
}
