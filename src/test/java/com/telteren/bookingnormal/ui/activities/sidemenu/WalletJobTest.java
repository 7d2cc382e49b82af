package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.StringIds;

import java.util.HashMap;

import dispatch.DispatchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet job (F-1): the screen loads balance and history from driver/wallethistory and leads
 * to withdraw, add money and transfer, checking the minimums first.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MoneyTestSupport.startAndLogin(context);
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void showsBalanceAndHistoryAndOpensWithdraw() {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        MoneyTestSupport.idleUntil(() -> activity.walletModel != null);

        assertEquals("RM 80.00", activity.binding.tvSixthLabel.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());

        activity.binding.tvSeventhLabel.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawMoneyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withdrawNeedsTheMinimumBalance() {
        // 65 of the 80 go to the bank first: 15 is left, below the minimum of 20 for a withdrawal
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "65");
        MoneyTestSupport.send(context, "driver/withdrawfromwallet", params);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        MoneyTestSupport.idleUntil(() -> activity.walletModel != null);

        activity.binding.tvSeventhLabel.performClick();
        assertEquals(context.getString(StringIds.minimum_balance_withdraw_msg, 20.0), MoneyTestSupport.snackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
