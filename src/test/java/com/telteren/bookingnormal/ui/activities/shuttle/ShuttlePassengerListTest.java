/*
 * Runs the passenger list screen for the first stop of trip S1. Each test starts the trip, parses
 * the route detail reply into a RouteDetailModel, passes it in as an intent extra, and waits until
 * the pick-up tab lists two riders. One test selects everyone and submits, then reads the
 * getpassenger reply for stop RL1 and expects it to be empty. The other submits with nobody
 * selected and expects the validation text, an open screen and both riders still waiting.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A running route's first stop: the pick-up tab lists the two riders waiting there, the drop-off
 * tab the riders leaving (none); both selected and submitted, they are on board and the screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuttlePassengerListTest {

    @Before
    public void setUp() throws Exception {
        // Paired with RideStandIn.stop in tearDown, which JUnit runs even when the test fails.
        RideStandIn.startLoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void waitingRidersAreListedAndBoarded() {
        // The trip is started before its route detail is read, so the model handed to the screen
        // is that of a running trip.
        RideStandIn.perform("shuttle/starttrip", RideStandIn.map("trip_id", "S1"));
        JsonObject route = RideStandIn.perform("shuttle/routedetail", RideStandIn.map("trip_id", "S1"));
        RouteDetailModel model = new Gson().fromJson(route, RouteDetailModel.class);
        // Position 0 picks the route's first stop, whose location id RL1 is queried at the end of
        // the test.
        Intent intent = new Intent().putExtra("routeDetailModel", model).putExtra("pendingLocationPosition", 0)
                .putExtra("isForPickPassenger", true);
        ShuttlePassengerListActivity activity = Robolectric.buildActivity(ShuttlePassengerListActivity.class, intent).setup().get();
        // The test relies on fragment order: index 0 is the pick-up tab and index 1 the drop-off
        // tab. Their views exist because setup() has already run the activity through its
        // lifecycle.
        View pick = activity.getSupportFragmentManager().getFragments().get(0).getView();
        View drop = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView riders = pick.findViewById(R.id.recycler);
        // The riders arrive after setup, so the count is polled. The drop-off checks below run
        // only after this wait.
        RideStandIn.await("the waiting riders", () -> riders.getAdapter().getItemCount() == 2);
        // An empty drop-off list must show the error text with the no-passenger message, while the
        // filled pick-up list hides its own.
        assertEquals(0, ((RecyclerView) drop.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, drop.findViewById(R.id.tvError).getVisibility());
        assertEquals(activity.getString(R.string.no_passenger_found), ((TextView) drop.findViewById(R.id.tvError)).getText().toString());
        assertEquals(View.GONE, pick.findViewById(R.id.tvError).getVisibility());

        // Select all comes first. A submit without any selection only raises the validation
        // message, as the second test shows.
        ScreenFlow.tap(pick.findViewById(R.id.btnSelectAll));
        ScreenFlow.tap(pick.findViewById(R.id.btnSubmit));
        RideStandIn.await("the screen to close", activity::isFinishing);

        Map<String, String> stop = new HashMap<>();
        stop.put("trip_id", "S1");
        stop.put("location_id", "RL1");
        // The reply's array key is spelled "Pessenger", as it is read here. An empty array means
        // both riders were boarded.
        assertTrue(RideStandIn.perform("shuttle/getpassenger", stop).getAsJsonArray("Pessenger").isEmpty());
    }

    @Test
    public void submittingWithNoRiderSelectedOnlyAsksForOne() {
        RideStandIn.perform("shuttle/starttrip", RideStandIn.map("trip_id", "S1"));
        RouteDetailModel model = new Gson().fromJson(RideStandIn.perform("shuttle/routedetail", RideStandIn.map("trip_id", "S1")),
                RouteDetailModel.class);
        Intent intent = new Intent().putExtra("routeDetailModel", model).putExtra("pendingLocationPosition", 0)
                .putExtra("isForPickPassenger", true);
        ShuttlePassengerListActivity activity = Robolectric.buildActivity(ShuttlePassengerListActivity.class, intent).setup().get();
        View pick = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView riders = pick.findViewById(R.id.recycler);
        RideStandIn.await("the waiting riders", () -> riders.getAdapter().getItemCount() == 2);

        // Submitting right after the list fills means no rider has been selected.
        ScreenFlow.tap(pick.findViewById(R.id.btnSubmit));
        // The message is searched among every text under the window's decor view, so it is found
        // wherever the window draws it.
        RideStandIn.await("the message", () -> SideMenuRun.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.val_passenger)));
        assertTrue(!activity.isFinishing());
        Map<String, String> stop = new HashMap<>();
        stop.put("trip_id", "S1");
        stop.put("location_id", "RL1");
        // Both riders still wait at RL1, because a submit without a selection boarded nobody.
        assertEquals(2, RideStandIn.perform("shuttle/getpassenger", stop).getAsJsonArray("Pessenger").size());
    }
}
