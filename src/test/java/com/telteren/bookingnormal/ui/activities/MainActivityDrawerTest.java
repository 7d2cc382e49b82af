/*
 * Checks MainActivity's side drawer, update check, sign-out and double back press, using a
 * logged-in session that HomeSession sets up before each test. The before hook builds the activity
 * and waits until the home data has been handled, which it detects by the incentives entry
 * becoming visible, so every test starts with a fully populated drawer. Drawer tests go through
 * openDrawer and assertOpens, which read the next started activity from Robolectric's shadow; the
 * after hook stops DispatchServer.
 */
package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.LoginActivity;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.IncentivesActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MyProfileActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MySubscriptionActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.NotificationActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RatingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RewardsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SettingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * MainActivity: the home screen's menu button opens the drawer, whose items, tapped over the home
 * screen, open their screens once the home data has come (Incentives too, as the company enables
 * them), and whose close button closes it; the store's update check finds no update (no dialog,
 * next check due in a day) or shows the update dialog for a newer store version, and signing out
 * logs the driver out at the server, stops PingService and opens the login screen; back leaves
 * only when pressed twice within two seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    /**
     * Preferences of the session that HomeSession.login created; tests read the login state, the
     * token and the update-popup timestamp from it.
     */
    private AppPrefs prefs;
    private MainActivity activity;

    @Before
    public void startMain() throws Exception {
        prefs = HomeSession.login();
        // setup() takes the activity through create, start and resume, and the wait that follows
        // runs the looper until the home data's answer has been handled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // incentive_enable "Y" in the home data shows the incentives entry
        HomeSession.idleUntil(() -> activity.findViewById(R.id.tvIncentives).getVisibility() == View.VISIBLE);
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWallet).getVisibility());
        // The drawer header is filled from the home data, so these reads are only meaningful
        // because startMain waited for that data.
        assertEquals("Aisha Rahman", activity.binding.navigationMenu.tvUserName.getText().toString());
        // SideMenuRun.label reads the rating view's label, which must equal the rating string
        // resource.
        assertEquals(activity.getString(R.string.rating), SideMenuRun.label(activity.binding.navigationMenu.tvAverageRating));
        assertEquals("Version 1.1.0", activity.binding.navigationMenu.tvVersion.getText().toString());
        openDrawer();
        // opaque, so the open drawer hides the home screen under it
        assertEquals(PixelFormat.OPAQUE, activity.binding.navigationMenu.getRoot().getBackground().getOpacity());
        // the driver has no photo, so the drawer shows the placeholder in its place
        assertTrue(SideMenuRun.showsPhotoPlaceholder(activity.binding.navigationMenu.ivProfileImage));
        // Each assertOpens takes the intent it checks with getNextStartedActivity, so a screen
        // opened by one item cannot satisfy the next item's assertion.
        assertOpens(R.id.linProfile, MyProfileActivity.class);
        assertOpens(R.id.tvSubscription, MySubscriptionActivity.class);
        assertOpens(R.id.tvWallet, WalletActivity.class);
        assertOpens(R.id.tvShuttle, ShuttleMyTripsListActivity.class);
        assertOpens(R.id.tvRatings, RatingsActivity.class);
        assertOpens(R.id.tvUpcoming, BookingUpcomingTripActivity.class);
        assertOpens(R.id.tvNotifications, NotificationActivity.class);
        assertOpens(R.id.tvHelp, TripIssueListActivity.class);
        assertOpens(R.id.llSettings, SettingsActivity.class);
        assertOpens(R.id.llEarnings, EarningsActivity.class);
        assertOpens(R.id.tvRewards, RewardsActivity.class);
        // Incentives is reachable only because the home data enabled it, which is what startMain
        // waited for.
        assertOpens(R.id.tvIncentives, IncentivesActivity.class);
        ScreenFlow.tap(activity.findViewById(R.id.ivClose));
        // Passing false makes settleDrawer wait for the drawer to finish closing after the close
        // button.
        HomeSession.settleDrawer(activity, false);
    }

    @Test
    public void updateCheckFindsNoUpdate() {
        // no update dialog is up (the last dialog, if any, is the home data's progress, gone
        // once its answer is in)
        HomeSession.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
        // With no update, the app stores when the next popup is due. Requiring a time later than
        // now plus 23 hours (82,800,000 ms) accepts a one-day delay while leaving slack for the
        // time the test itself has spent.
        long due = prefs.getLong("show_update_popup_timestamp", 0);
        assertTrue(due > System.currentTimeMillis() + 23 * 3600_000L);
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialog() {
        // driver.store.version is set to 99.0 before a fresh MainActivity is built, so that
        // activity's update check runs with it; finally clears the property so later tests do not
        // see it.
        System.setProperty("driver.store.version", "99.0");
        try {
            // A second MainActivity is built because the one from startMain ran its check before
            // the property was set.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A one-element array lets the lambda record the dialog it finds, since a lambda may
            // only capture effectively final locals.
            android.app.Dialog[] update = new android.app.Dialog[1];
            HomeSession.idleUntil(() -> {
                // All shown dialogs are scanned, not only the latest, because another dialog may
                // have been shown after the update dialog; the update dialog is recognised by
                // containing tvUpdateMsg.
                for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && dialog.findViewById(R.id.tvUpdateMsg) != null) {
                        update[0] = dialog;
                    }
                }
                return update[0] != null;
            });
            assertEquals(main.getString(R.string.update_available_msg, main.getString(R.string.app_name)),
                    ((android.widget.TextView) update[0].findViewById(R.id.tvUpdateMsg)).getText().toString());
            update[0].findViewById(R.id.tvUpdateNow).performClick();
            // Tapping "update now" is expected to start an ACTION_VIEW intent.
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        } finally {
            System.clearProperty("driver.store.version");
        }
    }

    @Test
    public void signOutLogsOutAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        openDrawer();
        ScreenFlow.tap(activity.findViewById(R.id.tvSignOut));
        // The latest dialog is the sign-out confirmation just opened; the cast to AppCompat's
        // AlertDialog gives access to getButton.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout answer is handled after a network round trip, so the looper is run until the
        // activity reacts by finishing.
        HomeSession.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStoppedService records stopService calls on the application's shadow, which
        // proves that sign-out stopped PingService.
        assertEquals(PingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
        // The token must read back as the empty default, which also holds if the key was removed
        // altogether.
        assertEquals("", prefs.getString("token", ""));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // The first press only shows the press-again message; the activity must not finish.
        activity.onBackPressed();
        HomeSession.idleUntil(() -> HomeSession.shownMessage(activity) != null);
        assertEquals(activity.getString(R.string.str_press_back_again), HomeSession.shownMessage(activity));
        assertFalse(activity.isFinishing());
        // after two seconds the first press no longer counts
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Taps the menu button, which heads the home screen, and waits for the drawer to open. */
    private void openDrawer() {
        // getGlobalVisibleRect returns false when no part of the menu button is on screen, so a
        // hidden button fails here before the tap.
        assertTrue(activity.findViewById(R.id.ivMenu).getGlobalVisibleRect(new Rect()));
        ScreenFlow.tap(activity.findViewById(R.id.ivMenu));
        HomeSession.settleDrawer(activity, true);
    }

    private void assertOpens(int item, Class<?> screen) {
        ScreenFlow.tap(activity.findViewById(item));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The resource entry name in the message tells which drawer item started nothing.
        assertNotNull("nothing opened for " + activity.getResources().getResourceEntryName(item), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
