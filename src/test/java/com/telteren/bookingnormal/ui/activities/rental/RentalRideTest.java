/*
 * Takes one rental trip through the driver's screens in Robolectric, with a new trip booked in
 * setUp for every test. A test reaches the state a screen needs by calling the rental endpoints
 * directly (accept, arrived, start, end) and by writing the trip id and a status into the
 * preferences with rideAt. It then builds the screen, waits with await for the ride to load, taps,
 * and checks the next activity started and the status the detail call returns. The detail is
 * fetched anew on every call, so status() inside an await sees a server change as soon as it
 * happens. amount reads a receipt figure by finding its label in the dialog's text list and taking
 * the entry after it.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.service.RequestDelivery;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.events.EventBus;
import app.events.SocketErrorEvent;

/**
 * A rental ride on the REST path (no PingService): the request accepted, the pickup (arrived,
 * OTP, start), the drop-off (end at the driver's place), the receipt and the trip's detail with
 * its help.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalRideTest {

    /**
     * The application returned by the login; it grants the permissions and resolves the label
     * strings in amount.
     */
    private Application app;
    /**
     * Id of the trip booked in setUp, which every helper uses for its server calls and for the
     * stored ride.
     */
    private String tripId;

    @Before
    public void setUp() throws Exception {
        app = (Application) RideStandIn.startLoggedIn();
        RideStandIn.online();
        // Booked per test, so bookedRides().get(0) in the request tests is this trip.
        tripId = dispatch.DispatchServer.book("rental").get("trip_id").getAsString();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the driver waits near the pickup
        RideStandIn.at(3.1560, 101.7100);
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void newRequestIsAcceptedAndLeadsToThePickup() {
        Intent intent = RequestDelivery.launch("rental", dispatch.DispatchServer.bookedRides().get(0));
        RentalNewRequestActivity activity = Robolectric.buildActivity(RentalNewRequestActivity.class, intent).setup().get();
        assertEquals("Suria KLCC, Kuala Lumpur", activity.binding.tvDropOffLocation.getText().toString());

        // the accept goes to the socket; PingService, not running, answers that it could not send it
        ScreenFlow.tap(activity.binding.flMain);
        // Posted after the tap, this error sends the accept over REST; await then polls until an
        // intent is queued.
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        RideStandIn.await("the pickup", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(RentalTripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tripId, activity.preferences.getRideId());
        // Status 2 is what the detail reports once the accept has reached the server.
        assertEquals(2, status());
    }

    @Test
    public void pickupArrivesAndStartsWithTheRidersOtp() {
        RideStandIn.perform("rental/accept", RideStandIn.map("trip_id", tripId));
        rideAt(18); // the driver has come within the arriving radius of the pickup
        RentalTripPickupActivity activity = Robolectric.buildActivity(RentalTripPickupActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);
        assertEquals("Suria KLCC, Kuala Lumpur", activity.binding.tvPickupAddress.getText().toString());

        ScreenFlow.tap(activity.binding.btnStartTrip);
        // The first tap marks arrival. The await needs status 4 and the button relabelled as start
        // before the second tap opens the OTP dialog.
        RideStandIn.await("the arrival", () -> status() == 4 && activity.getString(R.string.start).contentEquals(activity.binding.btnStartTrip.getText()));

        ScreenFlow.tap(activity.binding.btnStartTrip);
        // The code typed is the first OTP entry from the trip's detail, so it matches.
        android.app.Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.etOTP)).setText(detail().getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString());
        ScreenFlow.tap(otp.findViewById(R.id.btnOk));
        RideStandIn.await("the drop-off", activity::isFinishing);
        assertEquals(RentalDropOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 5 is the status after a correct OTP starts the trip.
        assertEquals(5, status());
    }

    @Test
    public void declinedRequestIsRejectedOverRestAndLeadsHome() {
        Intent intent = RequestDelivery.launch("rental", dispatch.DispatchServer.bookedRides().get(0));
        RentalNewRequestActivity activity = Robolectric.buildActivity(RentalNewRequestActivity.class, intent).setup().get();

        // Declining posts no socket error, yet the screen still reaches the server and finishes;
        // the status then reads 7.
        ScreenFlow.tap(activity.binding.linCancelRide);
        RideStandIn.await("the rejection", activity::isFinishing);
        assertEquals(com.telteren.bookingnormal.ui.activities.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, status());
    }

    @Test
    public void wrongOtpKeepsTheRideWaiting() {
        RideStandIn.perform("rental/accept", RideStandIn.map("trip_id", tripId));
        // Accept and arrived are made on the server directly, so the first start tap opens the OTP
        // dialog at once.
        RideStandIn.perform("rental/arrived", RideStandIn.map("trip_id", tripId));
        rideAt(16);
        RentalTripPickupActivity activity = Robolectric.buildActivity(RentalTripPickupActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);

        ScreenFlow.tap(activity.binding.btnStartTrip);
        android.app.Dialog otp = ShadowDialog.getLatestDialog();
        // The wrong code is chosen from the real one: 1000, unless 1000 is the real code, in which
        // case 1001, so the two never match.
        String right = detail().getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString();
        ((EditText) otp.findViewById(R.id.etOTP)).setText(right.equals("1000") ? "1001" : "1000");
        ScreenFlow.tap(otp.findViewById(R.id.btnOk));
        RideStandIn.await("nothing", () -> true);

        // The error is read from the TextInputLayout around the field. String.valueOf turns a
        // missing error into "null", which fails the comparison.
        assertEquals(activity.getString(R.string.val_otp_match),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) otp.findViewById(R.id.tilOTP)).getError()));
        assertTrue(otp.isShowing());
        // The status stays 4, the arrived state the trip was in before the dialog opened.
        assertEquals(4, status());
    }

    @Test
    public void dropOffEndsTheTripWhereTheDriverIs() {
        started();
        rideAt(5);
        // The driver moves away from the pickup before the screen is built, so the end is recorded
        // at this new place.
        RideStandIn.at(3.1340, 101.6860);
        RentalDropOffActivity activity = Robolectric.buildActivity(RentalDropOffActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);
        // the rider has no photo
        assertTrue(SideMenuRun.showsPhotoPlaceholder(activity.findViewById(R.id.ivUserImage)));

        ScreenFlow.tap(activity.binding.btnCompleteTrip);
        RideStandIn.await("the receipt", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentalPaymentInfoActivity.class.getName(), next.getComponent().getClassName());
        // The receipt screen learns which trip to show from the trip_id extra.
        assertEquals(tripId, next.getStringExtra("trip_id"));
        // 8 is the status the detail reports once the trip has ended.
        assertEquals(8, status());
    }

    @Test
    public void receiptShowsTheFareAndLeadsToTheTripDetail() {
        // ended() accepts, starts and ends the trip on the server, so the receipt has a fare.
        ended();
        Intent intent = new Intent().putExtra("trip_id", tripId);
        RentalPaymentInfoActivity activity = Robolectric.buildActivity(RentalPaymentInfoActivity.class, intent).setup().get();
        RideStandIn.await("the ride", () -> activity.rideDetail != null);
        assertTrue(SideMenuRun.texts(activity.binding.getRoot()).toString().contains("Ben Tan"));

        ScreenFlow.tap(activity.findViewById(R.id.tvFare));
        String total = detail().getAsJsonObject("Ride").getAsJsonObject("Fare").get("total_fare").getAsString();
        // total_fare is compared as the exact string the server returns.
        assertTrue(SideMenuRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(total));
        // package fare, distance, time, tolls, extra charges and tax, less the discount, make the total
        List<String> receipt = SideMenuRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // For example, with package fare 10, distance 2, time 1, no tolls or extra charges, tax
        // 0.5 and discount 1, the lines sum to 12.5, which must equal the total within 0.001.
        double lines = amount(receipt, R.string.package_fare) + amount(receipt, R.string.distance) + amount(receipt, R.string.time)
                + amount(receipt, R.string.tolls) + amount(receipt, R.string.extra_charges) + amount(receipt, R.string.tax)
                - amount(receipt, R.string.discounts);
        assertEquals(amount(receipt, R.string.total_fare), lines, 0.001);

        ScreenFlow.tap(activity.findViewById(R.id.tvMoreDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentalTripHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tripHistoryDetailShowsThePastTrip() {
        ended();
        Intent intent = new Intent().putExtra("riderId", tripId);
        RentalTripHistoryDetailActivity activity = Robolectric.buildActivity(RentalTripHistoryDetailActivity.class, intent).setup().get();
        // contentEquals compares with the CharSequence the view holds, so the loop ends once the
        // pickup text is set.
        RideStandIn.await("the trip", () -> "Suria KLCC, Kuala Lumpur".contentEquals(activity.binding.originText.getText()));
        assertEquals("Ben Tan", activity.binding.passengerNameText.getText().toString().trim());
        // a completed trip fills its duration, km and vehicle type
        assertTrue(activity.binding.distanceText.getText().toString().endsWith(activity.getString(R.string.km_only)));
        // each figure and place sits beside its label; the tax and the discount show once
        app.databinding.ActivityRentalTripHistoryDetailBinding b = activity.binding;
        // figures and labels are parallel arrays: index i pairs a value view with its label
        // string, and row must return exactly that label followed by that value.
        android.view.View[] figures = {b.vehicleTypeText, b.startTimeText, b.originText, b.endTimeText, b.destinationText, b.durationText,
                b.distanceText, b.paymentModeText, b.tripFareText, b.commissionText, b.discountText, b.taxText, b.netFareText, b.earningsText, b.totalFareText};
        int[] labels = {R.string.service_type, R.string.started, R.string.pickup_location, R.string.ended, R.string.drop_off_location, R.string.duration,
                R.string.distance, R.string.payment, R.string.trip_fare, R.string.commission, R.string.discounts, R.string.tax, R.string.net_fare, R.string.tab_earnings, R.string.total_fare};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(Arrays.asList(activity.getString(labels[i]), ((TextView) figures[i]).getText().toString()), SideMenuRun.row(figures[i]));
        }
        // A frequency of 1 means the tax text appears exactly once in the whole view tree; the
        // discount is checked the same way.
        assertEquals(1, Collections.frequency(SideMenuRun.texts(b.getRoot()), b.taxText.getText().toString()));
        assertEquals(1, Collections.frequency(SideMenuRun.texts(b.getRoot()), b.discountText.getText().toString()));

        ScreenFlow.tap(activity.binding.helpButton);
        Intent issues = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity.class.getName(), issues.getComponent().getClassName());
        // The issues screen receives the ride detail as a Serializable extra, and its ride id must
        // be this trip.
        assertEquals(tripId, String.valueOf(((com.telteren.bookingnormal.ui.models.RideDetailAPIModel) issues.getSerializableExtra("ride_detail")).getRide().getId()));
    }

    /** The device's stored ride: this trip, at the given status. */
    private void rideAt(int status) {
        // A new AppPrefs on the test application writes the ride id and status the screens read,
        // so this must run before buildActivity.
        com.telteren.core.utils.AppPrefs prefs = new com.telteren.core.utils.AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setRideId(tripId);
        prefs.setTripStatus(status);
    }

    private void started() {
        // Accept comes before start, as in the app's flow; it leaves the trip started without any
        // screen.
        RideStandIn.perform("rental/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("rental/start", RideStandIn.map("trip_id", tripId));
    }

    private void ended() {
        // Builds on started, so one call takes the trip through accept, start and end.
        started();
        RideStandIn.perform("rental/end", RideStandIn.map("trip_id", tripId));
    }

    /** The amount the receipt shows beside the label, its currency left out. */
    private double amount(List<String> receipt, int label) {
        // The figure must be the entry right after its label in list order; everything but digits
        // and dots is stripped, so a text such as "X 12.50" parses as 12.5.
        return Double.parseDouble(receipt.get(receipt.indexOf(app.getString(label)) + 1).replaceAll("[^0-9.]", ""));
    }

    private JsonObject detail() {
        // Each call fetches the trip from the server again, so it can serve both await conditions
        // and final asserts.
        return RideStandIn.perform("rental/detail", RideStandIn.map("trip_id", tripId));
    }

    private int status() {
        // Status is read from the Ride object of a fresh detail call.
        return detail().getAsJsonObject("Ride").get("status").getAsInt();
    }
}
