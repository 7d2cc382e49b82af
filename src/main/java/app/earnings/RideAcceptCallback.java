/*
 * Handles accepting a broadcast ride from the history list. On success it reports acceptance,
 * cancels the pending poll, reloads the list from offset 0 and opens the upcoming-trip screen. On
 * failure it hides progress and shows the server message.
 */
package app.earnings;

import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RideAcceptCallback implements ResponseCallback {
    final RideHistoryFragment owner;

    RideAcceptCallback(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Shows progress; both result paths hide it again.
        owner.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        owner.hideProgress();
        owner.messageHelper.showMessage("Request accepted");
        owner.offset = 0;
        owner.handler.removeCallbacks(owner.pollRunnable);
        owner.loadPage();
        BookingUpcomingTripActivity.launch(owner.activity);
    }

    @Override
    public void onFailure(int i, String s) {
        owner.hideProgress();
        owner.messageHelper.showMessage(s);
    }
}
