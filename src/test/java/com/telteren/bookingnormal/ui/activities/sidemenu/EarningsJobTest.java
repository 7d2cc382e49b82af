/*
 * Tests the Today fragment of the earnings screen after HomeSession completes a trip. The expected
 * total is fetched straight from driver/earning with type t and now as both dates, then formatted
 * with PriceFormatter and the AppPrefs currency symbol, so it matches the app's own formatting.
 * The second test sets is_rental and is_outstation in prefs before the screen is built, selects
 * the second spinner entry and waits for the counts to drop to zero.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.earnings.TodaySummaryFragment;


import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import dispatch.DispatchServer;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The earnings screen (E-1) with its Today tab (E-4): after a completed trip, the tab shows the
 * day's total, trip count and the trip from driver/earning, and the trip opens its history
 * detail; the toolbar's ride-kind switch loads that kind's earnings.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HomeSession.login();
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void todayTabShowsTheDaysEarnings() throws Exception {
        HomeSession.completeManualTrip(context, "10");
        HashMap<String, String> day = new HashMap<>();
        // now is used as both start_date and end_date, in seconds, to ask for the current day's
        // earnings.
        String now = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
        day.put("type", "t");
        day.put("start_date", now);
        day.put("end_date", now);
        JSONObject earning = HomeSession.call(context, "driver/earning", day).getJSONObject("Earning");

        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        // SideMenuRun.fragment finds the TodaySummaryFragment inside the activity, and its view
        // holds every field checked below.
        View view = SideMenuRun.fragment(activity, TodaySummaryFragment.class).getView();
        TextView trips = view.findViewById(ViewIds.tvTotalTrips);
        // The fragment loads from the server after setup, so the test idles until one trip shows
        // before reading the total.
        HomeSession.idleUntil(() -> "1".equals(trips.getText().toString()));

        AppPrefs prefs = new AppPrefs(context);
        // The same false flag is used here and for the zero total below, so both expected strings
        // are formatted the same way.
        String total = PriceFormatter.format(false, earning.getDouble("total"), CurrencyUtils.getCurrencySymbol(prefs));
        assertEquals(total, ((TextView) view.findViewById(ViewIds.tvTotal)).getText().toString());
        // time online and cash collected each sit beside their label
        assertEquals(context.getString(R.string.time_online), SideMenuRun.row(view.findViewById(ViewIds.tvOnlineTime)).get(0));
        assertEquals(context.getString(R.string.cash_collected), SideMenuRun.row(view.findViewById(ViewIds.tvTotalCashCollected)).get(0));
        RecyclerView list = view.findViewById(ViewIds.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Measuring and laying out binds the single row so that its click can be performed.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TripHistoryDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rideKindSwitchLoadsThatKindsEarnings() throws Exception {
        HomeSession.completeManualTrip(context, "10");
        AppPrefs prefs = new AppPrefs(context);
        // Both flags are written before the activity is built, and with both set the spinner
        // offers three kinds.
        prefs.putString("is_rental", "Y");
        prefs.putString("is_outstation", "Y");
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        View view = SideMenuRun.fragment(activity, TodaySummaryFragment.class).getView();
        TextView trips = view.findViewById(ViewIds.tvTotalTrips);
        HomeSession.idleUntil(() -> "1".equals(trips.getText().toString()));

        // the toolbar's spinner: Taxi, Rental, Outstation; no rental trip was made
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        // The spinner is the action view of a toolbar menu item, so it is reached through the menu
        // rather than by a view id.
        Spinner kinds = (Spinner) toolbar.getMenu().findItem(ViewIds.spinner).getActionView();
        assertEquals(3, kinds.getAdapter().getCount());
        // Position 1 is Rental. No rental trip exists, so the count becomes 0 and the total shows
        // 0.0.
        kinds.setSelection(1);
        HomeSession.idleUntil(() -> "0".equals(trips.getText().toString()));
        assertEquals(PriceFormatter.format(false, 0.0, CurrencyUtils.getCurrencySymbol(prefs)),
                ((TextView) view.findViewById(ViewIds.tvTotal)).getText().toString());
    }
}
