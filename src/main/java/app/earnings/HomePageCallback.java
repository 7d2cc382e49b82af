/*
 * Works entirely on its owner HomeFragment. onSuccess parses the JSON with Gson into
 * HomePageDataModel and stores it, then updates preferences, the listener, each dashboard view in
 * turn and finally the trip navigation, all from that one model. The fragment's homeData,
 * preferences, binding and listener are the shared state, read and written directly. Progress is
 * shown in onFinished and hidden first in both onSuccess and onFailure.
 */
package app.earnings;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.HomePageDataModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

import java.text.MessageFormat;

import app.R;

/**
 * Callback of trip/driverhomepage: keeps the dashboard data on the home screen, hands it to the
 * host activity, shows today's earnings, the low-balance and subscription strips, the next
 * shuttle ride and last trip tiles and the riders' heat map, and resumes a trip the driver still
 * has open.
 */
class HomePageCallback implements ResponseCallback {
    final HomeFragment owner;

    HomePageCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        // Hidden before the isAdded check, so the progress ends even when the rest of the response
        // is dropped.
        owner.hideProgress();
        // The answer may come after the driver left the screen.
        if (!owner.isAdded()) {
            return;
        }
        // Each response replaces homeData as a whole, and everything below reads from this new
        // model.
        owner.homeData = new GsonBuilder().create().fromJson(jsonObject.toString(), HomePageDataModel.class);
        // The weekly earnings read the surge flag as a boolean preference.
        owner.preferences.putBoolean("surge_price_enable", "Y".equalsIgnoreCase(owner.homeData.getSurgePriceEnable()));
        // The listener is optional; without one the host simply isn't told.
        if (owner.listener != null) {
            owner.listener.onHomeDataAvailable(owner.homeData, owner.currentLatLng);
        }
        // A driver still online from an earlier session needs the socket channel again.
        if (owner.preferences.isOnline() && owner.activity instanceof MainActivity) {
            ((MainActivity) owner.activity).ensurePingServiceRunning();
        }
        // With no total the earnings text keeps whatever it showed before. With one, the
        // fare-rounding preference (false when unset) and the stored currency symbol decide its
        // format.
        if (owner.homeData.getTotalEarning() != null) {
            owner.binding.secondText.setText(PriceFormatter.format(owner.preferences.getBoolean("is_rounded_fare", false),
                    owner.homeData.getTotalEarning(), CurrencyUtils.getCurrencySymbol(owner.preferences)));
        }
        // "Y" shows the strip that leads to the wallet or to the subscription renewal.
        owner.binding.thirdLinear.setVisibility("Y".equalsIgnoreCase(owner.homeData.getIsShowLowBal()) ? View.VISIBLE : View.GONE);
        // "Y".equalsIgnoreCase returns false for null as well, so a missing or other value hides
        // the strip, as for the low-balance strip above.
        owner.binding.fifthLinear.setVisibility("Y".equalsIgnoreCase(owner.homeData.getIsExpired()) ? View.VISIBLE : View.GONE);
        // Each tile shows only when the home data holds its trip: the next shuttle ride reads as
        // a row of the upcoming shuttle list, the last trip by its time.
        HomePageDataModel.SuttleUpcoming shuttle = owner.homeData.getSuttleUpcoming();
        // A shuttle object without a trip id counts as no shuttle, which hides the tile.
        boolean hasShuttle = shuttle != null && shuttle.getTripId() != null;
        owner.binding.fourthLinear.setVisibility(hasShuttle ? View.VISIBLE : View.GONE);
        if (hasShuttle) {
            owner.binding.twelfthText.setText(DateUtils.format(shuttle.getStartTime(), "EEE dd MMM, h:mm a"));
            owner.binding.tenthText.setText(MessageFormat.format("{0} {1} {2}", shuttle.getPickupLocation().getArea(),
                    owner.getString(R.string.to_), shuttle.getDropoffLocation().getArea()));
            owner.binding.eleventhText.setText(owner.getString(R.string._stops, shuttle.getNo_of_stops()));
            owner.binding.ninthText.setText(owner.getString(R.string._seats, shuttle.getNo_of_seat()));
        }
        HomePageDataModel.LastTrip lastTrip = owner.homeData.getLastTrip();
        // The tile's visibility is set every time, so a response without a last trip hides a tile
        // an earlier response showed.
        owner.binding.sixthLinear.setVisibility(lastTrip != null ? View.VISIBLE : View.GONE);
        if (lastTrip != null) {
            owner.binding.thirdText.setText(DateUtils.format(lastTrip.getDatetime(), "EEE, dd MMM yy, hh:mm aa"));
        }
        if (owner.homeData.getHeatMapUser() != null) {
            owner.showHeatMap(owner.homeData.getHeatMapUser());
        }
        // A trip that is still running is resumed (a normal ride where the server's status left
        // it, the other kinds at their pickup screens); otherwise a ride left unfinished is
        // offered for completion.
        HomePageDataModel.CurrentTrip current = owner.homeData.getCurrentTrip();
        if (current != null && current.getTripId() != null) {
            // The ride id is stored before either branch runs, whichever screen it leads to.
            owner.preferences.setRideId(current.getTripId());
            // Integer.valueOf(1).equals is null-safe: type 1 with a status goes by that status. A
            // null type, any other type, or type 1 with a null status all go to startTripPickup.
            if (Integer.valueOf(1).equals(current.getType()) && current.getTripStatus() != null) {
                owner.navigateByTripStatus(current.getTripStatus());
            } else {
                owner.startTripPickup(current);
            }
        } else if (owner.homeData.getPending_ride() != null) {
            // Reached only when there is no current trip with an id.
            owner.checkPendingRide();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        owner.hideProgress();
        // Failure leaves homeData and the dashboard as they were.
        owner.messageHelper.showMessage(owner.binding.getRoot(), message);
    }
}
