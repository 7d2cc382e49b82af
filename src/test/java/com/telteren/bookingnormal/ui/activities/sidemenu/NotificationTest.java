/*
 * Opens the notification list against the dispatch server. open() waits until the screen either
 * has rows or shows its empty text, which covers both tests. A renewal posted beforehand gives one
 * notification. Tapping its row starts the detail screen, and the test builds that screen from the
 * recorded intent to check the title and full message. With no renewal the list stays empty and
 * the empty text shows.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * Notifications: the driver's notifications are listed, and a tap opens the one notification
 * with its title and whole message; with none the empty text shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    private static NotificationActivity open() {
        NotificationActivity screen = SideMenuRun.start(NotificationActivity.class,
                new Intent().setClassName("com.dalrira.driver", NotificationActivity.class.getName()));
        // Either outcome ends the wait, and the screen must still be open, so a screen that closed
        // on failure never counts as loaded.
        SideMenuRun.waitFor(screen, "the answer", () -> !screen.isFinishing()
                && (screen.adapter.getItemCount() > 0 || screen.binding.emptyText.getVisibility() == View.VISIBLE));
        return screen;
    }

    @Test
    public void opensANotificationFromTheList() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // the company notifies a renewal
        SideMenuRun.post("driver/renewsubscription", "subscription_id=2", prefs);
        NotificationActivity screen = open();
        assertTrue(SideMenuRun.shows(screen, "Your Weekly plan has been renewed"));
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap only records the detail intent; starting the detail screen from it carries its
        // extras.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        NotificationDetailActivity shown = SideMenuRun.start(NotificationDetailActivity.class, detail);
        assertTrue(SideMenuRun.shows(shown, "Subscription renewed"));
        assertTrue(SideMenuRun.shows(shown, "Your Weekly plan has been renewed"));
    }

    @Test
    public void noNotificationsShowsTheEmptyText() throws Exception {
        SideMenuRun.loggedIn();
        NotificationActivity screen = open();
        assertEquals(0, screen.adapter.getItemCount());
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.no_notifications)));
    }
}
