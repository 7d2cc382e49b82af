/*
 * Checks the trip detail screen on a trip driven to its end just before. The screen is started
 * with that trip's id, and its fields and labels are read once the trip has loaded. Its help menu
 * is followed to the issue list, and the first issue to the help screen. The intent for each hop
 * is taken from the shadow and started by hand, and the trip id must come through to the last one.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import dispatch.DispatchServer;

/**
 * Trip history detail: a finished trip shows its places, rider, payment and km, each figure and
 * place beside its label; its help menu leads to the trip issues, and an issue picked there is
 * sent with the trip's id.
 */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryDetailTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsAFinishedTripAndItsHelp() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // The returned id is passed as the trip_id extra and expected again on the help intent.
        String tripId = SideMenuRun.completedTrip(prefs);
        TripHistoryDetailActivity screen = SideMenuRun.start(TripHistoryDetailActivity.class,
                new Intent().setClassName("com.dalrira.driver", TripHistoryDetailActivity.class.getName())
                        .putExtra("trip_id", tripId));
        // The trip loads from the server after start, so the test idles until the screen's ride is
        // set.
        SideMenuRun.waitFor(screen, "the trip", () -> screen.ride != null);
        assertEquals("Suria KLCC, Kuala Lumpur", screen.binding.tvDuration.getText().toString());
        // the booked drop-off's name, though the device ended the ride with none
        assertEquals("KL Sentral, Kuala Lumpur", screen.binding.tvDateValue.getText().toString());
        assertEquals("Ben Tan", screen.binding.tvDate.getText().toString());
        // neither the rider nor the trip has a picture
        assertTrue(SideMenuRun.showsPhotoPlaceholder(screen.findViewById(R.id.ivDriverImage)));
        assertTrue(SideMenuRun.showsPhotoPlaceholder(screen.findViewById(R.id.ivTripImage)));
        // The screen must report a cash payment for this trip.
        assertEquals(screen.getString(R.string.payment_made_by_cash_), screen.binding.tvDriverValue.getText().toString());
        // Only the km_only suffix is checked, not the figure before it.
        assertEquals(true, screen.binding.tvCabTypeValue.getText().toString().endsWith(screen.getString(R.string.km_only)));
        // the km, the fare and the drop-off each sit beside the label that says what they are
        assertEquals(screen.getString(R.string.distance), SideMenuRun.label(screen.binding.tvCabTypeValue));
        assertEquals(screen.getString(R.string.trip_fare), SideMenuRun.label(screen.binding.tvRatingValue));
        assertEquals(screen.getString(R.string.drop_off_location), SideMenuRun.label(screen.binding.tvDateValue));
        // a normal trip gives no trip type, commission or net fare, so their labels don't show
        assertFalse(SideMenuRun.shows(screen, screen.getString(R.string.trip_type)));
        assertFalse(SideMenuRun.shows(screen, screen.getString(R.string.commission)) || SideMenuRun.shows(screen, screen.getString(R.string.net_fare)));

        // The menu item is passed straight to the handler, since no menu is opened in this test.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.actionHelp));
        TripIssueListActivity issues = SideMenuRun.start(TripIssueListActivity.class,
                shadowOf(screen).getNextStartedActivity());
        // The first issue row is clicked. Its intent must name HelpActivity and carry the same
        // trip_id.
        issues.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent help = shadowOf(issues).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(tripId, help.getStringExtra("trip_id"));
    }
}
