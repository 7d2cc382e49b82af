/*
 * Exercises the withdraw screen with a balance of 80.0 passed in the walletBalance extra. In the
 * first test a valid amount goes to the server; tapping the success dialog's button finishes the
 * screen with RESULT_OK, and the wallet history then shows the reduced balance. The second test
 * steps one activity through four bad amounts in turn. The first three are checked at once, with
 * no wait on the looper, while the last is refused only by the server's answer, so only that one
 * is waited for.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import app.StringIds;
import app.ViewIds;

import dispatch.DispatchServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdrawing from the wallet (F-2): the amount goes to driver/withdrawfromwallet, a success
 * dialog returns RESULT_OK; an empty amount, one that is no number, one above the balance, and
 * one the server refuses (below the minimum for a withdrawal) show their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HomeSession.login();
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    /**
     * Each call builds a fresh activity. The too-high check below is made against this 80.0: 81 is
     * one over it.
     */
    private WithdrawMoneyActivity open() {
        Intent intent = new Intent(context, WithdrawMoneyActivity.class).putExtra("walletBalance", 80.0);
        return Robolectric.buildActivity(WithdrawMoneyActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawsAndReturnsOk() {
        WithdrawMoneyActivity activity = open();
        activity.binding.amountEdit.setText("30");
        ScreenFlow.tap(activity.binding.submitButton);
        // The dialog only appears after the server answers, so the looper runs until
        // HomeSession.doneDialog finds it.
        HomeSession.idleUntil(() -> HomeSession.doneDialog() != null);

        Dialog dialog = HomeSession.doneDialog();
        ScreenFlow.tap(dialog.findViewById(ViewIds.btnDone));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The balance is read back from the server: 80 less the 30 withdrawn is 50, within 0.001.
        double balance = HomeSession.call(context, "driver/wallethistory", new HashMap<>()).optDouble("wallet_balance");
        assertEquals(50.0, balance, 0.001);
    }

    @Test
    public void emptyNonNumericTooHighAndRefusedAmountsShowTheirMessages() {
        WithdrawMoneyActivity activity = open();
        ScreenFlow.tap(activity.binding.submitButton);
        // Nothing was typed, and the message for an empty amount shows without any wait on the
        // looper.
        assertEquals(context.getString(StringIds.validation_amount), HomeSession.shownMessage(activity));

        // A lone point is text but no number, so it gets the valid-amount message rather than the
        // empty one.
        activity.binding.amountEdit.setText(".");
        ScreenFlow.tap(activity.binding.submitButton);
        assertEquals(context.getString(StringIds.validation_valid_amount), HomeSession.shownMessage(activity));

        activity.binding.amountEdit.setText("81");
        ScreenFlow.tap(activity.binding.submitButton);
        assertEquals(context.getString(StringIds.withdraw_amount_exceeded_msg), HomeSession.shownMessage(activity));

        // 15 is below the wallet's minimum for a withdrawal, 20
        activity.binding.amountEdit.setText("15");
        ScreenFlow.tap(activity.binding.submitButton);
        // This text comes in the server's answer, not from the screen, so the looper runs until it
        // is shown.
        HomeSession.idleUntil(() -> "The amount is below the minimum for a withdrawal".equals(HomeSession.shownMessage(activity)));
    }
}
