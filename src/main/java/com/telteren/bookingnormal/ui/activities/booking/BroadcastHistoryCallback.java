/*
 * Handles one page of the broadcast trips request for BroadcastTripActivity and keeps the
 * activity's offset, isLoading and isLastPage in step with the adapter. An offset of 0 marks a
 * first page, which uses the full-screen progress and clears the old rows. Any other offset means
 * a further page, shown with a loading footer. Each success schedules reloadRunnable 30 seconds
 * later.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BroadcastHistoryCallback implements ResponseCallback {
    final BroadcastTripActivity activity;

    BroadcastHistoryCallback(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // This is the same offset test as in onSuccess and onFailure, so the footer added here is
        // the one removed there.
        if (activity.offset == 0) {
            activity.showProgress();
        } else {
            activity.adapter.addLoadingFooter();
        }
        activity.isLoading = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.binding.pullToRefresh.setRefreshing(false);

        // loading over
        if (activity.offset == 0) {
            activity.hideProgress();
            activity.adapter.clear();
        } else {
            activity.adapter.removeLoadingFooter();
        }
        activity.isLoading = false;

        // Any case of "Y" ends paging; any other value keeps the scroll listener loading.
        activity.isLastPage = "Y".equalsIgnoreCase(response.optString("is_last"));
        List<BroadcastAPIModel.Upcomming> rideList = new ArrayList<>();
        JSONArray rideArray = response.optJSONArray("History");
        if (rideArray != null && rideArray.length() > 0) {
            Gson gson = new Gson();
            Type listType = new BroadcastListTypeToken(this).getType();
            rideList = gson.fromJson(rideArray.toString(), listType);
            // The offset counts the rows received so far: an offset of 20 plus 10 parsed rows
            // gives 30 for the next request.
            activity.offset += rideList.size();
        }

        activity.adapter.addRides(rideList);
        activity.binding.tvError.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        activity.handler.postDelayed(activity.reloadRunnable, 30000);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Progress is hidden for any offset, but the footer is removed only for later pages, as in
        // onFinished. Unlike onSuccess, no reload is posted.
        activity.hideProgress();
        if (activity.offset != 0) {
            activity.adapter.removeLoadingFooter();
        }
        activity.binding.pullToRefresh.setRefreshing(false);
        activity.isLoading = false;
    }
}
