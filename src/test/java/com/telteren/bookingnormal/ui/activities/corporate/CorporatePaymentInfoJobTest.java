package com.telteren.bookingnormal.ui.activities.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
 * The payment screen of a corporate trip ended on the dispatch-server stand-in: the total of
 * corporate/detail, and the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporatePaymentInfoJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheTotalAndTheReceipt() throws Exception {
        RideStandIn.startOnline();
        String tripId = RideStandIn.book("corporate").get("trip_id").getAsString();
        RideStandIn.perform("corporate/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("corporate/start", RideStandIn.map("trip_id", tripId));
        // corporate/end returns the ended ride, and its Fare object holds the total_fare the
        // screen should show.
        JsonObject fare = RideStandIn.perform("corporate/end", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").getAsJsonObject("Fare");

        // The screen finds its trip through the trip_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorporatePaymentInfoActivity.class).putExtra("trip_id", tripId);
        CorporatePaymentInfoActivity screen = Robolectric.buildActivity(CorporatePaymentInfoActivity.class, intent).setup().get();
        // The total is filled in only once rideDetail has loaded, so the test waits for that
        // first.
        RideStandIn.await("the trip detail", () -> screen.rideDetail != null);
        // The expected text is built with the app's own PriceFormatter and currency lookup, so the
        // test follows their formatting. The false flag is passed as given.
        assertEquals(PriceFormatter.format(false, fare.get("total_fare").getAsDouble(), CurrencyUtils.getCurrency(screen.preferences)),
                screen.binding.thirdText.getText().toString());
        // Tapping the total opens the receipt as a dialog.
        ScreenFlow.tap(screen.binding.thirdText);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
