/*
 * Checks the referral screens against the running dispatch server. A second driver is registered
 * with the logged-in driver's code, and then the refer screen is started and read. Its share tap
 * and its history menu item are followed through the intents they start, and the history screen is
 * started from that intent. Each test starts the server through SideMenuRun.loggedIn, so the
 * shared teardown stops it after every test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import dispatch.DispatchServer;

/**
 * Refer a friend: the driver's referral code is shown and shared in the share message; the
 * menu leads to the referral history, which lists the friend who registered with the code.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    /**
     * Runs even when a test fails, so no server outlives its test.
     */
    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void sharesTheReferralCodeAndOpensTheHistory() throws Exception {
        // A friend registers with the driver's code.
        SideMenuRun.post("driver/register", "first_name=Farid&email=farid%40example.com&dial_code=%2B60"
                + "&phone_no=122223333&referral_code=AISHA101", SideMenuRun.loggedIn());
        // loggedIn, in the argument list above, runs before post builds its URL, so the server is
        // up and the session is saved by the time the register form goes out. The screen starts
        // only after the friend exists, so its first request already sees the referral.
        ReferFriendActivity screen = SideMenuRun.start(ReferFriendActivity.class,
                new Intent().setClassName("com.dalrira.driver", ReferFriendActivity.class.getName()));
        // The code arrives from the server, so the test idles until secondText holds it instead of
        // reading it straight after start.
        SideMenuRun.waitFor(screen, "the code", () -> "AISHA101".equals(screen.binding.secondText.getText().toString()));
        // no empty line under the code
        assertFalse(screen.binding.thirdText.isShown());
        // Tapping the title row starts the share intent. getNextStartedActivity takes that intent
        // off the shadow's queue, so the menu check below sees only the history intent.
        ScreenFlow.tap(screen.binding.titleText);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is built from the same format string, with the app name and the code
        // as its two arguments, so only the filled-in values are checked and not the wording.
        assertEquals(screen.getString(R.string.refer_share_message, screen.getString(R.string.app_name), "AISHA101"),
                share.getStringExtra(Intent.EXTRA_TEXT));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.actionReferHistory));
        Intent next = shadowOf(screen).getNextStartedActivity();
        ReferHistoryActivity history = SideMenuRun.start(ReferHistoryActivity.class, next);
        SideMenuRun.waitFor(history, "the friend referred", () -> history.adapter.getItemCount() == 1);
        // Once a row exists the empty view is hidden, yet it keeps the no_referrals text, so both
        // its visibility and its text are asserted.
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        assertEquals(history.getString(R.string.no_referrals), history.binding.emptyView.getText().toString());
        // Lets the row bind before the texts of the shown views are searched.
        SideMenuRun.settle();
        assertTrue(SideMenuRun.shows(history, "Farid"));
        // Farid has no photo
        assertTrue(SideMenuRun.showsPhotoPlaceholder(history.binding.recyclerView.getChildAt(0).findViewById(R.id.ivUserImage)));
        // the one list takes all the room under the toolbar
        assertEquals(history.binding.getRoot().getHeight(), history.binding.recyclerView.getBottom());
    }

    @Test
    public void theHistoryWithNoReferralsSaysSoInPlaceOfTheList() throws Exception {
        SideMenuRun.loggedIn();
        ReferHistoryActivity history = SideMenuRun.start(ReferHistoryActivity.class,
                new Intent().setClassName("com.dalrira.driver", ReferHistoryActivity.class.getName()));
        // With no referrals the notice is shown in place of the list. Its top meeting the
        // toolbar's bottom means nothing sits between them.
        SideMenuRun.waitFor(history, "the notice", () -> history.binding.emptyView.isShown());
        assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
        assertEquals(history.binding.toolbarInclude.getRoot().getBottom(), history.binding.emptyView.getTop());
    }
}
