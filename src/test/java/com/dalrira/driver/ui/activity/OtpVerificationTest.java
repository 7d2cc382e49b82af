/*
 * Covers a driver who logs in by OTP rather than by password, from the phone screen through
 * resend, a refused code and the accepted one. A local DispatchServer is started and stopped
 * around the test, with ApiClient pointed at it. The code issued on resend is read back from the
 * server's record, so the test knows which code is right and can build a wrong one.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * Login with an OTP against the dispatch-server stand-in, for a driver whose login type is the OTP:
 * the phone screen opens the OTP screen, the code is resent
 * (driver/changephonenumber), an empty or wrong code is refused, the right one
 * (driver/verifyphone) logs the driver in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationTest {

    @Before
    public void startServer() throws Exception {
        DispatchServer.start(0);
        // Set before any screen is built, because the screens read the static base URL when they
        // call the server.
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void aDriverWhoLogsInByOtpResendsThenVerifiesAndReachesTheMainScreen() throws Exception {
        // The server records "123451111" with login type "O", and the phone screen saves that type
        // before it opens the OTP screen.
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText("123451111");
        phone.findViewById(R.id.btnGo).performClick();
        Intent next = ScreenFlow.next(phone);
        assertNotNull(ScreenFlow.snackbarText(phone), next);
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O", new AppPrefs(phone).getString("login_type", ""));
        OtpVerificationActivity otp = ScreenFlow.open(next);
        // The OTP screen shows the dial code, a space and then the number.
        assertEquals("+60 123451111", otp.binding.tvMobileNumber.getText().toString());

        otp.binding.btnNext.performClick();
        // An empty OTP is refused on the screen, without a request.
        assertEquals(otp.getString(R.string.error_please_enter_otp), ScreenFlow.snackbar(otp));

        otp.binding.tvResend.performClick();
        // Resend reaches the server asynchronously, so the test polls until a code exists for the
        // number and then until the resend link hides.
        assertTrue(ScreenFlow.until(() -> DispatchServer.lastOtp("123451111") != null));
        assertTrue(ScreenFlow.until(() -> otp.binding.tvResend.getVisibility() == View.GONE));
        String code = DispatchServer.lastOtp("123451111");

        // A wrong code is built that can't match: "1111" if the issued code is "0000", and "0000"
        // otherwise.
        otp.binding.otpView.setText(code.equals("0000") ? "1111" : "0000");
        otp.binding.btnNext.performClick();
        // The server's refusal arrives after the request completes, so the snackbar is polled.
        assertTrue(ScreenFlow.until(() -> "Invalid OTP".equals(ScreenFlow.snackbar(otp))));

        otp.binding.otpView.setText(code);
        ScreenFlow.tap(otp.binding.btnNext);
        Intent main = ScreenFlow.next(otp);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(otp.preferences.isLoggedIn());
        // A non-empty token shows that the session was stored, beyond the logged-in flag.
        assertNotEquals("", otp.preferences.getString("token", ""));
    }
}
