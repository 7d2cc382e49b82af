/*
 * Ends a booking entirely on DispatchServer, then opens BookingPaymentInfoActivity with its
 * trip_id and compares the total shown with the fare that trip/end returned. The expected text is
 * built with PriceFormatter and the currency symbol from the screen's own preferences, so the
 * check is against the app's formatting rather than a fixed string. Tapping the total must then
 * show a receipt dialog with a visible, non-empty discount amount.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The payment screen of a booking ended on the dispatch-server stand-in: the total of
 * trip/detail, and the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingPaymentInfoJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheTotalAndTheReceipt() throws Exception {
        RideStandIn.startOnline();
        String tripId = RideStandIn.book("booking").get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("trip/start", RideStandIn.map("trip_id", tripId));
        // The fare is read from the trip/end answer, whose Ride object carries a Fare object
        // holding total_fare.
        JsonObject fare = RideStandIn.perform("trip/end", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").getAsJsonObject("Fare");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingPaymentInfoActivity.class).putExtra("trip_id", tripId);
        BookingPaymentInfoActivity screen = Robolectric.buildActivity(BookingPaymentInfoActivity.class, intent).setup().get();
        // The screen loads rideDetail over the network; comparing before it arrives would read an
        // empty total.
        RideStandIn.await("the trip detail", () -> screen.rideDetail != null);
        assertEquals(PriceFormatter.format(false, fare.get("total_fare").getAsDouble(), CurrencyUtils.getCurrencySymbol(screen.preferences)),
                screen.binding.thirdText.getText().toString());
        ScreenFlow.tap(screen.binding.thirdText);
        // The latest dialog after the tap is the receipt.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView discount = ShadowDialog.getLatestDialog().findViewById(com.dalrira.driver.R.id.tvDiscountAmount);
        // isShown requires the view and all its ancestors to be visible, and length() > 0 rejects
        // an empty amount.
        assertTrue(discount.isShown() && discount.length() > 0);
    }
}
