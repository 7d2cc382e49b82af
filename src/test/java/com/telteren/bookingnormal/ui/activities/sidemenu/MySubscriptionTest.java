/*
 * Covers the running plan and the renewal list against the dispatch server. The first test waits
 * for the plan title and checks each field's label, and that the renew button is hidden. The
 * renewal tests open the plan list with isSubscribeNow set to "Y" and wait for both plans. They
 * tap a row and then subscribe. They either dismiss the success dialog and check the list finished
 * with RESULT_OK, or wait for the server's low-balance refusal. renewed() finds the success dialog
 * among the shown dialogs.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * My subscription: the running plan is shown, without a renew button while it runs; renewal:
 * the plans are listed, the tapped one is bought from the wallet, and the list closes with OK
 * back to my subscription, which reloads; a wallet too low for the plan shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheRunningPlan() throws Exception {
        SideMenuRun.loggedIn();
        MySubscriptionActivity screen = SideMenuRun.start(MySubscriptionActivity.class,
                new Intent().setClassName("com.dalrira.driver", MySubscriptionActivity.class.getName()));
        // The title appearing is the sign that the server's answer has filled the screen.
        SideMenuRun.waitFor(screen, "the plan", () -> "Monthly".equals(screen.binding.tvLabel5.getText().toString()));
        assertTrue(screen.binding.tvLabel8.getText().toString().contains("30"));
        // duration, rides, end date (in the expiry row) and rides left each sit beside their label
        assertEquals(screen.getString(R.string.duration), SideMenuRun.label(screen.binding.tvLabel3));
        assertEquals(screen.getString(R.string.rides_in_plan), SideMenuRun.label(screen.binding.tvLabel6));
        // The end date sits in the expiry row, so its label is found within that row.
        assertEquals(screen.binding.relativeRoot, screen.binding.tvLabel4.getParent());
        assertEquals(screen.getString(R.string.expires_on), SideMenuRun.label(screen.binding.tvLabel4));
        assertEquals(screen.getString(R.string.no_of_rides_remaining), SideMenuRun.label(screen.binding.tvLabel7));
        // While the plan runs, the renew button is hidden entirely and takes no space.
        assertEquals(View.GONE, screen.binding.button.getVisibility());
    }

    @Test
    public void renewsWithTheTappedPlan() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        RenewSubscriptionListActivity screen = SideMenuRun.start(RenewSubscriptionListActivity.class,
                new Intent().setClassName("com.dalrira.driver", RenewSubscriptionListActivity.class.getName())
                        .putExtra("isSubscribeNow", "Y"));
        SideMenuRun.waitFor(screen, "the plans", () -> screen.adapter.getItemCount() == 2);
        // A row that is not yet bound has no view holder, so the list scrolls to it and the test
        // waits for position 1 to appear.
        screen.binding.recyclerView.scrollToPosition(1);
        SideMenuRun.waitFor(screen, "the second plan", () -> screen.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The tap only selects the plan; the purchase happens on the subscribe button.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.binding.subscribeButton.performClick();
        SideMenuRun.waitFor(screen, "the renewal dialog", () -> renewed() != null);
        // Dismissing the success dialog is what lets the list close; settle then runs the posted
        // work, including finish.
        renewed().dismiss();
        SideMenuRun.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // No new screen is started: the list hands back RESULT_OK, and the subscription screen
        // that opened it reloads itself.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Weekly is the plan at position 1, so the server now holds the tapped plan.
        assertEquals("Weekly", SideMenuRun.post("driver/mysubcription", "", prefs)
                .getJSONObject("Subscription").getString("subscription_title"));
    }

    @Test
    public void aWalletTooLowForThePlanShowsTheServersMessage() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // two months already bought: 20 of the 80 left, less than a month costs
        SideMenuRun.post("driver/renewsubscription", "subscription_id=1", prefs);
        SideMenuRun.post("driver/renewsubscription", "subscription_id=1", prefs);
        RenewSubscriptionListActivity screen = SideMenuRun.start(RenewSubscriptionListActivity.class,
                new Intent().setClassName("com.dalrira.driver", RenewSubscriptionListActivity.class.getName())
                        .putExtra("isSubscribeNow", "Y"));
        SideMenuRun.waitFor(screen, "the plans", () -> screen.adapter.getItemCount() == 2);
        // Position 0 is bound without scrolling, so its holder can be used at once.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.binding.subscribeButton.performClick();
        SideMenuRun.waitFor(screen, "the refusal", () -> SideMenuRun.shows(screen, "Your wallet balance is too low for this plan"));
        // On refusal the list stays open so another plan can be chosen.
        assertTrue(!screen.isFinishing());
    }

    /**
     * Returns the first appcompat AlertDialog still showing, or null so that waitFor keeps
     * polling. Closed dialogs stay in the shown list, which is why isShowing is checked.
     */
    private static Dialog renewed() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
