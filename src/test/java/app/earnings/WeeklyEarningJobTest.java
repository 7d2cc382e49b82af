package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrira.driver.R;
import com.github.mikephil.charting.data.BarEntry;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListDayWiseActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListWeekWiseActivity;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import dispatch.DispatchServer;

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
 * an older week, which has no earnings; a tapped bar loads its day, whose trips list then opens.
 * The surge line shows when the home data enables surge pricing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyEarningJobTest {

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
        HomeSession.completeManualTrip(context, "10");
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = weekly(activity);
        HomeSession.idleUntil(() -> fragment.earningModel != null);

        double total = fragment.earningModel.getEarning().getTotal();
        String shown = PriceFormatter.format(false, total, CurrencyUtils.getCurrencySymbol(new AppPrefs(context)));
        assertNotEquals(0.0, total, 0.001);
        assertEquals(shown, fragment.binding.totalText.getText().toString());
        assertEquals(shown, fragment.binding.fareBreakdown.totalText.getText().toString());
        float bars = 0;
        for (BarEntry entry : fragment.binding.barChart.getData().getDataSetByIndex(0).getValues()) {
            bars += entry.getY();
        }
        assertEquals(fragment.earningModel.getTrips().get(0).getFinalAmount(), bars, 0.01);

        fragment.binding.rightColumn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripsListWeekWiseActivity.class.getName(), next.getComponent().getClassName());

        String thisWeek = fragment.binding.weekText.getText().toString();
        fragment.binding.previousWeekButton.performClick();
        HomeSession.idleUntil(() -> fragment.earningModel.getTrips().isEmpty());
        assertNotEquals(thisWeek, fragment.binding.weekText.getText().toString());
        assertEquals(PriceFormatter.format(false, 0.0, CurrencyUtils.getCurrencySymbol(new AppPrefs(context))),
                fragment.binding.totalText.getText().toString());
    }

    @Test
    public void tappingADaysBarLoadsThatDayAndItsTrips() throws Exception {
        String tripId = HomeSession.completeManualTrip(context, "10");
        EarningsActivity activity = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        WeeklyEarningFragment fragment = weekly(activity);
        HomeSession.idleUntil(() -> fragment.earningModel != null);

        // the chart hands its tapped bar to the fragment, its value-selected listener
        BarEntry today = null;
        for (BarEntry entry : fragment.binding.barChart.getData().getDataSetByIndex(0).getValues()) {
            if (entry.getY() > 0) {
                today = entry;
            }
        }
        fragment.onValueSelected(today, null);
        HomeSession.idleUntil(() -> tripId.equals(fragment.earningModel.getTrips().get(0).getId()));

        fragment.binding.rightColumn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripsListDayWiseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void surgeLineShowsWhenTheHomeDataSaysSo() {
        // the home screen's data (surge_price_enable "Y" for the company) arrives first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);
        WeeklyEarningFragment fragment = weekly(Robolectric.buildActivity(EarningsActivity.class).setup().get());
        assertEquals(View.VISIBLE, fragment.binding.fareBreakdown.surgeLayout.getVisibility());
    }

    private static WeeklyEarningFragment weekly(EarningsActivity activity) {
        WeeklyEarningFragment weekly = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeeklyEarningFragment) {
                weekly = (WeeklyEarningFragment) f;
            }
        }
        return weekly;
    }
}
