package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/** Ratings and reviews: the driver's average rating and trip counts come from the server. */
@RunWith(RobolectricTestRunner.class)
public class RatingsTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheDriversRating() throws Exception {
        SideMenuRun.loggedIn();
        RatingsActivity screen = SideMenuRun.start(RatingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", RatingsActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the rating", () -> "4.8".equals(screen.binding.ratingsText.getText().toString()));
        assertEquals(4.8f, screen.binding.ratingBar.getRating(), 0.5f);
        assertEquals("0", screen.binding.totalTripsText.getText().toString());
        assertEquals("0", screen.binding.ratedTripsText.getText().toString());
    }
}
