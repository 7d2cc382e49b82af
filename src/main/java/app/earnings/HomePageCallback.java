package app.earnings;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.HomePageDataModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

/**
 * Callback of trip/driverhomepage: keeps the dashboard data on the home screen, hands it to the
 * host activity, shows today's earnings, the low-balance and subscription strips and the riders'
 * heat map, and resumes a trip the driver still has open.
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
        owner.hideProgress();
        // The answer may come after the driver left the screen.
        if (!owner.isAdded()) {
            return;
        }
        owner.homeData = new GsonBuilder().create().fromJson(jsonObject.toString(), HomePageDataModel.class);
        // The weekly earnings read the surge flag as a boolean preference.
        owner.preferences.putBoolean("surge_price_enable", "Y".equalsIgnoreCase(owner.homeData.getSurgePriceEnable()));
        if (owner.listener != null) {
            owner.listener.onHomeDataAvailable(owner.homeData, owner.currentLatLng);
        }
        // A driver still online from an earlier session needs the socket channel again.
        if (owner.preferences.isOnline() && owner.activity instanceof MainActivity) {
            ((MainActivity) owner.activity).ensurePingServiceRunning();
        }
        if (owner.homeData.getTotalEarning() != null) {
            owner.binding.secondText.setText(PriceFormatter.format(owner.preferences.getBoolean("is_rounded_fare", false),
                    owner.homeData.getTotalEarning(), CurrencyUtils.getCurrencySymbol(owner.preferences)));
        }
        // "Y" shows the strip that leads to the wallet or to the subscription renewal.
        owner.binding.thirdLinear.setVisibility("Y".equalsIgnoreCase(owner.homeData.getIsShowLowBal()) ? View.VISIBLE : View.GONE);
        owner.binding.fifthLinear.setVisibility("Y".equalsIgnoreCase(owner.homeData.getIsExpired()) ? View.VISIBLE : View.GONE);
        if (owner.homeData.getHeatMapUser() != null) {
            owner.showHeatMap(owner.homeData.getHeatMapUser());
        }
        // A trip that is still running is resumed (a normal ride where the server's status left
        // it, the other kinds at their pickup screens); otherwise a ride left unfinished is
        // offered for completion.
        HomePageDataModel.CurrentTrip current = owner.homeData.getCurrentTrip();
        if (current != null && current.getTripId() != null) {
            owner.preferences.setRideId(current.getTripId());
            if (Integer.valueOf(1).equals(current.getType()) && current.getTripStatus() != null) {
                owner.navigateByTripStatus(current.getTripStatus());
            } else {
                owner.startTripPickup(current);
            }
        } else if (owner.homeData.getPending_ride() != null) {
            owner.checkPendingRide();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        owner.hideProgress();
        owner.messageHelper.showMessage(owner.binding.getRoot(), message);
    }
}
