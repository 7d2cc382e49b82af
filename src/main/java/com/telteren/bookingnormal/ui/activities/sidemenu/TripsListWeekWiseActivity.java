/*
 * Reads a WeekModel and a trip type from the intent and titles the screen with the week. It then
 * asks the endpoint from earningPath for the range between the model's start and end dates; the
 * chosen callback fills the adapter with one row per day. selectedTripType stays on the activity
 * so that a tapped day can pass it on to TripsListDayWiseActivity. earningPath is static and also
 * used by the day-wise screen, so any change to the mapping affects both screens.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.databinding.ToolbarRecyclerTextBinding;
import app.resources.BaseActivity;

/**
 * One week's earnings, a row per day (count of trips and amount), from the weekly earnings
 * screen. The trip type chosen there (0 normal, 1 and 2 rental or outstation as the company
 * offers them) picks driver/, rental/ or outstation/earning; a tapped day opens its trips.
 */
public class TripsListWeekWiseActivity extends BaseActivity {

    ToolbarRecyclerTextBinding binding;

    WeekWiseTripClickAdapter adapter;

    /** The trip type of the earnings shown, passed on to the day-wise list. */
    int selectedTripType;

    private WeekModel week;

    public static void start(Context context, WeekModel week, int tripType) {
        Intent intent = new Intent(context, TripsListWeekWiseActivity.class);
        // onCreate reads both keys back; a missing trip type falls back to 0, the normal trips.
        intent.putExtra("week", week);
        intent.putExtra("trip_type", tripType);
        context.startActivity(intent);
    }

    /**
     * The earnings endpoint of a trip type, read as the weekly earnings screen reads it: with
     * both rental and outstation on, 1 is rental and 2 outstation; with one of them on, 1 is that
     * one; anything else is the normal trips.
     */
    static String earningPath(AppPrefs prefs, int tripType) {
        // Each flag is compared with "Y" ignoring case, and a missing key defaults to "N", which
        // counts as off.
        boolean rental = "Y".equalsIgnoreCase(prefs.getString("is_rental", "N"));
        boolean outstation = "Y".equalsIgnoreCase(prefs.getString("is_outstation", "N"));
        // Traced: with both flags on, type 2 gives "outstation/earning"; with only rental on, type
        // 2 gives "driver/earning" because only 1 selects rental there.
        if (rental && outstation) {
            return tripType == 1 ? "rental/earning" : tripType == 2 ? "outstation/earning" : "driver/earning";
        } else if (rental) {
            return tripType == 1 ? "rental/earning" : "driver/earning";
        } else {
            return tripType == 1 ? "outstation/earning" : "driver/earning";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trips_list_week_wise);
        week = (WeekModel) getIntent().getSerializableExtra("week");
        selectedTripType = getIntent().getIntExtra("trip_type", 0);

        setSupportActionBar(binding.toolbar.toolbar);
        // A missing week leaves the title empty and skips the request below, so the list stays
        // empty.
        binding.toolbar.tvTitle.setText(week == null ? "" : week.getWeekTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new WeekWiseBackClickListener(this));

        adapter = new WeekWiseTripClickAdapter(this, new ArrayList<>(), LayoutIds.row_item_earning_weekly, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);

        // This guard is required because loadEarnings reads the week's start and end dates.
        if (week != null) {
            loadEarnings();
        }
    }

    private void loadEarnings() {
        String path = earningPath(preferences, selectedTripType);
        ApiRequest request = new ApiRequest(this, path);
        // One answer handler per endpoint, as on the weekly earnings screen.
        ResponseCallback callback;
        // Prefix match on the earningPath result, paired with the same split on the day-wise
        // screen; "driver/earning" goes to the last branch.
        if (path.startsWith("rental")) {
            callback = new WeekWiseEarningsRefreshCallback(this);
        } else if (path.startsWith("outstation")) {
            callback = new WeekWiseEarningsRetryCallback(this);
        } else {
            callback = new WeekWiseEarningsCallback(this);
        }
        request.setCallback(callback);
        HashMap<String, String> params = new HashMap<>();
        // This screen sends "w" where the day-wise screen sends "t"; the range is the week model's
        // start and end dates, passed as they are.
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }
}
