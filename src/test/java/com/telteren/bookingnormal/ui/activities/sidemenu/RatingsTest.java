/*
 * Checks the ratings screen after one completed trip that the rider rated 4 with a review. The
 * test waits until the average text reads 4.0, then checks the bar's stars, fill and width. It
 * checks that each figure shares a row with its label. The progress ring is drawn onto a bare
 * Canvas, and Robolectric's recorded text draws are read to get its percentage. A final settle
 * lets the reviews appear.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;

import com.dalrira.driver.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dispatch.DispatchServer;

/** Ratings and reviews: the riders' rates, reviews and the trip counts come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone's height: the reviews have room under the counts
public class RatingsTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheDriversRatingAndTheRidersReviews() throws Exception {
        String tripId = SideMenuRun.completedTrip(SideMenuRun.loggedIn());
        DispatchServer.rateByRider(tripId, 4, "Smooth ride");
        RatingsActivity screen = SideMenuRun.start(RatingsActivity.class,
                new Intent().setClassName("com.dalrira.driver", RatingsActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the rating", () -> "4.0".equals(screen.binding.ratingsText.getText().toString()));
        // A tolerance of 0.5 accepts any bar rating that rounds to four stars.
        assertEquals(4f, screen.binding.ratingBar.getRating(), 0.5f);
        // five stars, four of them filled, and no wider than five stars (a full-width bar tiles about eight)
        assertEquals(5, screen.binding.ratingBar.getNumStars());
        // 4 of 5 stars fills 4 / 5 = 0.8 of the bar's maximum.
        assertEquals(0.8f, screen.binding.ratingBar.getProgress() / (float) screen.binding.ratingBar.getMax(), 0.01f);
        assertTrue(screen.binding.ratingBar.getWidth() < screen.binding.getRoot().getWidth());
        // each figure shares its row with the word that says what it is; the ring, which
        // draws its share in its middle, has its word beside it
        assertEquals(Arrays.asList(screen.getString(R.string.average_rating), "4.0"), SideMenuRun.row(screen.binding.ratingsText));
        assertEquals(Arrays.asList(screen.getString(R.string.total_trips), "1"), SideMenuRun.row(screen.binding.totalTripsText));
        assertEquals(Arrays.asList(screen.getString(R.string.rated_trips), "1"), SideMenuRun.row(screen.binding.ratedTripsText));
        // The ring's row holds only its label, because the ring draws its figure instead of
        // showing it as text.
        assertEquals(Arrays.asList(screen.getString(R.string.share_of_trips_rated)), SideMenuRun.row(screen.binding.circleProgress));
        Canvas ring = new Canvas();
        screen.binding.circleProgress.draw(ring);
        // One rated trip out of one trip is 1 / 1 = 100%; the first text drawn is that share.
        assertEquals("100%", shadowOf(ring).getDrawnTextEvent(0).text);
        // The reviews arrive after the figures, so pending work runs before the review text is
        // looked for.
        SideMenuRun.settle();
        assertTrue(SideMenuRun.shows(screen, "Smooth ride"));
    }
}
