/*
 * Opens the shuttle trips list and takes its two tab fragments: index 0 is the upcoming tab and
 * index 1 the past tab. It searches each tab's view for its RecyclerView and waits until each list
 * has one row drawn. It then checks each row's texts and the upcoming tab's empty line. Finally it
 * taps the upcoming row and checks that the recorded intent opens the upcoming detail screen with
 * trip S1.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shuttle trips list: the upcoming tab lists the driver's trip not yet run (three stops),
 * the past tab the one run two days ago (two stops); a tap on an upcoming trip opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTripsListTest {

    @Before
    public void setUp() throws Exception {
        RideStandIn.startLoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void upcomingAndPastTripsAreListedAndAnUpcomingOneOpensItsDetail() {
        // This screen reads its position from currentLat and currentLong, unlike the detail
        // screens, which use latitude and longitude.
        Intent intent = new Intent().putExtra("currentLat", 3.15).putExtra("currentLong", 101.71);
        ShuttleMyTripsListActivity activity = Robolectric.buildActivity(ShuttleMyTripsListActivity.class, intent).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RecyclerView upcoming = recycler(tabs.get(0).getView());
        RecyclerView past = recycler(tabs.get(1).getView());
        // getChildCount counts row views that are laid out, not adapter items, so the wait ends
        // only once each row is actually drawn.
        RideStandIn.await("both lists", () -> upcoming.getChildCount() == 1 && past.getChildCount() == 1);
        // no empty line under the upcoming trip
        assertFalse(tabs.get(0).getView().findViewById(R.id.tvError).isShown());

        List<String> upcomingTexts = SideMenuRun.texts(upcoming.getChildAt(0));
        // The failure message prints the row's texts. The stop count goes through the _stops
        // format with the int 3.
        assertTrue(upcomingTexts.toString(), upcomingTexts.contains(activity.getString(R.string._stops, 3)));
        assertTrue(upcomingTexts.contains("Jalan Ampang, Kuala Lumpur"));
        assertTrue(SideMenuRun.texts(past.getChildAt(0)).contains(activity.getString(R.string._stops, 2)));

        // The tap goes to the llMain view inside the row, not to the row view itself.
        ScreenFlow.tap(upcoming.getChildAt(0).findViewById(R.id.llMain));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuttleUpcomingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("trip_id"));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * there is none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
