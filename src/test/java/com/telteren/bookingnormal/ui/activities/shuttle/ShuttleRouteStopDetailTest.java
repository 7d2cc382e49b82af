package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrira.driver.R;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A stop's detail: its address and how many riders board and leave there; a tap lists those who leave. */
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
        RouteDetailModel model = new Gson().fromJson(RideStandIn.perform("shuttle/routedetail", RideStandIn.map("trip_id", "S1")),
                RouteDetailModel.class);
        Intent intent = new Intent().putExtra("routeDetailModel", model).putExtra("position", 1)
                .putExtra("latitude", 3.15).putExtra("longitude", 101.71);
        ShuttleRouteStopDetailActivity activity = Robolectric.buildActivity(ShuttleRouteStopDetailActivity.class, intent).setup().get();

        assertEquals("Jalan Bukit Bintang, Kuala Lumpur", activity.binding.tvPickupAddress.getText().toString());
        assertEquals(activity.getString(R.string.pick_count, "1"), activity.binding.tvPickupCount.getText().toString());
        assertEquals(activity.getString(R.string.drop_count, "1"), activity.binding.tvDropCount.getText().toString());

        activity.binding.flDropPassenger.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuttlePassengerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pendingLocationPosition", -1));
        assertFalse(next.getBooleanExtra("isForPickPassenger", true));
    }
}
