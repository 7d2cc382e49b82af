/*
 * Robolectric tests of the weekly earnings tab of EarningsActivity against the dispatch test
 * server. Each test logs in and sets up server state through HomeSession calls, such as completing
 * a manual ride. It then builds the activity, fetches WeeklyEarningFragment and waits for its
 * earningModel, which each load of a week replaces. Navigation goes through openWeeklyTab and real
 * taps on the arrows, the chart and the toolbar spinner. Results are read from the fragment's
 * binding and model and compared with values the server reports.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.github.mikephil.charting.data.BarEntry;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListDayWiseActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListWeekWiseActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import dispatch.DispatchServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weekly earnings tab (E-2): this week's total, its fare breakdown and the bar chart come
 * from driver/earning; the right column opens the week's trips list; the weeks picker steps to
 * an older week, which has no earnings; each week reads its own time online, a spell that
 * Sign out ended too; a day's bar, tapped where the screen shows it, loads its day, whose trips
 * list then opens; the arrows keep the ride kind chosen in the toolbar.
 * The surge line shows when the home data enables surge pricing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyEarningJobTest {

    /**
     * The application context, used for server calls, resources and AppPrefs.
     */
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
    public void showsTheWeekAndLeadsToItsTrips() throws Exception {
        HashMap<String, String> trip = new HashMap<>();
        // The returned trip id is kept in the params map so that trip/detail can later fetch the
        // same ride's fare.
        trip.put("trip_id", HomeSession.completeManualTrip(context, "10"));
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = SideMenuRun.fragment(activity, WeeklyEarningFragment.class);
        // The first week loads asynchronously, so nothing in the fragment is read before
        // earningModel is set.
        HomeSession.idleUntil(() -> fragment.earningModel != null);
        // no empty week spinner: the arrows walk the weeks
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.spinnerWeeks).getVisibility());

        double total = fragment.earningModel.getEarning().getTotal();
        // The expected text uses the same formatter and currency symbol as the screen, so the
        // check holds whatever the symbol is.
        String shown = PriceFormatter.format(false, total, CurrencyUtils.getCurrencySymbol(new AppPrefs(context)));
        // A non-zero total proves that the completed ride counts in this week, so the equality
        // checks below aren't passing on zero.
        assertNotEquals(0.0, total, 0.001);
        assertEquals(shown, fragment.binding.totalText.getText().toString());
        assertEquals(shown, fragment.binding.fareBreakdown.totalText.getText().toString());
        // the week's Total fare is the fare of its one ride, as the ride's receipt gives it
        double fare = HomeSession.call(context, "trip/detail", trip).getJSONObject("Ride").getJSONObject("Fare").getDouble("trip_fare");
        assertEquals(PriceFormatter.format(false, fare, CurrencyUtils.getCurrencySymbol(new AppPrefs(context))),
                fragment.binding.totalFareText.getText().toString());
        // each figure sits beside its label, which the figure doesn't overwrite
        assertEquals(context.getString(R.string.total_fare), SideMenuRun.label(fragment.binding.totalFareText));
        assertEquals(context.getString(R.string.total), SideMenuRun.label(fragment.binding.totalText));
        assertEquals(context.getString(R.string.total_trips), SideMenuRun.label(fragment.binding.totalTripsText));
        assertEquals(context.getString(R.string.time_online), SideMenuRun.label(fragment.binding.onlineTimeText));
        assertEquals(context.getString(R.string.cash_collected), SideMenuRun.label(fragment.binding.totalCashCollectedText));
        assertEquals(context.getString(R.string.cash), SideMenuRun.label(fragment.binding.earningsReceivedPayment.cashText));
        assertEquals(context.getString(R.string.bank_deposit), SideMenuRun.label(fragment.binding.earningsReceivedPayment.cardText));
        // the driver was online only last week (the seed's 90 minutes a week ago)
        assertEquals("00:00", fragment.binding.onlineTimeText.getText().toString());
        float bars = 0;
        // The bars of every day in the first data set must add up to the one trip's final amount;
        // the 0.01 tolerance allows for float rounding.
        for (BarEntry entry : fragment.binding.barChart.getData().getDataSetByIndex(0).getValues()) {
            bars += entry.getY();
        }
        assertEquals(fragment.earningModel.getTrips().get(0).getFinalAmount(), bars, 0.01);

        // On the current week, clicking the right column opens the week-wise trips list.
        fragment.binding.rightColumn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripsListWeekWiseActivity.class.getName(), next.getComponent().getClassName());

        // The current week's label is kept to prove that the arrow changed the week.
        String thisWeek = fragment.binding.weekText.getText().toString();
        // the driver opens the weekly tab and taps the previous week's arrow
        openWeeklyTab(activity);
        // the bottom block, which no code fills, takes no room
        assertEquals(0, fragment.binding.earningsBottom.getRoot().getHeight());
        ScreenFlow.tap(fragment.binding.previousWeekButton);
        // The older week has no trips, so the wait ends when its model's trip list is empty.
        HomeSession.idleUntil(() -> fragment.earningModel.getTrips().isEmpty());
        assertNotEquals(thisWeek, fragment.binding.weekText.getText().toString());
        assertEquals(PriceFormatter.format(false, 0.0, CurrencyUtils.getCurrencySymbol(new AppPrefs(context))),
                fragment.binding.totalText.getText().toString());
        // The seed's 90 minutes online show as 01:30 in hours and minutes.
        assertEquals("01:30", fragment.binding.onlineTimeText.getText().toString());
    }

    @Test
    public void signingOutWhileOnlineKeepsThatSpellInTheWeek() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_online", "Y");
        HomeSession.call(context, "driver/changeonlinestatus", params);
        // a second online (the stand-in keeps the real time), then Sign out; the driver logs in again
        Thread.sleep(1000);
        HomeSession.call(context, "driver/logout", new HashMap<>());
        params.put("dial_code", "+60");
        params.put("phone_no", "123456789");
        params.put("password", "secret123");
        // The new login's token is saved so that the earnings screen calls the server as the
        // logged-in driver.
        new AppPrefs(context).saveToken(HomeSession.call(context, "driver/login", params).getJSONObject("Token"));

        WeeklyEarningFragment fragment = SideMenuRun.fragment(Robolectric.buildActivity(EarningsActivity.class).setup().get(), WeeklyEarningFragment.class);
        HomeSession.idleUntil(() -> fragment.earningModel != null);
        // A value of at least 1 shows that the spell cut short by logout still counts in this
        // week.
        assertTrue(fragment.earningModel.getOnline_time() >= 1);
    }

    @Test
    public void theArrowsWalkTheEightWeeksAndHideAtEitherEnd() {
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = SideMenuRun.fragment(activity, WeeklyEarningFragment.class);
        HomeSession.idleUntil(() -> fragment.earningModel != null);
        openWeeklyTab(activity);
        View older = fragment.binding.previousWeekButton;
        View newer = fragment.binding.nextWeekButton;
        List<String> weeks = new ArrayList<>();
        // weeks[0] holds the newest week's label, and each back tap appends the next older one.
        weeks.add(fragment.binding.weekText.getText().toString());
        // it opens at the newest week, so only the back arrow shows; the driver walks back to the
        // oldest of the eight, where the back arrow hides, then forward to the newest again
        assertEquals(View.GONE, newer.getVisibility());
        // Seven taps from index 0 reach index 7, the eighth and oldest week.
        for (int i = 1; i < 8; i++) {
            ScreenFlow.tap(older);
            weeks.add(fragment.binding.weekText.getText().toString());
        }
        assertEquals(View.GONE, older.getVisibility());
        // Going forward, the first tap lands on index 6 and the last on index 0, so each label
        // must match the one recorded at that index.
        for (int i = 6; i >= 0; i--) {
            ScreenFlow.tap(newer);
            assertEquals(weeks.get(i), fragment.binding.weekText.getText().toString());
        }
        assertEquals(View.GONE, newer.getVisibility());
        assertEquals(View.VISIBLE, older.getVisibility());
        // Eight distinct labels show that no two steps landed on the same week.
        assertEquals(8, new HashSet<>(weeks).size());
    }

    @Test
    public void tappingADaysBarLoadsThatDayAndItsTrips() throws Exception {
        String tripId = HomeSession.completeManualTrip(context, "10");
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = SideMenuRun.fragment(activity, WeeklyEarningFragment.class);
        HomeSession.idleUntil(() -> fragment.earningModel != null);

        BarChart chart = fragment.binding.barChart;
        BarEntry today = null;
        // The loop keeps the last entry with a positive value, which is the day of the completed
        // ride.
        for (BarEntry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            if (entry.getY() > 0) {
                today = entry;
            }
        }
        // the driver opens the weekly tab, scrolls to the chart, the screen draws it, and the driver
        // taps the day's bar
        openWeeklyTab(activity);
        // The chart is scrolled into view and the looper is idled so that the scroll and layout
        // settle before drawing.
        chart.requestRectangleOnScreen(new Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Drawing the whole window renders the chart, so getBarBounds then gives the bar's drawn
        // rectangle in chart coordinates.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF bar = new RectF();
        chart.getBarBounds(today, bar);
        // This is 24dp in pixels, the smallest bar height a tap can hit; at density 2 it is 48px.
        float finger = 24 * context.getResources().getDisplayMetrics().density;
        assertTrue("a bar tall enough for a finger", bar.height() >= finger);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        // The chart's position in the window plus the bar's centre gives window coordinates, which
        // is what dispatchTouchEvent on the activity expects.
        float x = at[0] + bar.centerX();
        float y = at[1] + bar.centerY();
        assertTrue("the bar is on the screen", x > 0 && x < screen.getWidth() && y > 0 && y < screen.getHeight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the chart can turn into
        // a selection.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The day view has loaded when its first trip is the ride completed above.
        HomeSession.idleUntil(() -> tripId.equals(fragment.earningModel.getTrips().get(0).getId()));

        fragment.binding.rightColumn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Once a day is selected, the right column opens the day-wise list instead of the
        // week-wise one.
        assertEquals(TripsListDayWiseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void surgeLineShowsWhenTheHomeDataSaysSo() {
        // the home screen's data (surge_price_enable "Y" for the company) arrives first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        // The earnings screen is built only after homeData has loaded.
        HomeSession.idleUntil(() -> home.homeData != null);
        WeeklyEarningFragment fragment = SideMenuRun.fragment(Robolectric.buildActivity(EarningsActivity.class).setup().get(), WeeklyEarningFragment.class);
        assertEquals(View.VISIBLE, fragment.binding.fareBreakdown.surgeLayout.getVisibility());
    }

    @Test
    public void theArrowsKeepTheRideKindChosenInTheToolbar() throws Exception {
        HomeSession.completeManualTrip(context, "10");
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = SideMenuRun.fragment(activity, WeeklyEarningFragment.class);
        // The wait also requires a trip, so the later empty list can only come from the change of
        // ride kind.
        HomeSession.idleUntil(() -> fragment.earningModel != null && !fragment.earningModel.getTrips().isEmpty());
        // the driver picks Rental in the toolbar's spinner (the ride was a taxi ride), then steps
        // a week back and forward again to this week
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((Spinner) toolbar.getMenu().findItem(R.id.spinner).getActionView()).setSelection(1);
        // Index 1 in the spinner picks a kind with no rides, so the list empties.
        HomeSession.idleUntil(() -> fragment.earningModel.getTrips().isEmpty());
        openWeeklyTab(activity);
        EarningModel thisWeek = fragment.earningModel;
        ScreenFlow.tap(fragment.binding.previousWeekButton);
        // The waits compare object identity: an empty week equals another empty week in content,
        // so only a replaced model shows that a load happened.
        HomeSession.idleUntil(() -> fragment.earningModel != thisWeek);
        EarningModel lastWeek = fragment.earningModel;
        ScreenFlow.tap(fragment.binding.nextWeekButton);
        HomeSession.idleUntil(() -> fragment.earningModel != lastWeek);
        // still Rental's week, which has no rides
        assertTrue(fragment.earningModel.getTrips().isEmpty());
    }

    /** Taps the weekly tab; the pager slides to it as the screen draws. */
    private static void openWeeklyTab(EarningsActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabsEarnings);
        tabs.getTabAt(1).view.performClick();
        // One second of looper time lets the pager finish sliding to the tab before the window is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // Drawing the window lays out and renders the newly shown tab, so later taps and positions
        // refer to it.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
