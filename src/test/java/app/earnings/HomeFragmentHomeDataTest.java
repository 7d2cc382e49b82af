/*
 * Robolectric tests of the home screen's home data. Each test logs in, builds MainActivity, finds
 * HomeFragment in its navigation frame and waits for its first homeData. Some tests feed
 * HomePageCallback a hand-built or edited answer to force strips and tiles on or off. Others
 * change the server's state through HomeSession calls and then tap the current-location button to
 * make the fragment reload. DispatchServer is stopped after each test.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.DateUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * The home screen loads trip/driverhomepage once it knows where the driver is: the day's
 * earnings, the low-balance and expired-subscription strips (leading to the wallet and to the
 * renewal), the next shuttle ride and last trip tiles, and a heat map of the riders waiting;
 * the current-location button loads it anew.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentHomeDataTest {

    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void startHome() throws Exception {
        // Logging in comes before building the activity so that the home screen's first load runs
        // for a logged-in driver.
        HomeSession.login();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        // The fragment loads asynchronously, so setup waits until homeData is set before any test
        // reads it.
        HomeSession.idleUntil(() -> home.homeData != null);
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void homeDataShowsEarningsWithoutStrips() {
        // No ride has been completed yet, so the day's earnings read zero.
        assertEquals("RM 0.00", home.binding.secondText.getText().toString());
        // 80 in the wallet is above the minimum balance, and the subscription runs
        assertEquals(View.GONE, home.binding.thirdLinear.getVisibility());
        assertEquals(View.GONE, home.binding.fifthLinear.getVisibility());
        // home fills no incentive figures, so their labels don't show
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.minimum_rides)));
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.online_hours)));
    }

    @Test
    public void stripsShowAndLeadToWalletAndRenewal() throws Exception {
        JSONObject answer = new JSONObject().put("is_show_low_bal", "Y").put("is_expired", "Y")
                .put("is_wallet_enable", "Y").put("incentive_enable", "N");
        // Calling the callback directly applies this answer without a server round trip, so the
        // strips' flags can be forced to "Y".
        new HomePageCallback(home).onSuccess(200, answer);
        assertEquals(View.VISIBLE, home.binding.thirdLinear.getVisibility());
        assertEquals(View.VISIBLE, home.binding.fifthLinear.getVisibility());
        // no empty line under the low balance strip
        assertFalse(activity.findViewById(R.id.tvLowBalanceMessage).isShown());

        // getNextStartedActivity returns started intents in order and removes each one, so each
        // click is checked against its own intent.
        activity.findViewById(R.id.linLowBalance).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linSubscriptionExpired).performClick();
        assertEquals(RenewSubscriptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesShowTheNextShuttleAndTheLastTripOnlyWithTheirTrips() throws Exception {
        // the seeded driver's next shuttle reads as its row of the shuttle list; no trip is done yet
        // and no empty band above it, nor a blank square under it
        assertFalse(home.binding.thirteenthText.isShown() || home.binding.lastText.isShown()
                || activity.findViewById(R.id.ivNavigation).isShown());
        assertEquals(View.GONE, home.binding.sixthLinear.getVisibility());
        assertEquals(DateUtils.format(home.homeData.getSuttleUpcoming().getStartTime(), "EEE dd MMM, h:mm a"),
                home.binding.twelfthText.getText().toString());
        assertEquals("KLCC To Brickfields", home.binding.tenthText.getText().toString());
        assertEquals(activity.getString(R.string._stops, 3), home.binding.eleventhText.getText().toString());
        assertEquals(activity.getString(R.string._seats, 12), home.binding.ninthText.getText().toString());
        ScreenFlow.tap(activity.findViewById(R.id.linShuttle));
        assertEquals(ShuttleMyTripsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With a completed trip on the server, the answer is fetched afresh and its
        // suttle_upcoming entry is removed, so the callback sees a last trip and no next shuttle.
        HomeSession.completeManualTrip(activity, "10");
        JSONObject answer = HomeSession.call(activity, "trip/driverhomepage", new HashMap<>());
        answer.remove("suttle_upcoming");
        new HomePageCallback(home).onSuccess(200, answer);
        assertEquals(View.GONE, home.binding.fourthLinear.getVisibility());
        // The last trip tile formats its datetime with a different pattern from the shuttle tile,
        // one that includes the year and two-digit hours.
        assertEquals(DateUtils.format(home.homeData.getLastTrip().getDatetime(), "EEE, dd MMM yy, hh:mm aa"),
                home.binding.thirdText.getText().toString());
        ScreenFlow.tap(activity.findViewById(R.id.llLastTrip));
        assertEquals(TripHistoryDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentLocationReloadsHomeWithRidersHeatMap() throws Exception {
        HashMap<String, String> online = new HashMap<>();
        online.put("is_online", "Y");
        HomeSession.call(RuntimeEnvironment.getApplication(), "driver/changeonlinestatus", online);
        // A booked normal ride gives the heat map a waiting rider. homeData is cleared so that the
        // wait below ends only on the reload the button causes, not on the first load.
        DispatchServer.book("normal");
        home.homeData = null;

        ScreenFlow.tap(activity.findViewById(R.id.ivCurrentLoc));
        HomeSession.idleUntil(() -> home.homeData != null);

        assertEquals(1, home.homeData.getHeatMapUser().size());
        // The map's tile overlays and camera are read from its private fields; the latitude must
        // match to within 1e-6.
        assertEquals(1, ((List<?>) read(home.map, "tileOverlays")).size());
        assertEquals(3.1579, ((com.google.android.gms.maps.model.LatLng) read(home.map, "cameraTarget")).latitude, 1e-6);
    }

    @Test
    public void aNormalRideTheDriverArrivedForIsResumedAtItsStart() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_online", "Y");
        HomeSession.call(RuntimeEnvironment.getApplication(), "driver/changeonlinestatus", params);
        // The same params, now holding is_online and the booked trip_id, drive both accept and
        // arrived, so the server holds a current ride the driver has arrived for.
        params.put("trip_id", DispatchServer.book("normal").get("trip_id").getAsString());
        HomeSession.call(RuntimeEnvironment.getApplication(), "trip/accept", params);
        HomeSession.call(RuntimeEnvironment.getApplication(), "trip/arrived", params);
        home.homeData = null;

        ScreenFlow.tap(activity.findViewById(R.id.ivCurrentLoc));
        // Resuming the ride finishes MainActivity, so the wait ends on isFinishing rather than on
        // homeData.
        HomeSession.idleUntil(activity::isFinishing);

        assertEquals(TripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(params.get("trip_id"), new AppPrefs(activity).getRideId());
        // 2: the pickup screen offers "start"
        assertEquals(2, new AppPrefs(activity).getTripStatus());
    }

    /** Reads back what the map keeps (its markers, overlays and camera). */
    private static Object read(Object map, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses, so
        // a missing or inherited field throws NoSuchFieldException. setAccessible lets a private
        // field be read.
        Field field = map.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(map);
    }
}
