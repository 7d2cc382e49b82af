/*
 * Tests the bank-details screen through SideMenuRun's logged-in session. open starts the screen
 * and waits until the bank name loaded from the profile appears, so every edit is made after the
 * stored account has filled the fields. The save test reads the profile back with
 * driver/getprofile to see what the server kept. The refusal test checks the field errors and that
 * the screen stays open. The server is stopped after each test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.utils.AppPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/** Bank details: the stored account shows, an edit goes to the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EditBankDetailsTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    private EditBankDetailsActivity open() {
        EditBankDetailsActivity screen = SideMenuRun.start(EditBankDetailsActivity.class,
                new Intent().setClassName("com.dalrira.driver", EditBankDetailsActivity.class.getName()));
        // The wait ensures that the edits below go into fields already filled from the stored
        // account.
        SideMenuRun.waitFor("the stored account",
                () -> "Maybank".equals(screen.binding.bankNameEdit.getText().toString()));
        return screen;
    }

    @Test
    public void savesTheEditedAccount() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        EditBankDetailsActivity screen = open();
        assertEquals("1234567890", screen.binding.accountNumberEdit.getText().toString());
        // Spaces around the name are typed on purpose, because the value read back below is the
        // trimmed name.
        screen.binding.bankNameEdit.setText(" CIMB ");
        ScreenFlow.tap(screen.binding.doneButton);
        SideMenuRun.waitFor("the screen to close", screen::isFinishing);
        // The profile is posted with the kept prefs so that the check reads the server's stored
        // bank rather than the screen.
        JSONObject profile = SideMenuRun.post("driver/getprofile", "", prefs);
        assertEquals("CIMB", profile.getJSONObject("Bank").getString("bank_name"));
    }

    @Test
    public void aShortAccountNumberIsRefused() throws Exception {
        SideMenuRun.loggedIn();
        EditBankDetailsActivity screen = open();
        // Five digits are too short, so done shows the account-number error and the screen stays
        // open.
        screen.binding.accountNumberEdit.setText("12345");
        ScreenFlow.tap(screen.binding.doneButton);
        // settle lets pending work run, so a late finish would show up before isFinishing is
        // checked.
        SideMenuRun.settle();
        assertEquals(screen.getString(com.dalrira.driver.R.string.validation_invalid_account_number),
                String.valueOf(screen.binding.accountNumberLayout.getError()));
        assertFalse(screen.isFinishing());

        // A name made only of spaces is refused as empty, and focus moves to that field.
        screen.binding.accountNameEdit.setText("  ");
        ScreenFlow.tap(screen.binding.doneButton);
        assertEquals(screen.getString(com.dalrira.driver.R.string.validation_account_name),
                String.valueOf(screen.binding.accountNameLayout.getError()));
        assertTrue(screen.binding.accountNameEdit.hasFocus());
    }
}
