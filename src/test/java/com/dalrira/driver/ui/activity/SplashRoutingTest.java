/*
 * Tests the activity SplashActivity opens after its delay, given the AppPrefs state set
 * beforehand. Each route is found by building the splash, advancing the main looper five seconds
 * and reading the class of the intent it started. The first test depends on state carried between
 * splash runs within one test: the first launch is used up, then the language values are added.
 * The second test starts each case from cleared prefs through assertRoute.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingDropOffActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingPaymentInfoActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;
import com.telteren.core.utils.AppPrefs;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash's routing after its five seconds: a new install to the welcome screen, then the
 * language choice or login; a logged-in driver to the main screen or back into the ride in
 * progress, by its kind and saved status.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * This AppPrefs is built on the same application the activities use, and the assertions rely
     * on the splash reading what is put here.
     */
    private AppPrefs prefs;

    @Before
    public void setUp() {
        prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newInstallGoesToWelcomeThenLanguageOrLogin() {
        // The first run finds a new install, goes to the welcome screen and leaves isFirstLaunch
        // false, which the next line checks.
        assertEquals(WelcomeActivity.class, routeAfterSplash());
        assertFalse(prefs.isFirstLaunch());

        // With the first launch used up and no language flag, the route is login.
        assertEquals(LoginActivity.class, routeAfterSplash());

        // The order matters: with is_language_enabled set and no language_id the splash asks for a
        // language, and once language_id is put, login follows again.
        prefs.putBoolean("is_language_enabled", true);
        assertEquals(ChangeLanguageActivity.class, routeAfterSplash());
        prefs.putString("language_id", "2");
        assertEquals(LoginActivity.class, routeAfterSplash());
    }

    @Test
    public void loggedInDriverResumesTheRideInProgressOfEachKind() {
        // Logged in with no ride state at all, the splash goes to the main screen.
        assertRoute(MainActivity.class, p -> { });
        assertRoute(TripPickupActivity.class, p -> p.setTripStatus(2));
        // Status 1 with a saved request that has all these fields opens the request screen.
        assertRoute(NewRequestActivity.class, p -> {
            p.setTripStatus(1);
            p.saveRideRequest("{\"ride_id\":\"7\",\"pickup_location\":\"A\",\"pickup_latitude\":\"3.1\","
                    + "\"pickup_longitude\":\"101.7\",\"dropoff_location\":\"B\",\"arriving_radius\":\"100\","
                    + "\"est_fare\":\"12\",\"distance\":\"3\",\"duration\":\"9\",\"request_time_out\":\"30\","
                    + "\"notes\":\"\",\"passenger_name\":\"Ben\",\"paymentMode\":\"1\"}");
        });
        // a request whose JSON lacks a field falls back to the main screen
        assertRoute(MainActivity.class, p -> {
            p.setTripStatus(1);
            p.saveRideRequest("{\"ride_id\":\"7\"}");
        });
        // Status 9 with no kind flag set goes to the booking payment screen.
        assertRoute(BookingPaymentInfoActivity.class, p -> p.setTripStatus(9));
        // Status 5 leads here to BookingDropOffActivity and below to OutStationDropOffActivity, so
        // the kind flag and the status choose the screen together.
        assertRoute(BookingDropOffActivity.class, p -> {
            p.setBookingRide(true);
            p.setTripStatus(5);
        });
        assertRoute(RentalTripPickupActivity.class, p -> {
            p.setRentalRide(true);
            p.setTripStatus(16);
        });
        assertRoute(OutStationTripPickupActivity.class, p -> {
            p.setOutStationRide(true);
            p.setTripStatus(20);
        });
        assertRoute(OutStationDropOffActivity.class, p -> {
            p.setOutStationRide(true);
            p.setTripStatus(5);
        });
        assertRoute(CorporateTripPickupActivity.class, p -> {
            p.setCorporateRide(true);
            p.setTripStatus(24);
        });
        // pool wins over the other kinds
        assertRoute(PoolTripPickupActivity.class, p -> {
            p.setPoolId("p1");
            p.setRentalRide(true);
            p.setTripStatus(3);
        });
        // a finished booking clears its flag on the way to the main screen
        assertRoute(MainActivity.class, p -> {
            p.setBookingRide(true);
            p.setTripStatus(7);
        });
        // The flag is cleared by the routing itself and is read back after the splash ran.
        assertFalse(prefs.isBookingRide());
    }

    /**
     * Clearing first means each case sees only the login flag plus what its consumer sets, and
     * nothing left from the case before.
     */
    private void assertRoute(Class<? extends Activity> expected, Consumer<AppPrefs> ride) {
        prefs.clear();
        prefs.setLoggedIn(true);
        ride.accept(prefs);
        assertEquals(expected, routeAfterSplash());
    }

    /** Starts the splash, lets its five seconds pass and tells which screen it opened. */
    private Class<?> routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A non-null preferences field shows the splash set up its prefs during setup.
        assertNotNull(splash.preferences);
        // Advancing the looper clock five seconds runs the splash's delayed routing. After it the
        // splash must be finishing and must have started a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        // The started intent is taken here, so the next run reads only its own.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // The checked exception becomes an AssertionError, so the helper declares no throws.
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
