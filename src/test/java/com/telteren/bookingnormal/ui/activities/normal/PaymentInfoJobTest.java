/*
 * Tests PaymentInfoActivity for a trip that is booked, accepted, started and ended directly on
 * DispatchServer before the screen opens with that trip_id. The fare from the trip/end response is
 * the reference the screen is checked against. The test waits for rideDetail, then compares the
 * title, the cash line and the total, each formatted with the screen's own format strings and
 * PriceFormatter. It then opens the receipt dialog, checks that its amounts add up and that labels
 * sit on their amounts' lines, closes it, and taps done. text, line and amount read the dialog's
 * views by id.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.StringIds;
import app.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The payment screen of a trip ended on the dispatch-server stand-in: the trip number, the cash
 * to collect from the rider and the total, the receipt with the fare breakdown (its lines adding
 * up to the total) and its close, and done going home.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfoJobTest {

    @After
    public void tearDown() {
        // Stops the server started through RideStandIn.
        DispatchServer.stop();
    }

    @Test
    public void receiptShowsTheFareOfTheEndedTrip() throws Exception {
        RideStandIn.startOnline();
        String tripId = RideStandIn.book("normal").get("trip_id").getAsString();
        RideStandIn.perform("trip/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("trip/start", RideStandIn.map("trip_id", tripId));
        // Ending on the server first means the screen opens on a trip that already has its final
        // fare.
        JsonObject ended = RideStandIn.perform("trip/end", RideStandIn.map("trip_id", tripId));
        // This Fare object is the reference every amount below is formatted from.
        JsonObject fare = ended.getAsJsonObject("Ride").getAsJsonObject("Fare");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentInfoActivity.class).putExtra("trip_id", tripId);
        PaymentInfoActivity screen = Robolectric.buildActivity(PaymentInfoActivity.class, intent).setup().get();
        // The detail is fetched after opening, so nothing is read before rideDetail is set.
        RideStandIn.await("the trip detail", () -> screen.rideDetail != null);
        // The title is the trip_id format string filled with the server's trip_number.
        assertEquals(screen.getString(StringIds.trip_id, ended.getAsJsonObject("Ride").get("trip_number").getAsString()),
                screen.binding.toolbar.tvTitle.getText().toString());
        JsonObject user = ended.getAsJsonObject("User");
        // The rider's first and last names joined by one space fill the collect_cash_from string.
        assertEquals(screen.getString(StringIds.collect_cash_from, user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()),
                screen.binding.secondText.getText().toString());
        // The expected total goes through the same PriceFormatter call, with the currency taken
        // from the screen's preferences, so only the amount can differ.
        String total = PriceFormatter.format(false, fare.get("total_fare").getAsDouble(), CurrencyUtils.getCurrency(screen.preferences));
        assertEquals(total, screen.binding.thirdText.getText().toString());

        // A tap on the total opens the receipt dialog.
        ScreenFlow.tap(screen.binding.thirdText);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(receipt.isShowing());
        assertEquals(total, text(receipt, ViewIds.tvTotal));
        assertEquals(PriceFormatter.format(false, fare.get("base_fare").getAsDouble(), CurrencyUtils.getCurrency(screen.preferences)),
                text(receipt, ViewIds.tvTripFare));
        assertEquals(PriceFormatter.format(false, fare.get("distance_fare").getAsDouble(), CurrencyUtils.getCurrency(screen.preferences)),
                text(receipt, ViewIds.tvDistance));
        // trip fare, distance, time, tolls, extra charges and tax, less the promo, make the total
        double lines = amount(receipt, ViewIds.tvTripFare) + amount(receipt, ViewIds.tvDistance)
                + amount(receipt, ViewIds.tvTime) + amount(receipt, ViewIds.tvTollsAmount)
                + amount(receipt, ViewIds.tvExtraCharges) + amount(receipt, ViewIds.tvTax) - amount(receipt, ViewIds.tvPromoCode);
        // Tax must be above zero, so the sum below only passes if the tax line is counted.
        assertTrue(amount(receipt, ViewIds.tvTax) > 0);
        // The lines must add up to the total within 0.001.
        assertEquals(amount(receipt, ViewIds.tvTotal), lines, 0.001);
        // each amount sits on its label's line; the cancellation row waits for a charge
        assertEquals(Arrays.asList(screen.getString(com.dalrira.driver.R.string.base_fare), text(receipt, ViewIds.tvTripFare)), line(receipt, ViewIds.tvTripFare));
        // The distance label carries extra text after it in brackets, so only its start is
        // checked.
        assertTrue(line(receipt, ViewIds.tvDistance).get(0).startsWith(screen.getString(StringIds.distance) + " ("));
        assertEquals(Arrays.asList(screen.getString(StringIds.tax), text(receipt, ViewIds.tvTax)), line(receipt, ViewIds.tvTax));
        assertEquals(Arrays.asList(screen.getString(StringIds.total), total), line(receipt, ViewIds.tvTotal));
        // With no cancellation charge, the cancellation label is not shown.
        assertFalse(receipt.findViewById(ViewIds.tvCancellationChargesLabel).isShown());

        ScreenFlow.tap(receipt.findViewById(ViewIds.ivClose));
        // The close icon dismisses the receipt without leaving the screen.
        assertFalse(receipt.isShowing());
        ScreenFlow.tap(screen.binding.firstText);
        // Done opens home and finishes the payment screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the view with this id is a TextView; anything else fails the cast.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The texts shown on the line of the receipt's view, left to right. */
    private static List<String> line(Dialog dialog, int id) {
        // The row is the view's direct parent, so the labels must be siblings of the amount.
        View view = dialog.findViewById(id);
        ViewGroup row = (ViewGroup) view.getParent();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // A child counts only if it is shown, has the same top as the view and has text; every
            // child is cast to TextView, so a row holding other views would fail.
            if (child.isShown() && child.getTop() == view.getTop() && ((TextView) child).length() > 0) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    /** The amount a receipt line shows, its currency left out. */
    private static double amount(Dialog dialog, int id) {
        // Everything but digits and dots is removed, currency sign and minus included: "-2.00"
        // gives 2.0, which is why the promo is subtracted. A thousands comma is dropped too, so
        // "1,234.50" gives 1234.5.
        return Double.parseDouble(text(dialog, id).replaceAll("[^0-9.]", ""));
    }
}
