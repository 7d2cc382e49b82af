package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * Incentives: the running incentive shows with its target tiers and the trips the driver has
 * done for it; the ended tab shows the incentive that ran out, its target missed and its amount.
 */
@RunWith(RobolectricTestRunner.class)
public class IncentivesTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsOngoingProgressAndEndedResults() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        SideMenuRun.completedTrip(prefs);
        IncentivesActivity screen = SideMenuRun.start(IncentivesActivity.class,
                new Intent().setClassName("com.dalrira.driver", IncentivesActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the running incentive", () -> SideMenuRun.shows(screen, "Weekend bonus"));
        assertTrue(SideMenuRun.shows(screen, "30.00"));
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.minimum_rides)));

        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        SideMenuRun.waitFor(screen, "the ended incentive", () -> SideMenuRun.shows(screen, screen.getString(R.string.target_missed)));
        assertTrue(SideMenuRun.shows(screen, "15.00"));
    }
}
