package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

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
        SideMenuRun.completedTrip(prefs);
        SummaryActivity screen = SideMenuRun.start(SummaryActivity.class,
                new Intent().setClassName("com.dalrira.driver", SummaryActivity.class.getName()));
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.str_today)));
        RecyclerView today = screen.findViewById(R.id.recycler);
        SideMenuRun.waitFor(screen, "today's trip", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
    }
}
