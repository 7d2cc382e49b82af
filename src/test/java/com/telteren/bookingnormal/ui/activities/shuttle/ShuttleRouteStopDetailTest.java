/*
 * Follows trip S1 from its upcoming detail screen into its second stop's detail, and then into
 * that stop's drop-off list. Robolectric does not start activities itself, so each hop is read
 * from the intent recorded as the next started activity. That intent is then used to build the
 * following screen, so the next screen sees exactly the extras the previous one put in.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.RideStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A stop tapped in an upcoming trip's stop list opens its detail: its address and how many riders
 * board and leave there; a tap lists those who leave.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuttleRouteStopDetailTest {

    @Before
    public void setUp() throws Exception {
        RideStandIn.startLoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void stopShowsItsRidersAndOpensThoseLeaving() {
        // the upcoming trip's stop list, its second stop tapped
        Intent trip = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 3.15).putExtra("longitude", 101.71);
        ShuttleUpcomingDetailActivity upcoming = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, trip).setup().get();
        RideStandIn.await("the stops", () -> upcoming.stopsAdapter.getItemCount() == 3);
        // The helper from ShuttleRouteStopsTest scrolls to index 1, the second stop, and taps the
        // row where it is drawn.
        ShuttleRouteStopsTest.tapRow(upcoming.binding.cabTypesView, 1);
        Intent intent = shadowOf(upcoming).getNextStartedActivity();
        assertEquals(ShuttleRouteStopDetailActivity.class.getName(), intent.getComponent().getClassName());
        ShuttleRouteStopDetailActivity activity = Robolectric.buildActivity(ShuttleRouteStopDetailActivity.class, intent).setup().get();

        assertEquals("Jalan Bukit Bintang, Kuala Lumpur", activity.binding.tvPickupAddress.getText().toString());
        // Both counts go through the format strings with the text argument "1", so the test checks
        // the wording as well as the number.
        assertEquals(activity.getString(R.string.pick_count, "1"), activity.binding.tvPickupCount.getText().toString());
        assertEquals(activity.getString(R.string.drop_count, "1"), activity.binding.tvDropCount.getText().toString());

        // The drop-off panel is tapped rather than the pick-up one, which is why the flag below
        // must come out false.
        ScreenFlow.tap(activity.binding.flDropPassenger);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuttlePassengerListActivity.class.getName(), next.getComponent().getClassName());
        // Stop index 1 must carry through as position 1. The defaults -1 and true make a missing
        // extra fail the check.
        assertEquals(1, next.getIntExtra("pendingLocationPosition", -1));
        assertFalse(next.getBooleanExtra("isForPickPassenger", true));
    }
}
