/*
 * Robolectric tests that run WalletTopUpPayment from a built AddMoneyActivity against
 * DispatchServer, with HomeSession logged in before each test and the server stopped after it. The
 * first test catches the intent the helper starts for a result, then polls driver/wallethistory
 * until the pending amount appears and ties that server order to the mp_order_ID handed to the
 * payment screen. The second test stops the server before the top-up starts and expects a failure
 * toast instead of any payment screen.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.StringIds;

import com.molpay.molpayxdk.MOLPayActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.AddMoneyActivity;
import com.telteren.bookingnormal.ui.activities.HomeSession;

import dispatch.DispatchServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet top-up helper (F-4) as the add-money screen drives it: the order it places with
 * driver/addtowallet (pending on the wallet) is the one it hands the MOLPay screen, with the
 * amount, in MYR.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpPaymentJobTest {

    /**
     * The application context, used for the direct driver/wallethistory calls made outside the
     * activity.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HomeSession.login();
    }

    @After
    public void tearDown() {
        // The second test has already stopped the server by this point, so there this is a second
        // stop.
        DispatchServer.stop();
    }

    @Test
    public void placesTheOrderItHandsToMolpay() throws Exception {
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        new WalletTopUpPayment(activity, 25.5, null).startTopUp();
        // peek leaves the started intent in place, so the get on the next line still returns it.
        HomeSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent molpay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MOLPayActivity.class.getName(), molpay.getComponent().getClassName());
        Map<?, ?> details = (Map<?, ?>) molpay.getSerializableExtra("paymentDetails");
        // The amount passed to the helper, 25.5, must reach the payment details unchanged.
        assertEquals(25.5, (Double) details.get("mp_amount"), 0.001);
        assertEquals("MYR", details.get("mp_currency"));

        // A one-element array lets the lambda below hand its last response out to the asserts,
        // since a lambda can only capture effectively final locals.
        final JSONObject[] wallet = new JSONObject[1];
        // Polls until the 25.5 order shows as the wallet's pending amount, so the order exists on
        // the server before its entry is read.
        HomeSession.idleUntil(() -> (wallet[0] = HomeSession.call(context, "driver/wallethistory", new HashMap<>()))
                .optDouble("underprocess_balance") == 25.5);
        // Reads the first entry of the Wallet array, which the test expects to be this top-up.
        JSONObject order = wallet[0].getJSONArray("Wallet").getJSONObject(0);
        assertEquals("Top-up " + details.get("mp_order_ID"), order.getString("description"));
        assertEquals("P", order.getString("status"));
    }

    @Test
    public void anOrderTheServerNeverTookOpensNoPaymentScreen() {
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        // The server is stopped before the top-up starts, so the order request cannot be answered.
        DispatchServer.stop();
        new WalletTopUpPayment(activity, 25.5, null).startTopUp();
        HomeSession.idleUntil(() -> activity.getString(StringIds.payment_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started for a result, so the failed order never reached the payment screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
