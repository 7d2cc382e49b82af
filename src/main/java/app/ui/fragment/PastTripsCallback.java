/*
 * Receives the answer to a past-trips page request sent by ShuttlePastTripsFragment.loadTrips and
 * passes it back to that fragment. Success and failure both clear the fragment's loading flag. On
 * success, while the fragment still has its view and is attached, the JSON is parsed into
 * ShuttleUpcomingAPIModel and handed to showTrips.
 */
package app.ui.fragment;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Answer of shuttle/driverpast: one page of past shuttle trips.
 */
class PastTripsCallback implements ResponseCallback {

    final ShuttlePastTripsFragment fragment;

    PastTripsCallback(ShuttlePastTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.isLoading = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        fragment.isLoading = false;
        // The answer may come after the tab was left.
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        // A new Gson parses the whole JSON text for every answer; showTrips then appends the page
        // and moves the offset on.
        fragment.showTrips(new GsonBuilder().create().fromJson(jsonObject.toString(), ShuttleUpcomingAPIModel.class));
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.isLoading = false;
    }
}
