package app.earnings;

import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Accepts a broadcast ride, refreshes the list, then opens upcoming trips.
 */
class RideAcceptCallback implements ResponseCallback {
    final RideHistoryFragment owner;

    RideAcceptCallback(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        owner.hideProgress();
        owner.messageHelper.showToast("Request accepted");
        owner.offset = 0;
        // The pending poll is cancelled before the reload so two reloads do not overlap.
        owner.handler.removeCallbacks(owner.pollRunnable);
        owner.loadPage();
        BookingUpcomingTripActivity.launch(owner.activity);
    }

    @Override
    public void onError(int i, String s) {
        owner.hideProgress();
        owner.messageHelper.showToast(s);
    }
}
