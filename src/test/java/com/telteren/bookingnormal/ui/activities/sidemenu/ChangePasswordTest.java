/*
 * Tests the change-password screen through SideMenuRun, which supplies logged-in prefs, starts
 * screens, waits on conditions and posts straight to the server. fill types the old, new and
 * confirm passwords and taps go. Each test then waits for a dialog, for the server's message or
 * for a field error. loginAgain scans Robolectric's shown dialogs for the first AlertDialog that
 * is still showing. The server is stopped after each test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * Change password: the server takes the new password, the driver is asked to log in again and
 * is logged out to the login screen; a wrong old password shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    private ChangePasswordActivity fill(String old, String password, String confirm) {
        ChangePasswordActivity screen = SideMenuRun.start(ChangePasswordActivity.class,
                new Intent().setClassName("com.dalrira.driver", ChangePasswordActivity.class.getName()));
        screen.binding.oldPasswordEdit.setText(old);
        screen.binding.newPasswordEdit.setText(password);
        screen.binding.confirmPasswordEdit.setText(confirm);
        // Tapping is the last step here, so each test decides what to wait for afterwards.
        ScreenFlow.tap(screen.binding.goButton);
        return screen;
    }

    @Test
    public void changesThePasswordAndLogsOut() throws Exception {
        // The prefs are kept so the test can check later that the token was cleared.
        AppPrefs prefs = SideMenuRun.loggedIn();
        ChangePasswordActivity screen = fill("secret123", "newsecret9", "newsecret9");
        SideMenuRun.waitFor("the log-in-again dialog", () -> loginAgain() != null);
        // The positive button starts the logout, and the next wait covers the screen finishing.
        loginAgain().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SideMenuRun.waitFor("the login screen", screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        // The expected class is read from ApiRequest.loginActivityClass, so the check follows
        // whichever login class the app sets there.
        assertEquals(ApiRequest.loginActivityClass.getName(), next.getComponent().getClassName());
        // An empty token shows that the session was dropped on logout.
        assertEquals("", prefs.getString("token", ""));
        // the new password logs in
        SideMenuRun.post("driver/login", "dial_code=%2B60&phone_no=123456789&password=newsecret9", null)
                .getJSONObject("Token");
    }

    private static AlertDialog loginAgain() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing skips dialogs that were already dismissed, because the shown-dialog list
            // keeps every dialog shown during the test.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        // Returning null lets waitFor keep polling until the dialog appears.
        return null;
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        SideMenuRun.loggedIn();
        ChangePasswordActivity screen = fill("wrong-one", "newsecret9", "newsecret9");
        // The message text comes from the server, so the wait covers the request's round trip.
        SideMenuRun.waitFor("the server's message", () -> SideMenuRun.shows(screen, "The old password is wrong"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() throws Exception {
        SideMenuRun.loggedIn();
        ChangePasswordActivity screen = fill("secret123", "newsecret9", "newsecret8");
        // No wait is used, so the mismatch must be caught on the screen itself, and the error is
        // read from the confirm field's layout.
        assertEquals(screen.getString(R.string.validation_con_password_not_match),
                String.valueOf(screen.binding.confirmPasswordLayout.getError()));
        // the error shows under the field that it is about
        assertSame(screen.binding.confirmPasswordEdit, screen.binding.confirmPasswordLayout.getEditText());
        // no empty line for the notice that no code fills
        assertFalse(screen.findViewById(R.id.tvPasswordNotice).isShown());
    }
}
