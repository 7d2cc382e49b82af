/*
 * Tests the language picker against a dispatch server started before each test and stopped after
 * it. malayRow waits until both languages have loaded, then lays out the list so that the second
 * row has a view holder, and returns that holder. The first two tests tap that row, press continue
 * and read language_id from the screen's preferences. The settings case goes through SideMenuRun's
 * logged-in session instead and reads the language from the result intent.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.LoginActivity;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * Language choice before login: the languages come from driver/masterdata on the dispatch-server
 * stand-in, the ticked one is stored as language_id and login follows. Opened from the settings,
 * the driver's own language is ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {

    @Before
    public void startServer() throws Exception {
        DispatchServer.start(0);
        // ApiClient.baseUrl is static, so every request the screens make in this test goes to the
        // server just started.
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void chosenLanguageIsKeptAndLoginFollows() {
        ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        malayRow(screen).itemView.performClick();

        screen.findViewById(R.id.btnContinue).performClick();
        // The second language is kept as "2". An empty string would mean that nothing was stored.
        assertEquals("2", screen.preferences.getString("language_id", ""));
        // ScreenFlow.next gives the intent the screen started, and that intent must target
        // LoginActivity.
        Intent next = ScreenFlow.next(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void twoQuickTapsOnARowKeepItsLanguage() {
        ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        RecyclerView.ViewHolder malay = malayRow(screen);
        // the second tap comes before the list lays out again after the first
        malay.itemView.performClick();
        // Tapping the same row a second time must leave it chosen rather than clear it, so
        // language_id is still "2".
        malay.itemView.performClick();

        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals("2", screen.preferences.getString("language_id", ""));
    }

    @Test
    public void fromSettingsTheDriversLanguageStaysTicked() throws Exception {
        // the seeded driver's language comes back from login as "en", which the app keeps as
        // language_id: neither "1" nor the second language's "2"
        SideMenuRun.loggedIn().putBoolean("is_language_enabled", true);
        SettingsActivity settings = SideMenuRun.start(SettingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", SettingsActivity.class.getName()));
        ScreenFlow.tap(settings.binding.relLanguage);
        // The intent settings started is opened as the picker, so the screen under test is the one
        // reached from settings.
        ChangeLanguageActivity screen = ScreenFlow.open(ScreenFlow.next(settings));
        RecyclerView list = screen.findViewById(R.id.rvLanguage);
        assertTrue(ScreenFlow.until(() -> list.getAdapter().getItemCount() == 2));

        // the driver continues without a tap: English goes back to the settings, not Malay
        screen.findViewById(R.id.btnContinue).performClick();
        // With no tap, the ticked row is English, and its id "1" comes back in the "language"
        // extra rather than Malay's "2".
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("language"));
    }

    /** Waits for the two languages and brings the second, Bahasa Melayu, into view. */
    private static RecyclerView.ViewHolder malayRow(ChangeLanguageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvLanguage);
        // until reports whether the count reached 2, and the assert fails the test if the list
        // never arrives.
        assertTrue(ScreenFlow.until(() -> list.getAdapter().getItemCount() == 2));
        // a row fills the list's height: bring the second one into view
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder malay = list.findViewHolderForAdapterPosition(1);
        // Checking the title makes sure the row tapped is Malay and not whichever language the
        // server happened to list second.
        assertEquals("Bahasa Melayu", ((TextView) malay.itemView.findViewById(R.id.tvTitle)).getText().toString());
        return malay;
    }
}
