/*
 * Drives the side menu's trip lists from end to end under Robolectric. A logged-in session
 * completes one manual trip, and the week list is opened with a window of a few days around now.
 * Its first row is tapped, and the intent that tap starts is fed into the day list, whose first
 * row must in turn start the trip detail with the same trip id. Each wait polls
 * HomeSession.idleUntil until an adapter holds the single expected row, and DispatchServer is
 * stopped after every test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.models.WeekModel;

import dispatch.DispatchServer;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The week-wise and day-wise trips lists (E-M2, E-M3): the week lists its days with earnings, a
 * day opens that day's trips, a trip opens its history detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsListJobTest {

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

    /**
     * A RecyclerView that has never been measured and laid out has no child views, so
     * findViewHolderForAdapterPosition(0) would return null and the click would throw. Laying it
     * out at 480 by 800 gives the first row room to be bound. The list must already hold at least
     * one item.
     */
    private static void tapFirstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void weekLeadsToItsDayAndTheDayToTheTrip() throws Exception {
        // The returned id is checked at the end against the trip_id extra of the detail intent.
        String tripId = HomeSession.completeManualTrip(context, "8");
        // The time is in seconds since the epoch. With 86400 seconds a day, the window runs from
        // 259200 seconds before now to 259200 after, so the trip just completed falls inside it
        // whatever the weekday.
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        WeekModel week = new WeekModel("this week", now - 3 * 86400, now + 3 * 86400);
        Intent weekIntent = new Intent(context, TripsListWeekWiseActivity.class)
                .putExtra("week", week).putExtra("trip_type", 0);
        TripsListWeekWiseActivity weekList = Robolectric.buildActivity(TripsListWeekWiseActivity.class, weekIntent).setup().get();
        // The wait ends only once the week's adapter holds exactly one row, the day of the trip
        // completed above.
        HomeSession.idleUntil(() -> weekList.adapter.getItemCount() == 1);
        // no empty line under the list
        assertEquals(View.GONE, weekList.findViewById(R.id.tvError).getVisibility());

        // The tap comes before the row's view is read because tapFirstRow also lays the list out;
        // without it the holder lookup below would find nothing.
        tapFirstRow(weekList.binding.recycler);
        // the day's row says what its figures are: the rides and the fare beside their labels
        View day = weekList.binding.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(context.getString(R.string.rides), SideMenuRun.label(day.findViewById(R.id.tvNoOfRides)));
        assertEquals(context.getString(R.string.trip_fare), SideMenuRun.label(day.findViewById(R.id.tvTripFare)));
        // Robolectric records started activities instead of launching them. The recorded intent is
        // built into the day list below, so the day list gets exactly the extras the week list
        // sent.
        Intent dayIntent = shadowOf(weekList).getNextStartedActivity();
        assertEquals(TripsListDayWiseActivity.class.getName(), dayIntent.getComponent().getClassName());

        TripsListDayWiseActivity dayList = Robolectric.buildActivity(TripsListDayWiseActivity.class, dayIntent).setup().get();
        HomeSession.idleUntil(() -> dayList.adapter.getItemCount() == 1);
        // The day list's recycler is binding.recyclerView, not binding.recycler as in the week
        // list.
        tapFirstRow(dayList.binding.recyclerView);
        Intent detail = shadowOf(dayList).getNextStartedActivity();
        assertEquals(TripHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tripId, detail.getStringExtra("trip_id"));
    }
}
