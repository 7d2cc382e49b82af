/*
 * Runs the forgot-password path across five screens, each opened from the intent its predecessor
 * started. A local DispatchServer is started before the test and stopped after it, and ApiClient
 * is pointed at it. The OTP is taken from the server's record for the number. The new-password
 * screen is first given two passwords that differ, to check where the error shows, and then two
 * that match.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.ui.activities.MainActivity;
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
 * Forgot password and set a new one against the dispatch-server stand-in: from the password
 * screen an OTP is sent (driver/forgotpassword), verified, the new password is set
 * (driver/setnewpassword) and the driver reaches the main screen, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void startServer() throws Exception {
        // The phone screen needs phone-state access, so it is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() throws Exception {
        // The number is typed without its dial code; the password screen is the intent the phone
        // screen started.
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText("123456789");
        phone.findViewById(R.id.btnGo).performClick();
        LoginPhoneWithPasswordActivity password = ScreenFlow.open(ScreenFlow.next(phone));
        // only the +60 the driver chose shows: no second picker with another country's code
        assertFalse(phone.findViewById(R.id.codePicker).isShown() || password.findViewById(R.id.codePicker).isShown());

        // Forgot password asks for confirmation first; its positive button sends the OTP request
        // and starts the OTP screen.
        ScreenFlow.tap(password.findViewById(R.id.tvForgotPassword));
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent otpIntent = ScreenFlow.next(password);
        assertEquals(OtpVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());
        OtpVerificationActivity otp = ScreenFlow.open(otpIntent);
        // lastOtp returns the code the server issued for this number, so the test never depends on
        // how codes are made.
        otp.binding.otpView.setText(DispatchServer.lastOtp("123456789"));
        ScreenFlow.tap(otp.binding.btnNext);

        Intent setIntent = ScreenFlow.next(otp);
        assertEquals(SetNewPasswordActivity.class.getName(), setIntent.getComponent().getClassName());
        SetNewPasswordActivity set = ScreenFlow.open(setIntent);
        ((EditText) set.findViewById(R.id.etNewPassword)).setText("fresh456");
        ((EditText) set.findViewById(R.id.etConfirmPassword)).setText("fresh457");
        // "fresh456" and "fresh457" differ only in their last character, and that is enough to
        // trip the mismatch check.
        set.findViewById(R.id.btnGo).performClick();
        assertEquals(set.getString(R.string.validation_con_password_not_match),
                String.valueOf(((TextInputLayout) set.findViewById(R.id.tilConfirmPassword)).getError()));
        // under the field that it is about
        assertSame(set.findViewById(R.id.etConfirmPassword),
                ((TextInputLayout) set.findViewById(R.id.tilConfirmPassword)).getEditText());
        // The general password notice stays hidden while the field error shows.
        assertFalse(set.findViewById(R.id.tvPasswordNotice).isShown());

        ((EditText) set.findViewById(R.id.etConfirmPassword)).setText("fresh456");
        // The passwords match now, so the screen calls the server and moves on.
        ScreenFlow.tap(set.findViewById(R.id.btnGo));
        Intent main = ScreenFlow.next(set);
        // The snackbar text serves as the failure message, so a failure shows what the screen
        // reported. A null main compares as null instead of throwing.
        assertEquals(String.valueOf(ScreenFlow.snackbarText(set)), MainActivity.class.getName(),
                main == null ? null : main.getComponent().getClassName());
        // The screen's own preferences must mark the driver as logged in after the new password is
        // set.
        assertTrue(set.preferences.isLoggedIn());
    }
}
