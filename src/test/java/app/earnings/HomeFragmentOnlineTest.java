/*
 * Robolectric tests of the online switch on the home screen. Each test logs in, builds
 * MainActivity and waits for homeData. Toggles go through taps, and their effects are checked on
 * the local prefs, the fragment's views, the server's trip/driverhomepage answer and the services
 * the application started or stopped. Robolectric does not run a started service by itself, so the
 * socket test builds PingService from the captured intent.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WithdrawMoneyActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * The online switch: driver/changeonlinestatus, then PingService started (online) or stopped
 * (offline) through MainActivity; online, a withdrawal that takes the wallet under the minimum
 * shows the low-balance strip when the server tells it over the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentOnlineTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void switchGoesOnlineAndOfflineWithPingService() throws Exception {
        AppPrefs prefs = HomeSession.login();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);
        // Offline, lastFrame shows; it hides once the driver is online and comes back when the
        // driver goes offline again.
        assertEquals(View.VISIBLE, home.binding.lastFrame.getVisibility());

        ScreenFlow.tap(activity.findViewById(R.id.flOnlineOffline));
        // A one-element array lets the lambda keep the intent. getNextStartedService removes the
        // intent as it returns it, so a second call would return null.
        Intent[] started = new Intent[1];
        HomeSession.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertTrue(prefs.isOnline());
        assertEquals(View.GONE, home.binding.lastFrame.getVisibility());
        // the status line and the switch's label both say so
        assertEquals(app.getString(R.string.online), home.binding.firstText.getText().toString());
        assertEquals(app.getString(R.string.online), home.binding.sixthText.getText().toString());
        // the go-online button goes with its prompt
        assertFalse(home.binding.actionButton.isShown());
        // The server's own flag confirms that the change was stored there, not just in the local
        // prefs.
        assertEquals("Y", HomeSession.call(app, "trip/driverhomepage", new HashMap<>()).getString("is_online"));
        assertEquals(PingService.class.getName(), started[0].getComponent().getClassName());

        // The second tap turns the driver offline, which stops the service rather than starting
        // it.
        ScreenFlow.tap(activity.findViewById(R.id.flOnlineOffline));
        Intent[] stopped = new Intent[1];
        HomeSession.idleUntil(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals("N", HomeSession.call(app, "trip/driverhomepage", new HashMap<>()).getString("is_online"));
        assertEquals(PingService.class.getName(), stopped[0].getComponent().getClassName());
        assertEquals(View.VISIBLE, home.binding.lastFrame.getVisibility());
        assertEquals(app.getString(R.string.off_line), home.binding.firstText.getText().toString());
    }

    @Test
    public void aWithdrawalUnderTheMinimumShowsTheLowBalanceStripOverTheSocket() throws Exception {
        HomeSession.login();
        Application app = RuntimeEnvironment.getApplication();
        // The socket address is set before anything starts PingService and is cleared in the
        // finally block, so later tests don't inherit it.
        System.setProperty(PingService.SOCKET_URL_SETTING, DispatchServer.socketUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);
        // the offline prompt lies over the map: its button is on the first screen, unscrolled
        int[] at = new int[2];
        home.binding.actionButton.getLocationInWindow(at);
        // The button's bottom edge must lie within the window's height, so the button is visible
        // without scrolling.
        assertTrue(at[1] + home.binding.actionButton.getHeight() <= activity.getWindow().getDecorView().getHeight());
        // the offline prompt's button takes the driver online
        ScreenFlow.tap(activity.findViewById(R.id.btnGoOnline));
        Intent[] started = new Intent[1];
        HomeSession.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        org.robolectric.android.controller.ServiceController<PingService> ping =
                Robolectric.buildService(PingService.class, started[0]).create().startCommand(0, 1);
        try {
            // The strip is checked only after the socket for "101" is connected, so the strip's
            // later change is not read before the socket can deliver it.
            HomeSession.idleUntil(() -> DispatchServer.socketConnected("101"));
            assertEquals(View.GONE, home.binding.thirdLinear.getVisibility());

            // 75 of the 80 in the wallet leaves 5, under the minimum balance of 10
            WithdrawMoneyActivity withdraw = Robolectric.buildActivity(WithdrawMoneyActivity.class,
                    new Intent(app, WithdrawMoneyActivity.class).putExtra("walletBalance", 80.0)).setup().get();
            ((android.widget.EditText) withdraw.findViewById(R.id.etAmount)).setText("75");
            withdraw.findViewById(R.id.btnSubmit).performClick();
            // No home reload is triggered here; the test waits for the strip to turn visible on
            // its own.
            HomeSession.idleUntil(() -> home.binding.thirdLinear.getVisibility() == View.VISIBLE);
        } finally {
            // Destroying the service in finally ends its lifecycle even when an assertion fails.
            ping.destroy();
            System.clearProperty(PingService.SOCKET_URL_SETTING);
        }
    }

    @Test
    public void aSwitchTheServerRefusesStaysOfflineWithItsMessage() throws Exception {
        // the second seeded driver's plan has run out
        AppPrefs prefs = HomeSession.login("123450000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);

        ScreenFlow.tap(activity.findViewById(R.id.flOnlineOffline));
        // The refusal arrives asynchronously, so the test waits for a shown message before
        // checking it.
        HomeSession.idleUntil(() -> HomeSession.shownMessage(activity) != null);
        assertEquals("Your subscription has expired, please renew it", HomeSession.shownMessage(activity));
        assertFalse(prefs.isOnline());
        assertEquals(View.VISIBLE, home.binding.lastFrame.getVisibility());
        assertTrue(home.binding.actionButton.isShown());
        // No service may start when the server refuses the switch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
