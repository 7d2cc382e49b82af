package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;
import com.telteren.core.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * The subscription choice login can demand: a driver whose plan has run out logs in with the
 * password (the stand-in answers subscription_assign "N"), is asked to subscribe and is taken to
 * the plans.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionChoiceTest {

    @Before
    public void startServer() throws Exception {
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void loginWithoutALivePlanLeadsToTheSubscriptionPlans() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneWithPasswordActivity.class)
                .putExtra("dial_code", "+60").putExtra("mobile_number", "123450000");
        LoginPhoneWithPasswordActivity login = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class, intent)
                .setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("secret123");
        login.findViewById(R.id.btnGo).performClick();

        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent plans = ScreenFlow.next(login);
        assertEquals(RenewSubscriptionListActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("N", plans.getStringExtra("isSubscribeNow"));
        assertTrue(login.isFinishing());
    }
}
