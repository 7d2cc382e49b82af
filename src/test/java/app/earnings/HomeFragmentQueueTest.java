/*
 * Robolectric tests of the geofence queue banner and the low connection notice on the home screen.
 * Setup puts the driver online on the server and in prefs, then builds MainActivity through a kept
 * ActivityController so that a test can pause, stop and restart it. Tests post events on the app's
 * EventBus to play the part of PingService. Where the flow under test starts later, they set queue
 * state on the server and in prefs directly.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.events.EventBus;
import app.events.GeoFenceEnteredEvent;
import app.events.GeoFenceLeftEvent;
import app.events.SocketConnectedEvent;
import app.events.SocketDisconnectedEvent;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.QueueWaitingActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The geofence queue from the home screen: entering the taxi stand's area shows the banner, a tap
 * and "yes" enter the queue (driver/enterqueue) and open the waiting screen with the number;
 * a queued driver sees its banner until the area is left or the queue is left on the waiting
 * screen; going offline while queued leaves the queue first. A lost socket shows the online
 * driver the low connection notice until it connects again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentQueueTest {

    private AppPrefs prefs;
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void startOnline() throws Exception {
        prefs = HomeSession.login();
        HashMap<String, String> online = new HashMap<>();
        online.put("is_online", "Y");
        HomeSession.call(RuntimeEnvironment.getApplication(), "driver/changeonlinestatus", online);
        // Prefs are set as well as the server so that the home screen opens in its online state,
        // matching what the server holds.
        prefs.setOnline(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        // The queue tests read the geofence list, so setup waits until both it and homeData are
        // present.
        HomeSession.idleUntil(() -> home.homeData != null && home.geoFence != null);
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void aLostSocketShowsTheLowConnectionNoticeUntilItConnects() {
        View notice = activity.findViewById(R.id.tvLowConnection);
        assertFalse(notice.isShown());
        EventBus.getInstance().post(new SocketDisconnectedEvent());
        // The notice appears asynchronously after the event, so the test idles until it shows.
        HomeSession.idleUntil(notice::isShown);
        assertTrue(SideMenuRun.shows(activity, activity.getString(R.string.low_connection_msg)));
        // on the screen as the home opens, with no scrolling
        int[] at = new int[2];
        notice.getLocationInWindow(at);
        assertTrue(at[1] + notice.getHeight() <= notice.getRootView().getHeight());
        // A connected event is enough to hide the notice again.
        EventBus.getInstance().post(new SocketConnectedEvent(""));
        HomeSession.idleUntil(() -> !notice.isShown());
    }

    @Test
    public void enteringTheAreaAndTheQueueOpensTheWaitingScreen() {
        // PingService tells of the geofence the driver's location lies in
        EventBus.getInstance().post(new GeoFenceEnteredEvent(home.geoFence.getQueue().get(0).getQueueId()));
        HomeSession.idleUntil(() -> home.binding.secondFrame.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.queue_entered_area), home.binding.seventhText.getText().toString());

        ScreenFlow.tap(activity.findViewById(R.id.flQueue));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        HomeSession.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(QueueWaitingActivity.class.getName(), started[0].getComponent().getClassName());
        // The queue number travels both as the intent extra and in prefs. Because "-1" is the
        // prefs default for no queue, reading "1" proves it was saved.
        assertEquals("1", started[0].getStringExtra("queueNumber"));
        assertEquals("1", prefs.getString("queue_number", "-1"));
    }

    @Test
    public void leavingOnTheWaitingScreenTakesTheBannerAway() throws Exception {
        HashMap<String, String> enter = new HashMap<>();
        enter.put("queue_id", "1");
        // The queue is entered on the server and mirrored in prefs by hand, as if the driver had
        // already joined through the banner.
        HomeSession.call(activity, "driver/enterqueue", enter);
        prefs.putString("queue_id", "1");
        prefs.putString("queue_number", "1");
        EventBus.getInstance().post(new GeoFenceEnteredEvent("1"));
        HomeSession.idleUntil(() -> home.binding.secondFrame.getVisibility() == View.VISIBLE);

        // the banner opens the waiting screen over the home screen, where the driver leaves
        ScreenFlow.tap(activity.findViewById(R.id.flQueue));
        // Pausing and stopping MainActivity mimics it going behind the waiting screen, so
        // returning later runs its restart and resume path.
        main.pause().stop();
        // The waiting screen is built from the intent that the banner tap started.
        QueueWaitingActivity waiting = Robolectric.buildActivity(QueueWaitingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waiting.findViewById(R.id.btnLeaveQueue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSession.idleUntil(waiting::isFinishing);
        // Bringing the home screen back to the front is what must hide the banner, since the
        // driver left the queue on another screen.
        main.restart().start().resume();

        assertEquals(View.GONE, home.binding.secondFrame.getVisibility());
        // the banner's message goes with it
        assertFalse(home.binding.seventhText.isShown());
    }

    @Test
    public void queuedDriverSeesItsBannerUntilLeavingTheArea() {
        // A saved queue number marks the driver as queued, so entering the area shows the in-queue
        // text rather than the entered-area text.
        prefs.putString("queue_number", "2");
        EventBus.getInstance().post(new GeoFenceEnteredEvent("1"));
        HomeSession.idleUntil(() -> home.binding.secondFrame.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.you_are_in_queue), home.binding.seventhText.getText().toString());

        EventBus.getInstance().post(new GeoFenceLeftEvent(true));
        // After the leave event, the test waits for a shown message, then checks that the banner
        // is hidden and that the message is the leave text.
        HomeSession.idleUntil(() -> HomeSession.shownMessage(activity) != null);
        assertEquals(View.GONE, home.binding.secondFrame.getVisibility());
        assertEquals(activity.getString(R.string.leave_message), HomeSession.shownMessage(activity));
    }

    @Test
    public void goingOfflineWhileQueuedLeavesTheQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> enter = new HashMap<>();
        enter.put("queue_id", "1");
        HomeSession.call(app, "driver/enterqueue", enter);
        prefs.putString("queue_id", "1");
        prefs.putString("queue_number", "1");

        // With a queue saved, the switch tap must leave the queue before going offline; "-1" in
        // queue_number marks the queue as left.
        ScreenFlow.tap(activity.findViewById(R.id.flOnlineOffline));
        HomeSession.idleUntil(() -> "-1".equals(prefs.getString("queue_number", "")));

        assertEquals(View.GONE, home.binding.secondFrame.getVisibility());
        // The server's flag confirms that the driver did go offline after leaving the queue.
        assertEquals("N", HomeSession.call(app, "trip/driverhomepage", new HashMap<>()).getString("is_online"));
    }
}
