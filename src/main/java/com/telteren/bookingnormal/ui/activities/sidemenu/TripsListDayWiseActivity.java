/*
 * Reads a day time and a trip type from the intent, titles the screen with that day, then asks the
 * trip type's earnings endpoint for that one day. The chosen callback passes the parsed
 * EarningModel back to showEarnings. The endpoint comes from
 * TripsListWeekWiseActivity.earningPath, so both earnings screens always map a trip type to the
 * same path. The adapter starts empty and is only ever filled through showEarnings, which replaces
 * its rows on each call.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.ToolbarRecyclerErrorBinding;
import app.resources.BaseActivity;

/**
 * One day's trips with what each earned, from the weekly earnings screen or a day of the
 * week-wise list. A tapped trip opens its detail screen for the trip type shown.
 */
public class TripsListDayWiseActivity extends BaseActivity {

    ToolbarRecyclerErrorBinding binding;

    DayWiseTripClickAdapter adapter;

    /** The trip type of the earnings shown (see TripsListWeekWiseActivity.earningPath). */
    int selectedTripType;

    /** The day, as a time on it in seconds. */
    private long dayTime;

    public static void start(Context context, long dayTime, int tripType) {
        Intent intent = new Intent(context, TripsListDayWiseActivity.class);
        // onCreate reads these keys back; a missing extra there falls back to 0 for both values.
        intent.putExtra("day_time", dayTime);
        intent.putExtra("trip_type", tripType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trips_list_day_wise);
        // A missing extra gives 0, and the title and request then use time 0 as the day.
        dayTime = getIntent().getLongExtra("day_time", 0L);
        selectedTripType = getIntent().getIntExtra("trip_type", 0);

        setSupportActionBar(binding.toolbar.toolbar);
        // The title shows the short weekday, the two-digit day, the short month and a two-digit
        // year of dayTime.
        binding.toolbar.tvTitle.setText(DateUtils.format(dayTime, "EEE, dd MMM yy"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new DayWiseBackClickListener(this));

        // Starts with an empty list, so the screen shows no rows until the request answers.
        adapter = new DayWiseTripClickAdapter(this, new ArrayList<>(), LayoutIds.row_item_earning_today, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        loadEarnings();
    }

    private void loadEarnings() {
        String path = TripsListWeekWiseActivity.earningPath(preferences, selectedTripType);
        ApiRequest request = new ApiRequest(this, path);
        // One answer handler per endpoint, as on the weekly earnings screen.
        ResponseCallback callback;
        // Matches on the prefix of the path from earningPath: "rental/earning" and
        // "outstation/earning" each get their own callback, and "driver/earning" falls through to
        // the last branch. The same split is used on the week-wise screen.
        if (path.startsWith("rental")) {
            callback = new DayWiseEarningsRefreshCallback(this);
        } else if (path.startsWith("outstation")) {
            callback = new DayWiseEarningsRetryCallback(this);
        } else {
            callback = new DayWiseEarningsCallback(this);
        }
        request.setCallback(callback);
        HashMap<String, String> params = new HashMap<>();
        // "t" asks for the trips of the day that start_date and end_date fall on.
        params.put("type", "t");
        params.put("start_date", String.valueOf(dayTime));
        params.put("end_date", String.valueOf(dayTime));
        request.execute(params);
    }

    /** Lists the day's trips; the error line says when there are none. */
    final void showEarnings(EarningModel model) {
        // Clearing first makes a second answer replace the rows instead of adding to them; a null
        // trips list leaves the list empty.
        adapter.clear();
        if (model.getTrips() != null) {
            adapter.addTrips(model.getTrips());
        }
        // The text is set on every call but only shown when no row was added, for example when
        // trips is empty or null.
        binding.errorText.setText(StringIds.no_trips_found);
        binding.errorText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
