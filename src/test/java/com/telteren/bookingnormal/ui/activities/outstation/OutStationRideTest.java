/*
 * Drives one outstation trip through the driver's screens in Robolectric, with a new trip booked
 * in setUp for every test. A test reaches the state a screen needs in two ways: it calls the
 * outstation endpoints directly through perform (accept, start, end), and rideAt writes the trip
 * id and a status into the preferences the screens read when they are built. After a tap, a test
 * polls with await until the asynchronous result lands. It then checks the next activity started
 * and the status that the detail call reports. The detail is fetched anew on every call, so
 * status() inside an await sees the server's change as soon as it happens.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.service.RequestDelivery;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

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
 * An outstation ride on the REST path (no PingService): the request accepted, the pickup (arrived,
 * OTP, start), the drop-off (end at the driver's place), the receipt and the trip's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OutStationRideTest {

    /**
     * The application returned by the login; its shadow receives the location grants.
     */
    private Application app;
    /**
     * Id of the trip booked in setUp, which every helper below uses to address the server calls
     * and the stored ride.
     */
    private String tripId;

    @Before
    public void setUp() throws Exception {
        app = (Application) RideStandIn.startLoggedIn();
        RideStandIn.online();
        // Booked after going online; the request tests launch bookedRides().get(0), which in these
        // tests is this booking.
        tripId = dispatch.DispatchServer.book("outstation").get("trip_id").getAsString();
        // Granted before any screen is built, so the screens created later already hold both
        // location permissions.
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
        // The request intent is built from the first booked ride, which is the trip from setUp.
        Intent intent = RequestDelivery.launch("outstation", dispatch.DispatchServer.bookedRides().get(0));
        OutStationNewRequestActivity activity = Robolectric.buildActivity(OutStationNewRequestActivity.class, intent).setup().get();
        assertEquals("Suria KLCC, Kuala Lumpur", activity.binding.tvDropOffLocation.getText().toString());

        // the accept goes to the socket; PingService, not running, answers that it could not send it
        ScreenFlow.tap(activity.binding.flMain);
        // The error event is posted right after the tap, so the accept goes over REST; await then
        // polls until an intent is queued without consuming it.
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        RideStandIn.await("the pickup", () -> shadowOf(activity).peekNextStartedActivity() != null);

        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at
        // inside the await.
        assertEquals(OutStationTripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tripId, activity.preferences.getRideId());
        // Status 2 is what the detail call reports once the accept has reached the server.
        assertEquals(2, status());
    }

    @Test
    public void pickupArrivesAndStartsWithTheRidersOtp() {
        // The accept is made on the server directly, so the pickup screen opens on an already
        // accepted trip without the request screen.
        RideStandIn.perform("outstation/accept", RideStandIn.map("trip_id", tripId));
        rideAt(22); // the driver has come within the arriving radius of the pickup
        OutStationTripPickupActivity activity = Robolectric.buildActivity(OutStationTripPickupActivity.class).setup().get();
        // The ride loads after setup returns, so fields are read only once await sees it set.
        RideStandIn.await("the ride", () -> activity.ride != null);
        assertEquals("Suria KLCC, Kuala Lumpur", activity.binding.tvPickupAddress.getText().toString());

        ScreenFlow.tap(activity.binding.btnStartTrip);
        // The first tap marks arrival. The await needs both status 4 on the server and the button
        // relabelled as start, so the second tap starts the trip rather than arriving again.
        RideStandIn.await("the arrival", () -> status() == 4 && activity.getString(R.string.start).contentEquals(activity.binding.btnStartTrip.getText()));

        ScreenFlow.tap(activity.binding.btnStartTrip);
        // The second tap opens the OTP dialog; the code typed is the first OTP entry from the
        // trip's detail, so it matches.
        android.app.Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.etOTP)).setText(detail().getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString());
        ScreenFlow.tap(otp.findViewById(R.id.btnOk));
        // The pickup screen finishing shows the start went through; the drop-off screen is the
        // next intent, and the status reads 5.
        RideStandIn.await("the drop-off", activity::isFinishing);
        assertEquals(OutStationDropOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, status());
    }

    @Test
    public void pickupIsCancelledWithTheChosenReasonOnly() {
        RideStandIn.perform("outstation/accept", RideStandIn.map("trip_id", tripId));
        rideAt(21);
        OutStationTripPickupActivity activity = Robolectric.buildActivity(OutStationTripPickupActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);

        // Tapping cancel opens the reasons dialog; its list fills asynchronously, so await waits
        // for the three reasons before any row is used.
        ScreenFlow.tap(activity.binding.tvCancel);
        androidx.recyclerview.widget.RecyclerView reasons = activity.cancelDialogBinding.recyclerView;
        RideStandIn.await("the reasons", () -> activity.reasonAdapter.getItemCount() == 3);
        // An explicit 1000 by 1000 measure and layout makes the list bind its rows, so
        // getChildAt(0) has a view to click.
        reasons.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1000, 1000);
        // no reason chosen: the dialog asks for one and nothing is sent
        ScreenFlow.tap(activity.cancelDialogBinding.okButton);
        assertTrue(activity.cancelDialog.isShowing());
        // The status is still 2 after the OK, so the trip remains accepted.
        assertEquals(2, status());

        // findCheckBox searches the first row's view tree, because the checkbox sits somewhere
        // inside the row.
        findCheckBox(reasons.getChildAt(0)).performClick();
        ScreenFlow.tap(activity.cancelDialogBinding.okButton);
        // the cancel goes to the socket; PingService, not running, answers that it could not send it
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":8}"));
        RideStandIn.await("the cancellation", activity::isFinishing);
        assertEquals(com.telteren.bookingnormal.ui.activities.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the driver's cancel, the screen goes to MainActivity and the server reports 6.
        assertEquals(6, status());
    }

    @Test
    public void dropOffEndsTheTripWhereTheDriverIs() {
        // Accepts and starts the trip on the server; the stored status 5 matches what the pickup
        // test reaches after the OTP.
        started();
        rideAt(5);
        // The driver moves away from the pickup before the screen is built, so the end is recorded
        // at this new place.
        RideStandIn.at(3.1340, 101.6860);
        OutStationDropOffActivity activity = Robolectric.buildActivity(OutStationDropOffActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);
        // no countdown runs to an outstation drop-off, so its label doesn't show
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.time_to_drop_off)));

        ScreenFlow.tap(activity.binding.btnCompleteTrip);
        RideStandIn.await("the receipt", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutStationPaymentInfoActivity.class.getName(), next.getComponent().getClassName());
        // The receipt screen learns which trip to show from the trip_id extra.
        assertEquals(tripId, next.getStringExtra("trip_id"));
        // 8 is the status the detail reports once the trip has ended.
        assertEquals(8, status());
    }

    @Test
    public void receiptShowsTheFareAndLeadsToTheTripDetail() {
        // ended() accepts, starts and ends the trip on the server, so the receipt has a fare to
        // show.
        ended();
        Intent intent = new Intent().putExtra("trip_id", tripId);
        OutStationPaymentInfoActivity activity = Robolectric.buildActivity(OutStationPaymentInfoActivity.class, intent).setup().get();
        RideStandIn.await("the ride", () -> activity.rideDetail != null);
        assertTrue(SideMenuRun.texts(activity.binding.getRoot()).toString().contains("Ben Tan"));

        ScreenFlow.tap(activity.findViewById(R.id.tvFare));
        // total_fare is compared as the exact string the server returns, so the dialog must show
        // it without reformatting.
        String total = detail().getAsJsonObject("Ride").getAsJsonObject("Fare").get("total_fare").getAsString();
        android.app.Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(SideMenuRun.texts(receipt.getWindow().getDecorView()).toString().contains(total));
        android.widget.TextView discount = receipt.findViewById(R.id.tvDiscountAmount);
        // isShown needs the view and every ancestor visible, and length() > 0 needs text, so a
        // hidden or empty discount line fails.
        assertTrue(discount.isShown() && discount.length() > 0);
        // The close tap must dismiss the receipt dialog before the more-details tap is made.
        ScreenFlow.tap(receipt.findViewById(R.id.ivClose));
        assertFalse(receipt.isShowing());

        ScreenFlow.tap(activity.findViewById(R.id.tvMoreDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutStationTripHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tripHistoryDetailShowsThePastTrip() {
        ended();
        // This screen reads the trip id from the riderId extra, not from trip_id.
        Intent intent = new Intent().putExtra("riderId", tripId);
        OutStationTripHistoryDetailActivity activity = Robolectric.buildActivity(OutStationTripHistoryDetailActivity.class, intent).setup().get();
        // The pickup text appears only once the trip has loaded, so the other fields are checked
        // after this await.
        RideStandIn.await("the trip", () -> SideMenuRun.texts(activity.binding.getRoot()).contains("Suria KLCC, Kuala Lumpur"));
        assertTrue(SideMenuRun.texts(activity.binding.getRoot()).contains("KL Sentral, Kuala Lumpur"));
        assertEquals(activity.getString(R.string.trip_type), SideMenuRun.label(activity.binding.tvTitle));
        // neither the rider nor the trip has a picture
        assertTrue(SideMenuRun.showsPhotoPlaceholder(activity.binding.icon));
        assertTrue(SideMenuRun.showsPhotoPlaceholder(activity.binding.image));
        // a completed trip fills its duration, km and vehicle type
        assertTrue(activity.binding.tvCabTypeValue.getText().toString().endsWith(activity.getString(R.string.km_only)));
        // the commission and the net fare sit beside their labels, not at the top; the tax and the
        // discount show once, and the service tax, which this screen never fills, doesn't show
        String commission = String.format(java.util.Locale.ENGLISH, "%.2f", detail().getAsJsonObject("Ride").getAsJsonObject("Fare").get("commission").getAsDouble());
        assertEquals(activity.getString(R.string.commission), SideMenuRun.label(activity.binding.tvPaidByValue));
        assertTrue(activity.binding.tvPaidByValue.getText().toString().endsWith(commission));
        assertEquals(activity.getString(R.string.net_fare), SideMenuRun.label(activity.binding.tvPaymentmethodValue));
        // Neither the top admin view nor the top fare view may be shown, since the figures belong
        // beside their labels.
        assertFalse(activity.binding.tvAdmin.isShown() || activity.binding.tvFareValue.isShown());
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.service_tax)));
    }

    @Test
    public void tripHistoryDetailOfARideTheRiderCancelledShowsNoKm() {
        // Accepted and then cancelled by the rider, the trip is never started or ended.
        RideStandIn.perform("outstation/accept", RideStandIn.map("trip_id", tripId));
        dispatch.DispatchServer.cancelByRider(tripId);
        Intent intent = new Intent().putExtra("riderId", tripId);
        OutStationTripHistoryDetailActivity activity = Robolectric.buildActivity(OutStationTripHistoryDetailActivity.class, intent).setup().get();
        RideStandIn.await("the trip", () -> SideMenuRun.texts(activity.binding.getRoot()).contains("Suria KLCC, Kuala Lumpur"));
        // a cancelled ride is no completed trip: it has no duration, km or vehicle type
        assertEquals("", activity.binding.tvCabTypeValue.getText().toString());
    }

    /** The device's stored ride: this trip, at the given status. */
    private void rideAt(int status) {
        // A new AppPrefs on the test application writes the ride id and status that the screens
        // read, so this must run before buildActivity.
        com.telteren.core.utils.AppPrefs prefs = new com.telteren.core.utils.AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setRideId(tripId);
        prefs.setTripStatus(status);
    }

    /**
     * Accept comes before start, as in the app's flow; it leaves the trip started without any
     * screen.
     */
    private void started() {
        RideStandIn.perform("outstation/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("outstation/start", RideStandIn.map("trip_id", tripId));
    }

    /**
     * Builds on started, so one call takes the trip through accept, start and end.
     */
    private void ended() {
        started();
        RideStandIn.perform("outstation/end", RideStandIn.map("trip_id", tripId));
    }

    /**
     * Each call fetches the trip from the server again, so it is safe to call inside await
     * conditions as well as in the final asserts.
     */
    private JsonObject detail() {
        return RideStandIn.perform("outstation/detail", RideStandIn.map("trip_id", tripId));
    }

    private int status() {
        return detail().getAsJsonObject("Ride").get("status").getAsInt();
    }

    /**
     * Depth-first search that returns the view itself if it is a CheckBox, otherwise the first
     * CheckBox found in child order, or null when there is none. The caller clicks the result
     * directly, so a row without a checkbox ends in a NullPointerException.
     */
    private static android.widget.CheckBox findCheckBox(android.view.View view) {
        if (view instanceof android.widget.CheckBox) {
            return (android.widget.CheckBox) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.CheckBox found = findCheckBox(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
