/*
 * Checks the transfer screen as it is opened from the wallet. The wallet is started, its transfer
 * tap is followed to the intent it starts, and that intent starts the transfer screen. One test
 * registers a second driver and sends money to that phone, then checks the done dialog and the
 * balance the server reports. The other walks the screen's checks in order, each submit getting
 * past one more of them.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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
 * Transferring wallet money to another driver (F-M2), opened from the wallet with its limits:
 * the recipient is looked up by phone and named in the success dialog; an empty phone, an amount
 * below the transfer minimum and an unknown phone show their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferMoneyJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Expected texts are read from the application's resources, and HomeSession.call is given
        // the same context.
        context = RuntimeEnvironment.getApplication();
        // Every test starts logged in through HomeSession, and tearDown stops the server after
        // each one.
        HomeSession.login();
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    /** The wallet's transfer button leads here with the balance and the wallet's limits. */
    private TransferMoneyActivity openFromWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The transfer tap comes only after the wallet's model has loaded.
        HomeSession.idleUntil(() -> wallet.walletModel != null);
        wallet.binding.tvFifthLabel.performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The screen is built from the started intent, so it reads the extras the wallet put in.
        return Robolectric.buildActivity(TransferMoneyActivity.class, intent).setup().get();
    }

    @Test
    public void transfersToAnotherDriver() {
        HashMap<String, String> other = new HashMap<>();
        other.put("first_name", "Chong");
        other.put("last_name", "Wei");
        other.put("email", "chong@example.com");
        other.put("dial_code", "+60");
        other.put("phone_no", "111222333");
        // The recipient must exist at the server before the lookup by phone can find it.
        HomeSession.call(context, "driver/register", other);

        TransferMoneyActivity activity = openFromWallet();
        // secondInput takes the phone and firstInput takes the amount.
        activity.binding.secondInput.setText("111222333");
        activity.binding.firstInput.setText("20");
        ScreenFlow.tap(activity.binding.submitButton);
        // Idles until the done dialog exists, since it appears only after the server has answered.
        HomeSession.idleUntil(() -> HomeSession.doneDialog() != null);

        Dialog dialog = HomeSession.doneDialog();
        TextView message = dialog.findViewById(ViewIds.tvPaymentSuccessMessage);
        // The message is the fixed text, a space, then the recipient's first and last names.
        assertEquals(context.getString(StringIds.transfer_dialog_message) + " Chong Wei", message.getText().toString());
        dialog.findViewById(ViewIds.btnDone).performClick();
        // Done closes the screen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The balance is read back from the server afterwards, not from the screen.
        double balance = HomeSession.call(context, "driver/wallethistory", new HashMap<>()).optDouble("wallet_balance");
        assertEquals(60.0, balance, 0.001);
    }

    @Test
    public void emptyPhoneSmallAmountAndUnknownUserShowTheirMessages() {
        TransferMoneyActivity activity = openFromWallet();
        // An amount is given but the phone is empty, so the phone check fails first and its error
        // goes on textInputLayout.
        activity.binding.firstInput.setText("20");
        activity.binding.submitButton.performClick();
        assertEquals(context.getString(StringIds.validation_phone), activity.binding.textInputLayout.getError().toString());

        // the wallet's minimum for a transfer is 5
        activity.binding.secondInput.setText("999888777");
        // 3 is below the minimum of 5, so the error goes on inputLayout and no lookup of the phone
        // happens yet.
        activity.binding.firstInput.setText("3");
        activity.binding.submitButton.performClick();
        assertEquals(context.getString(StringIds.minimum_amount_transfer_msg), activity.binding.inputLayout.getError().toString());

        // With 20 the local checks pass, so the unknown phone goes to the server. Its answer shows
        // as user_not_found followed by the app name.
        activity.binding.firstInput.setText("20");
        activity.binding.submitButton.performClick();
        String notFound = context.getString(StringIds.user_not_found) + " " + context.getString(StringIds.app_name);
        // Idles until the message the screen shows, read through HomeSession, equals that text.
        HomeSession.idleUntil(() -> notFound.equals(HomeSession.shownMessage(activity)));
    }
}
