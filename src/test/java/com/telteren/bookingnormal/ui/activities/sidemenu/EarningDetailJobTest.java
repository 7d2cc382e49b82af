/*
 * Tests the earning-detail screen. HomeSession completes a trip with the value "5", and
 * driver/earning is called for a week around now. The first trip of the parsed EarningModel is
 * passed to the screen in its intent. The screen loads its counts itself, so the test idles until
 * completed shows 1. It then lays out the trip list and taps the first row to check that the
 * TripHistoryDetailActivity intent carries the same trip id.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.EarningModel;

import dispatch.DispatchServer;

import java.util.Calendar;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The earning detail (E-5) of one day of the week's summary: its completed and cancelled counts
 * and its trips from driver/earning; a trip opens its history detail.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningDetailJobTest {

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
    public void showsTheDayAndOpensItsTrip() throws Exception {
        String tripId = HomeSession.completeManualTrip(context, "5");
        HashMap<String, String> week = new HashMap<>();
        // The dates are sent in seconds, so the milliseconds are divided by 1000.
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        week.put("type", "w");
        // a week that ends at tomorrow's midnight, as the app's weeks end at a Monday's
        week.put("start_date", String.valueOf(now - 86400));
        week.put("end_date", String.valueOf(now + 86400));
        EarningModel model = new Gson().fromJson(HomeSession.call(context, "driver/earning", week).toString(), EarningModel.class);

        Intent intent = new Intent(context, EarningDetailActivity.class)
                .putExtra("trip", model.getTrips().get(0)).putExtra("selectedTripType", 0);
        EarningDetailActivity activity = Robolectric.buildActivity(EarningDetailActivity.class, intent).setup().get();
        HomeSession.idleUntil(() -> "1".equals(activity.binding.completedText.getText().toString()));
        assertEquals("0", activity.binding.cancelledText.getText().toString());

        // measure(0, 0) uses unspecified specs, and the 480 by 800 layout binds the first row so
        // that it can be clicked.
        activity.binding.tripsRecyclerView.measure(0, 0);
        activity.binding.tripsRecyclerView.layout(0, 0, 480, 800);
        activity.binding.tripsRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id in the detail intent must equal the one completeManualTrip returned.
        assertEquals(tripId, detail.getStringExtra("trip_id"));
    }
}
