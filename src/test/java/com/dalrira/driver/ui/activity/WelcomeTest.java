/*
 * Builds WelcomeActivity, taps continue and checks the screen it starts: login at first, then the
 * language choice once is_language_enabled is true. The flag is set through the first instance's
 * preferences, and a second, fresh instance is built and tapped to see the changed route.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen's continue: to login, or to the language choice when that is enabled. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void continueLeadsToLoginOrTheLanguageChoice() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // performClick runs the listener directly, so the start and finish are recorded without
        // idling the looper.
        welcome.findViewById(R.id.btnContinue).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The flag is set through the first instance's preferences, and the second instance, built
        // after this line, routes on the new value.
        welcome.preferences.putBoolean("is_language_enabled", true);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btnContinue).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
