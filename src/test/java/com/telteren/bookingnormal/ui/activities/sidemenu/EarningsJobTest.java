package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.earnings.TodaySummaryFragment;

import androidx.fragment.app.Fragment;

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
 * day's total, trip count and the trip from driver/earning.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MoneyTestSupport.startAndLogin(context);
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void todayTabShowsTheDaysEarnings() throws Exception {
        MoneyTestSupport.completeManualTrip(context, "10");
        HashMap<String, String> day = new HashMap<>();
        String now = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
        day.put("type", "t");
        day.put("start_date", now);
        day.put("end_date", now);
        JSONObject earning = MoneyTestSupport.send(context, "driver/earning", day).getJSONObject("Earning");

        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        Fragment today = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodaySummaryFragment) {
                today = f;
            }
        }
        View view = today.getView();
        TextView trips = view.findViewById(ViewIds.tvTotalTrips);
        MoneyTestSupport.idleUntil(() -> "1".equals(trips.getText().toString()));

        AppPrefs prefs = new AppPrefs(context);
        String total = PriceFormatter.format(false, earning.getDouble("total"), CurrencyUtils.getCurrencySymbol(prefs));
        assertEquals(total, ((TextView) view.findViewById(ViewIds.tvTotal)).getText().toString());
        assertEquals(1, ((RecyclerView) view.findViewById(ViewIds.recycler)).getAdapter().getItemCount());
    }
}
