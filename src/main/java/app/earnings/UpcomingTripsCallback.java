/*
 * Keeps the paging flags of ShuttleUpcomingTripsFragment. onFinished marks a load as running and
 * either answer clears it. This keeps the scroll listener from starting a second page while one is
 * still loading.
 */
package app.earnings;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of shuttle/driverupcomming: appends one page of upcoming shuttle trips to the list
 * and moves the paging offset past them.
 */
class UpcomingTripsCallback implements ResponseCallback {
    final ShuttleUpcomingTripsFragment fragment;

    UpcomingTripsCallback(ShuttleUpcomingTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.isLoading = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        fragment.isLoading = false;
        ShuttleUpcomingAPIModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), ShuttleUpcomingAPIModel.class);
        // Any value other than Y or y, including null, leaves paging open; calling
        // equalsIgnoreCase on the literal cannot throw on null.
        fragment.isLastPage = "Y".equalsIgnoreCase(model.getIsLast());
        if (model.getTrips() != null) {
            fragment.tripsAdapter.addTrips(model.getTrips());
            // Example: an offset of 20 plus 10 trips gives 30. A null trip list leaves both the
            // adapter and the offset unchanged.
            fragment.startOffset += model.getTrips().size();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Failure leaves isLastPage and the offset as they were, so a later scroll can ask for the
        // same page again.
        fragment.isLoading = false;
    }
}
