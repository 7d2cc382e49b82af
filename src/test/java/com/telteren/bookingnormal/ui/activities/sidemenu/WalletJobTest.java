/*
 * Checks the wallet screen against DispatchServer. Each test logs in, may first change the wallet
 * by calling driver endpoints directly through HomeSession.call, then builds WalletActivity and
 * waits on its walletModel or adapter before reading the rows. The cases are the balance text and
 * history count, the buttons that start withdraw and add money, a refresh after add money answers,
 * a failed top-up row, the minimum-balance messages and the paging of the history. Every test
 * starts from the RM 80.00 balance shown in the first, and the figures in the comments below build
 * on it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.core.utils.AppPrefs;
import app.StringIds;
import app.ViewIds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
 * to withdraw, add money and transfer, checking the minimums first; scrolling loads more history.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private Context context;
    /**
     * Kept for SideMenuRun.post, which sends the payment answer under this logged-in session.
     */
    private AppPrefs session;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        session = HomeSession.login();
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void showsBalanceAndHistoryAndOpensWithdraw() {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits until the activity holds a walletModel, that is until the first history answer has
        // been read.
        HomeSession.idleUntil(() -> activity.walletModel != null);

        // The balance row gives its label and its figure, shown with RM and two decimals: 80 shows
        // as RM 80.00.
        assertEquals(Arrays.asList(context.getString(StringIds.wallet_balance), "RM 80.00"), SideMenuRun.row(activity.binding.tvSixthLabel));
        // One history entry, the opening balance that the paging test also counts.
        assertEquals(1, activity.adapter.getItemCount());
        // no figure is given for a processing balance, so its label doesn't show
        assertFalse(SideMenuRun.shows(activity, context.getString(StringIds.processing_balance)));

        activity.binding.tvSeventhLabel.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawMoneyActivity.class.getName(), next.getComponent().getClassName());

        // a change made elsewhere shows once add money answers RESULT_OK
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "25");
        // The withdrawal goes to the server directly, not through the screen, so the screen has
        // nothing to show for it until it loads again.
        HomeSession.call(context, "driver/withdrawfromwallet", params);
        activity.binding.tvFirstLabel.performClick();
        Intent addMoney = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMoneyActivity.class.getName(), addMoney.getComponent().getClassName());
        // Once the result is delivered, 80 less the 25 withdrawn gives the RM 55.00 waited for,
        // and the withdrawal makes a second history entry.
        shadowOf(activity).receiveResult(addMoney, Activity.RESULT_OK, null);
        HomeSession.idleUntil(() -> "RM 55.00".equals(activity.binding.tvSixthLabel.getText().toString()));
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void aFailedTopUpReadsFailed() throws Exception {
        HashMap<String, String> order = new HashMap<>();
        order.put("amount", "60");
        order.put("payment_type", "1");
        order.put("wallet_transaction_id", "order60");
        // The transaction id order60 is the one the verify call below names, which ties the
        // decline to this order.
        HomeSession.call(context, "driver/addtowallet", order);
        // the payment screen's answer for the order is a decline: the server marks the top-up failed
        SideMenuRun.post("payment/molpayverifywallet", "transaction_id=order60&transaction_status=0", session);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Two rows: the failed order and the opening balance, with the failed order expected
        // first.
        HomeSession.idleUntil(() -> activity.binding.recyclerView.getChildCount() == 2);

        List<String> row = SideMenuRun.texts(activity.binding.recyclerView.getChildAt(0));
        assertTrue(row.toString(), row.contains(context.getString(StringIds.payment_failed)));
        // no blank line or blank icon in the row
        assertFalse(row.toString(), row.contains(""));
        assertFalse(activity.binding.recyclerView.getChildAt(0).findViewById(ViewIds.ivType).isShown());
    }

    @Test
    public void withdrawAndTransferNeedTheirMinimumBalance() {
        // 71 of the 80 go to another driver: 9 is left, below the minimum of 20 for a withdrawal
        // and of 10 for a transfer
        HashMap<String, String> other = new HashMap<>();
        other.put("first_name", "Chong");
        other.put("email", "chong@example.com");
        other.put("dial_code", "+60");
        other.put("phone_no", "111222333");
        // A second driver is registered so the transfer has someone to go to. The transfer names
        // them by the same dial code and phone number.
        HomeSession.call(context, "driver/register", other);
        HashMap<String, String> transfer = new HashMap<>();
        transfer.put("dial_code", "+60");
        transfer.put("phone_number", "111222333");
        transfer.put("amount", "71");
        HomeSession.call(context, "driver/transfermoney", transfer);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        HomeSession.idleUntil(() -> activity.walletModel != null);

        activity.binding.tvSeventhLabel.performClick();
        // The expected texts are formatted with the minimums as doubles, 20.0 and 10.0, matching
        // the way the screen formats them.
        assertEquals(context.getString(StringIds.minimum_balance_withdraw_msg, 20.0), HomeSession.shownMessage(activity));
        activity.binding.tvFifthLabel.performClick();
        assertEquals(context.getString(StringIds.minimum_balance_transfer_msg, 10.0), HomeSession.shownMessage(activity));
        // Neither button started an activity, since both stopped at the balance check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scrollingLoadsTheNextPageOfHistory() {
        // eleven top-up orders and the opening balance: twelve entries, ten to a page
        for (int i = 0; i < 11; i++) {
            HashMap<String, String> order = new HashMap<>();
            order.put("amount", "1");
            order.put("payment_type", "1");
            order.put("wallet_transaction_id", "order" + i);
            // Each order is for 1 and has its own id, order0 to order10, so each makes its own
            // history entry.
            HomeSession.call(context, "driver/addtowallet", order);
        }
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The first load holds only the first page: ten of the twelve entries.
        HomeSession.idleUntil(() -> activity.adapter.getItemCount() == 10);

        // The list is laid out 400 pixels high so it can scroll. scrollBy(0, 4000) goes far past
        // the ten rows to the end, where the next page is requested.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 480, 400);
        activity.binding.recyclerView.scrollBy(0, 4000);
        // The two entries of the second page bring the count to twelve.
        HomeSession.idleUntil(() -> activity.adapter.getItemCount() == 12);
    }
}
