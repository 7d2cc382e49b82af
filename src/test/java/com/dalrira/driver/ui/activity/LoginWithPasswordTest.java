/*
 * Covers the phone-then-password login: the success path, the server's refusals, the form's own
 * checks and layout, and the masking of password fields. A local DispatchServer is started and
 * stopped around every test, with ApiClient pointed at it. Results are read from started intents,
 * snackbars, TextInputLayout errors and saved preferences. assertFollowsTheCode checks on-screen
 * positions, so it only passes after setup() has laid the views out.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ChangePasswordActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * Login with phone then password against the dispatch-server stand-in: the number goes to
 * driver/phonelogin, the password screen follows, driver/login stores the session and the main
 * screen opens; the server's refusals show as the screen's message. The password fields of this
 * screen, set new password and change password hide what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordTest {

    @Before
    public void startServer() throws Exception {
        // Phone-state access is needed by the phone screen, and camera and storage access by the
        // screens built in the masking test.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DispatchServer.start(0);
        // Set before any activity is built, because the screens read the static base URL when they
        // make requests.
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void loginWithPhoneThenPasswordReachesTheMainScreen() throws Exception {
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText("123456789");
        // The number is typed without its dial code.
        ScreenFlow.tap(phone.findViewById(R.id.btnGo));

        Intent next = ScreenFlow.next(phone);
        // If no screen started, the assertion shows the snackbar text, which usually holds the
        // reason.
        assertNotNull(ScreenFlow.snackbarText(phone), next);
        assertEquals(LoginPhoneWithPasswordActivity.class.getName(), next.getComponent().getClassName());
        LoginPhoneWithPasswordActivity password = ScreenFlow.open(next);
        ((EditText) password.findViewById(R.id.etPhone)).setText("secret123");
        ScreenFlow.tap(password.findViewById(R.id.btnGo));

        Intent main = ScreenFlow.next(password);
        assertNotNull(ScreenFlow.snackbarText(password), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A fresh AppPrefs on the same context sees what the screen saved. Id "101" is the driver
        // the server returns for this number.
        AppPrefs prefs = new AppPrefs(password);
        assertTrue(prefs.isLoggedIn());
        assertEquals("101", prefs.getString("id", ""));
    }

    @Test
    public void wrongPasswordAndUnknownNumberShowTheServersMessage() throws Exception {
        // Built directly with the extras the phone screen would pass, which skips the phone step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneWithPasswordActivity.class)
                .putExtra("dial_code", "+60").putExtra("mobile_number", "123456789");
        LoginPhoneWithPasswordActivity password = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class, intent)
                .setup().get();
        ((EditText) password.findViewById(R.id.etPhone)).setText("wrong-one");
        password.findViewById(R.id.btnGo).performClick();
        // The server's refusal text is shown verbatim in the snackbar.
        assertEquals("Invalid phone number or password", ScreenFlow.snackbar(password));

        // "987654321" is a number the server doesn't know, so phonelogin refuses it.
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText("987654321");
        phone.findViewById(R.id.btnGo).performClick();
        assertEquals("This phone number is not registered", ScreenFlow.snackbar(phone));
    }

    @Test
    public void emptyOrShortNumberAndEmptyPasswordAreRefusedOnTheScreen() {
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        // An empty number is refused on the screen, before any request.
        phone.findViewById(R.id.btnGo).performClick();
        assertEquals(phone.getString(R.string.validation_phone), ScreenFlow.snackbar(phone));

        // "1234" has only four digits, so the password screen refuses it as an invalid number
        // before it looks at the password.
        LoginPhoneWithPasswordActivity password = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class,
                new Intent(phone, LoginPhoneWithPasswordActivity.class).putExtra("dial_code", "+60")
                        .putExtra("mobile_number", "1234")).setup().get();
        password.findViewById(R.id.btnGo).performClick();
        // This message waits while the phone screen's slides out, which Material's manager holds
        // only weakly: once the first task (a font callback that holds it for a moment) has run,
        // a garbage collection in that wait must not lose it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        System.gc();
        assertEquals(password.getString(R.string.validation_invalid_phone), ScreenFlow.snackbar(password));
        ((EditText) password.findViewById(R.id.etNewPassword)).setText("123456789");
        password.findViewById(R.id.btnGo).performClick();
        TextInputLayout passwordLayout = password.findViewById(R.id.tilNewPassword);
        assertEquals(password.getString(R.string.validation_password), String.valueOf(passwordLayout.getError()));
        // the error shows under the password field; on both screens the number follows its dial
        // code on its line
        assertSame(password.findViewById(R.id.etPhone), passwordLayout.getEditText());
        // Both screens are checked, since each lays out its own code and number fields.
        assertFollowsTheCode(password, password.findViewById(R.id.etNewPassword));
        assertFollowsTheCode(phone, phone.findViewById(R.id.etPhoneNo));
    }

    /** The number field stands right of the dial code on its line and takes the rest of it. */
    private static void assertFollowsTheCode(Activity screen, View number) {
        // Positions are taken in window coordinates, as [x, y] pairs, so the two views compare
        // directly even with different parents.
        View code = screen.findViewById(R.id.tvCode);
        int[] codeAt = new int[2];
        int[] numberAt = new int[2];
        code.getLocationInWindow(codeAt);
        number.getLocationInWindow(numberAt);
        // The number must start at or after the code's right edge and its top must sit above the
        // code's bottom. For example, a code at x=16 and 48 wide requires the number to start at x
        // of 64 or more.
        assertTrue(numberAt[0] >= codeAt[0] + code.getWidth() && numberAt[1] < codeAt[1] + code.getHeight());
        // getRight is relative to the parent, so equality with the parent's width means the number
        // reaches the parent's right edge.
        assertEquals(((View) number.getParent()).getWidth(), number.getRight());
    }

    @Test
    public void passwordFieldsHideWhatIsTyped() {
        // Built without extras, since only the field types are inspected.
        LoginPhoneWithPasswordActivity login = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class).setup().get();
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        for (EditText field : new EditText[] {login.findViewById(R.id.etPhone), set.findViewById(R.id.etNewPassword),
                set.findViewById(R.id.etConfirmPassword), change.findViewById(R.id.etOldPassword),
                change.findViewById(R.id.etNewPassword), change.findViewById(R.id.etConfirmPassword)}) {
            // A PasswordTransformationMethod on a field is what masks its text, so every one of
            // the six fields must have it.
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }
}
