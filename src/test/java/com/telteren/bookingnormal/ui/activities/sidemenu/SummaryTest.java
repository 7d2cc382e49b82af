/*
 * Checks the earnings summary screen. One test drives a trip to its end before starting the screen
 * and waits for the today list to hold it. The other switches to the weekly tab and tries the week
 * arrows. Views are found by their label text through labelled, and each figure row is read with
 * SideMenuRun.row.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

import java.time.Duration;
import java.util.List;

/** Summary: the today tab lists the trip the driver finished today, from the server's earnings. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void todayListsTodaysTrip() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // The trip is finished before the screen starts, so the screen's first request already
        // includes it.
        SideMenuRun.completedTrip(prefs);
        SummaryActivity screen = SideMenuRun.start(SummaryActivity.class,
                new Intent().setClassName("com.dalrira.driver", SummaryActivity.class.getName()));
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.str_today)));
        RecyclerView today = screen.findViewById(R.id.recycler);
        // The adapter may only be set once the answer arrives, so it is checked for null before
        // its count is read.
        SideMenuRun.waitFor(screen, "today's trip", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
    }

    @Test
    public void weeklyArrowToNewerWeeksHidesAtTheNewestWeek() throws Exception {
        SideMenuRun.loggedIn();
        SummaryActivity screen = SideMenuRun.start(SummaryActivity.class,
                new Intent().setClassName("com.dalrira.driver", SummaryActivity.class.getName()));
        // labelled returns null when no shown text reads the weekly label, and getParent would
        // then throw.
        ScreenFlow.tap((View) labelled(screen.getWindow().getDecorView(), screen.getString(R.string.str_weekly)).getParent());
        // Moves the main looper's clock a second ahead, so the tab switch and whatever it posted
        // are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = screen.getWindow().getDecorView();
        // Draws the whole window once into an off-screen bitmap of its size, so drawing has run
        // before the arrow's visibility is read.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        View newer = screen.findViewById(R.id.ivWeekNext);
        // At the newest week there is no newer one, so the arrow starts hidden. One step back and
        // one step forward must hide it again.
        assertEquals(View.GONE, newer.getVisibility());
        ScreenFlow.tap(screen.findViewById(R.id.ivWeekPrev));
        ScreenFlow.tap(newer);
        assertEquals(View.GONE, newer.getVisibility());
        // the week's total, trips, time online and cash each sit beside their label
        View week = (View) newer.getParent();
        // The week's online time comes from the server, so the rows are read only after it has
        // text.
        SideMenuRun.waitFor(screen, "the week's figures", () -> ((TextView) week.findViewById(R.id.tvOnlineTime)).length() > 0);
        for (int label : new int[]{R.string.total, R.string.total_trips, R.string.time_online, R.string.cash_collected}) {
            List<String> row = SideMenuRun.row(labelled(week, screen.getString(label)));
            // Each row must hold exactly two texts, the label and its figure, and the figure must
            // not be empty. The row list serves as the failure message.
            assertEquals(row.toString(), 2, row.size());
            assertTrue(row.toString(), !row.get(1).isEmpty());
        }
    }

    private static View labelled(View view, String text) {
        // contentEquals compares the shown CharSequence with the text, whatever its type.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins. A view that is not a
        // group ends the loop at once, and null means no match under the view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
