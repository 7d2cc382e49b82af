/*
 * Checks both incentive tabs against the server's data. One rated completed trip gives the driver
 * a known rating of 3. The ongoing fragment is checked for the running incentive, its amount, the
 * minimum-rides text and the labels beside tier amount and rating. Then the pager is moved to the
 * ended tab, and the test waits for it to load before checking each done/target count and the
 * amount row.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.booking.driver.ui.fragments.EndedIncentivesFragment;
import app.booking.driver.ui.fragments.OngoingIncentivesFragment;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import java.util.Arrays;
import java.util.List;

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
        // A single rating of 3 makes the driver's rating exactly 3.0, the value looked for in the
        // ongoing tab.
        DispatchServer.rateByRider(SideMenuRun.completedTrip(prefs), 3, "");
        IncentivesActivity screen = SideMenuRun.start(IncentivesActivity.class,
                new Intent().setClassName("com.dalrira.driver", IncentivesActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the running incentive", () -> SideMenuRun.shows(screen, "Weekend bonus"));
        // 30.00 is the running incentive's amount as the server sends it.
        assertTrue(SideMenuRun.shows(screen, "30.00"));
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.minimum_rides)));
        // a tier's amount and its rating target each sit beside their label
        View ongoing = SideMenuRun.fragment(screen, OngoingIncentivesFragment.class).getView();
        assertEquals(screen.getString(R.string.incentive_amount), SideMenuRun.label(ongoing.findViewById(R.id.tvPrice)));
        assertEquals(screen.getString(R.string.minimum_rating), SideMenuRun.label(ongoing.findViewById(R.id.tvRating)));
        // rated 3, the driver's rating reads 3.0 as on the other screens
        assertTrue(SideMenuRun.texts(ongoing).contains("3.0"));

        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Item 1 is the ended tab; its content loads after the switch, hence the wait that
        // follows.
        pager.setCurrentItem(1);
        SideMenuRun.waitFor(screen, "the ended incentive", () -> SideMenuRun.shows(screen, screen.getString(R.string.target_missed)));
        assertTrue(SideMenuRun.shows(screen, "15.00"));
        // each count reads done/target on one line beside its label, and the amount has its label
        View ended = SideMenuRun.fragment(screen, EndedIncentivesFragment.class).getView();
        for (int done : new int[]{R.id.tvTotalMinimumRidesOnRight, R.id.tvRatingOnlineOnRight}) {
            // Each row should hold three texts: the progress label, the done count ending in "/",
            // and the target, for example [progress, "2/", "5"].
            List<String> row = SideMenuRun.row(ended.findViewById(done));
            assertEquals(row.toString(), screen.getString(R.string.progress), row.get(0));
            assertTrue(row.toString(), row.size() == 3 && row.get(1).endsWith("/"));
        }
        // The ended amount carries its currency before the figure, as "MYR 15.00".
        assertEquals(Arrays.asList(screen.getString(R.string.incentive_amount), "MYR 15.00"),
                SideMenuRun.row(ended.findViewById(R.id.tvPrice)));
    }
}
