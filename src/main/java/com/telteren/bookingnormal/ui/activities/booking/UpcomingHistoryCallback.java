/*
 * Loads the upcoming trips list for BookingUpcomingTripActivity in one request, with no paging. It
 * parses the History array into UpcomingAPIModel.Upcomming rows, puts them in the adapter and
 * toggles the empty-list text.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UpcomingHistoryCallback implements ResponseCallback {
    final BookingUpcomingTripActivity activity;

    UpcomingHistoryCallback(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();

        ArrayList<UpcomingAPIModel.Upcomming> rideList = new ArrayList<>();
        JSONArray rideArray = response.optJSONArray("History");
        // A missing or empty History array leaves rideList empty, so the screen ends with no rows
        // and tvError visible.
        if (rideArray != null && rideArray.length() > 0) {
            Gson gson = new Gson();
            Type listType = new UpcomingListTypeToken(this).getType();
            rideList = gson.fromJson(rideArray.toString(), listType);
        }

        // The answer is the whole list, so it replaces the rows shown (a reload shows each once).
        activity.adapter.clear();
        activity.adapter.addRides(rideList);
        activity.binding.tvError.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Failure only hides progress; the rows and error text from the last success stay as they
        // were.
        activity.hideProgress();
    }
}
