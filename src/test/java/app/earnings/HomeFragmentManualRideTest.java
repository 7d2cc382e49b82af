/*
 * Robolectric test of starting a manual ride from the home screen. The platform geocoder is
 * replaced by KlccGeocoder through @Config, so the address lookup answers offline with one known
 * address. The test taps the add-ride button, confirms the dialog and waits for MainActivity to
 * finish, then checks both the started screen and the server's current trip.
 */
package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The manual (street-hail) ride: the driver confirms, the current position's address is looked
 * up, manualtrip/start opens the ride and the drop-off screen takes over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentManualRideTest.KlccGeocoder.class)
public class HomeFragmentManualRideTest {

    private AppPrefs prefs;

    @Before
    public void login() throws Exception {
        // login returns the AppPrefs that the test later reads for the ride state.
        prefs = HomeSession.login();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void manualRideStartsAndOpensDropOff() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);

        ScreenFlow.tap(activity.findViewById(R.id.ivAddManualRide));
        // The confirmation is the latest dialog shown; its positive button starts the ride.
        ScreenFlow.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Opening the drop-off screen finishes MainActivity, which marks the end of the
        // asynchronous start.
        HomeSession.idleUntil(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DropOffActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.isOnRide());
        // the ride the server started is the one the drop-off screen goes on with
        JSONObject current = HomeSession.call(activity, "trip/driverhomepage", new HashMap<>()).getJSONObject("current_trip");
        assertEquals(current.getString("trip_id"), prefs.getRideId());
        // The pickup equals the geocoder's first address line, which shows that the looked-up
        // address was sent to the server with the ride.
        assertEquals("Suria KLCC, Kuala Lumpur", current.getString("pickup_location"));
    }

    /** The platform's geocoder, answering with the address of the taxi stand the driver is at. */
    @Implements(Geocoder.class)
    public static class KlccGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets code that checks Geocoder.isPresent go on to
            // the lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // It returns one address whatever the coordinates, echoing them back as the address's
            // own latitude and longitude.
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Suria KLCC, Kuala Lumpur");
            address.setLocality("Kuala Lumpur");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
