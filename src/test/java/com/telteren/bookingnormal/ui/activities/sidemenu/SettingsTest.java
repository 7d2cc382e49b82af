/*
 * Checks the settings screen in two ways. Its rows are tapped and the intent each tap starts is
 * read from the activity's shadow. The screen is also started with changed session values to see
 * which rows hide. Every test logs in first, and any session value is changed on the returned
 * prefs before the screen starts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.network.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dispatch.DispatchServer;

/**
 * Settings: each row leads to its screen, about / terms / privacy open their pages, change
 * password is offered only to a driver who logged in with a password, and the chosen language
 * hides with its row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void eachRowLeadsToItsScreenOrPage() throws Exception {
        SideMenuRun.loggedIn();
        SettingsActivity screen = SideMenuRun.start(SettingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", SettingsActivity.class.getName()));
        ShadowActivity shadow = shadowOf(screen);
        // rows and screens are parallel arrays: the row at each index must start the activity
        // class at the same index.
        View[] rows = {screen.binding.tvChangePassword, screen.binding.llSwitchServiceType,
                screen.binding.tvEditProfile, screen.binding.tvEditBankDetails, screen.binding.tvUploadDocs,
                screen.binding.tvSubscription, screen.binding.tvSummary, screen.binding.tvNotifications,
                screen.binding.tvEmergencyContacts};
        Class<?>[] screens = {ChangePasswordActivity.class, SelectServiceTypeActivity.class,
                EditProfileActivity.class, EditBankDetailsActivity.class, UploadDocumentsActivity.class,
                MySubscriptionActivity.class, SummaryActivity.class, NotificationActivity.class,
                EmergencyContactActivity.class};
        // getNextStartedActivity removes the intent it returns, so each check sees only the tap
        // just made.
        for (int i = 0; i < rows.length; i++) {
            ScreenFlow.tap(rows[i]);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // The pages use the same pairing: each row must open its ApiClient address with
        // ACTION_VIEW.
        String[] pages = {ApiClient.aboutUrl, ApiClient.termsUrl, ApiClient.privacyUrl};
        View[] pageRows = {screen.binding.tvAboutUs, screen.binding.tvTerms, screen.binding.tvPrivacyPolicy};
        for (int i = 0; i < pages.length; i++) {
            ScreenFlow.tap(pageRows[i]);
            Intent page = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
        // FAQ does nothing
        screen.binding.tvFAQ.performClick();
        // A null here means the tap queued no intent at all.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void changePasswordIsOnlyForAPasswordLogin() throws Exception {
        // Overwrites the "P" that loggedIn stored before the screen starts, so the screen reads
        // "O" when it sets up its rows.
        SideMenuRun.loggedIn().putString("login_type", "O");
        SettingsActivity screen = SideMenuRun.start(SettingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", SettingsActivity.class.getName()));
        assertEquals(View.GONE, screen.binding.tvChangePassword.getVisibility());
    }

    @Test
    public void theLanguageShowsOnlyWithItsRow() throws Exception {
        // The flag is set before the screen starts. isShown is also false when an ancestor of the
        // text is hidden, so it covers the whole row hiding.
        SideMenuRun.loggedIn().putBoolean("is_language_enabled", false);
        SettingsActivity screen = SideMenuRun.start(SettingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", SettingsActivity.class.getName()));
        assertFalse(screen.binding.languageText.isShown());
    }
}
