/*
 * Tests the login path that demands a subscription, run against DispatchServer on a free port.
 * ApiClient.baseUrl points at the server before any screen is built. The test types the password,
 * taps go, accepts the prompt and checks the intent for the plans screen. It then credits the
 * wallet through SideMenuRun posts, opens the plans, picks the first one, subscribes, closes the
 * resulting dialog and waits for the main screen to start.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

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
 * The subscription choice login can demand: a driver whose plan has run out logs in with the
 * password (the stand-in answers subscription_assign "N"), is asked to subscribe and is taken to
 * the plans. Once he has paid for one, closing the "subscribed" dialog brings him to the main
 * screen, as the login screen that opened them has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionChoiceTest {

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which apiUrl then reports.
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void loginWithoutALivePlanLeadsThroughTheSubscriptionPlansToTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneWithPasswordActivity.class)
                .putExtra("dial_code", "+60").putExtra("mobile_number", "123450000");
        LoginPhoneWithPasswordActivity login = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class, intent)
                .setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("secret123");
        login.findViewById(R.id.btnGo).performClick();

        // The prompt appears only after the login answer comes back, which tapDialog waits for.
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent plans = ScreenFlow.next(login);
        assertEquals(RenewSubscriptionListActivity.class.getName(), plans.getComponent().getClassName());
        // The plans screen is told by this extra that it was opened from the login prompt.
        assertEquals("N", plans.getStringExtra("isSubscribeNow"));
        assertTrue(login.isFinishing());

        // 30 paid into the wallet, as the payment screen would
        AppPrefs session = new AppPrefs(login);
        // These two posts credit the wallet as the payment screen would: add 30, then verify. The
        // transaction id o1 ties the two posts together, and the detail is sent URL-encoded.
        SideMenuRun.post("driver/addtowallet", "amount=30&payment_type=1&wallet_transaction_id=o1", session);
        SideMenuRun.post("payment/molpayverifywallet", "transaction_id=o1&transaction_status=1&transaction_detail="
                + "%7B%22status_code%22%3A%2200%22%2C%22order_id%22%3A%22o1%22%7D", session);
        // open builds the plans screen from the captured intent, as the system would.
        RenewSubscriptionListActivity list = ScreenFlow.open(plans);
        View subscribe = list.findViewById(R.id.btnRegister);
        // the plans' list sits right above the button
        ViewGroup column = (ViewGroup) subscribe.getParent();
        // The RecyclerView is found by its place, as the sibling just before the button, so a
        // layout change that moves it breaks this cast.
        RecyclerView plansList = (RecyclerView) column.getChildAt(column.indexOfChild(subscribe) - 1);
        // until does not fail on its own. If two plans never bind, the next line may find no child
        // 0.
        ScreenFlow.until(() -> plansList.getChildCount() == 2);
        // A plan must be selected before subscribe is tapped.
        plansList.getChildAt(0).performClick();
        subscribe.performClick();
        ScreenFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // the login screen's phone permission request may come first; then the main screen
        assertTrue(ScreenFlow.until(() -> {
            Intent started = shadowOf(list).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
        }));
        assertTrue(list.isFinishing());
    }
}
