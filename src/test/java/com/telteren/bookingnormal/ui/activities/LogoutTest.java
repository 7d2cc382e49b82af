/*
 * Drives a full password login against DispatchServer, moves on to the main screen, signs out from
 * its menu, and checks that both the device's preferences and the server forget the session. The
 * before hook starts the server and then sets ApiClient.baseUrl from DispatchServer.apiUrl(), so
 * every request the screens send reaches that server. The after hook stops it again, so each test
 * begins with a freshly started server.
 */
package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.LoginActivity;
import com.dalrira.driver.ui.activity.LoginPhoneWithPasswordActivity;
import com.dalrira.driver.ui.activity.ScreenFlow;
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
 * Logout from the main screen's menu against the dispatch-server stand-in: a driver logged in
 * with the password opens the main screen, signs out from the side menu (driver/logout) and is
 * back at login with nothing of the session kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void startServer() throws Exception {
        // Permissions are granted before any activity is built, so screens that check phone state
        // or location while being created already find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void signOutFromTheMenuEndsTheSession() throws Exception {
        // The login screen is entered as the phone step leaves it: dial code and number arrive as
        // extras, and the password is typed into the field whose id is etPhone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneWithPasswordActivity.class)
                .putExtra("dial_code", "+60").putExtra("mobile_number", "123456789");
        LoginPhoneWithPasswordActivity login = Robolectric.buildActivity(LoginPhoneWithPasswordActivity.class, intent)
                .setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("secret123");
        // btnGo sends the login; ScreenFlow.next returns the intent the login screen started, and
        // ScreenFlow.open builds that screen as a MainActivity.
        login.findViewById(R.id.btnGo).performClick();
        MainActivity main = ScreenFlow.open(ScreenFlow.next(login));
        AppPrefs prefs = new AppPrefs(main);
        assertTrue(prefs.isLoggedIn());
        // The token is read before signing out, because sign-out clears it from the preferences
        // and the server check at the end still needs it.
        String token = prefs.getString("token", "");

        main.findViewById(R.id.tvSignOut).performClick();
        // Confirms the sign-out dialog with its positive button.
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent next = ScreenFlow.next(main);
        // The snackbar text serves as the failure message, so a failed logout shows what the app
        // reported; a null next intent is compared as null rather than dereferenced.
        assertEquals(String.valueOf(ScreenFlow.snackbarText(main)), LoginActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(prefs.isLoggedIn());
        // the server has ended the session too
        assertEquals(null, DispatchServer.dispatch().driverOfToken("Bearer " + token));
    }
}
