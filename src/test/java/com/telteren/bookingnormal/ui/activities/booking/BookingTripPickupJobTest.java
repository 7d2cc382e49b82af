/*
 * Walks an accepted booking through BookingTripPickupActivity, where the same button first reports
 * arrival and then starts the trip once the rider's OTP is entered in a dialog. The ride id and a
 * trip status of 4 are saved in AppPrefs before the screen is built without extras. The test waits
 * for the saved status to become 2 after the first tap, reads the OTP from the server's
 * trip/detail, and checks that DropOffActivity starts and the server's status becomes 5.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.utils.AppPrefs;

import app.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The pickup of an accepted booking on the dispatch-server stand-in, PingService not running:
 * arrived, then start with the rider's OTP, opens the drop-off.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTripPickupJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void arrivedThenStartWithTheOtpOpensTheDropOff() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        String tripId = RideStandIn.book("booking").get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));
        prefs.setRideId(tripId);
        // The saved status is 4 before the first tap; after the arrival call the test expects 2.
        prefs.setTripStatus(4);

        BookingTripPickupActivity screen = Robolectric.buildActivity(BookingTripPickupActivity.class).setup().get();
        RideStandIn.await("the trip detail", () -> screen.ride != null);
        ScreenFlow.tap(screen.binding.btnStartTrip);
        // Waiting for the saved status to change makes the second tap act as "start" rather than
        // reporting arrival again.
        RideStandIn.await("arrived", () -> prefs.getTripStatus() == 2);

        ScreenFlow.tap(screen.binding.btnStartTrip);
        // The second tap opens the OTP dialog, which is then the latest dialog.
        Dialog otp = ShadowDialog.getLatestDialog();
        // The OTP is taken from the first entry of the server's OTP array rather than fixed in the
        // test.
        JsonObject detail = RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", tripId));
        ((EditText) otp.findViewById(ViewIds.etOTP)).setText(
                detail.getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString());
        // btnOk submits the OTP; the start answer comes back over the network, hence the wait for
        // the next screen.
        ScreenFlow.tap(otp.findViewById(ViewIds.btnOk));
        RideStandIn.await("the drop-off", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DropOffActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").get("status").getAsInt());
    }
}
