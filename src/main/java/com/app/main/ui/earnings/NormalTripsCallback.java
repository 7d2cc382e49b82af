package com.app.main.ui.earnings;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of trip/broadcast: the first page replaces the list, later pages are appended; "is_last"
 * "Y" ends the paging, and each page schedules a full reload 30 s later.
 */
class NormalTripsCallback implements ResponseCallback {

    final NormalTripFragment fragment;

    NormalTripsCallback(NormalTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        if (fragment.offset == 0) {
            fragment.showProgress();
        } else {
            fragment.adapter.addLoadingFooter();
        }
        fragment.isLoading = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        fragment.binding.swipeRefresh.setRefreshing(false);
        if (fragment.offset == 0) {
            fragment.hideProgress();
            fragment.adapter.clear();
        } else {
            fragment.adapter.removeLoadingFooter();
        }
        fragment.isLoading = false;
        fragment.isLastPage = "Y".equalsIgnoreCase(response.optString("is_last"));
        List<BroadcastAPIModel.Upcomming> rides = new ArrayList<>();
        JSONArray array = response.optJSONArray("History");
        if (array != null && array.length() > 0) {
            rides = new Gson().fromJson(array.toString(), new NormalTripListTypeToken().getType());
            fragment.offset += rides.size();
        }
        fragment.adapter.addRides(rides);
        fragment.binding.tvMessage.setVisibility(fragment.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        fragment.handler.postDelayed(fragment.reloadRunnable, 30 * 1000);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // A failure schedules no reload; pulling to refresh loads again.
        fragment.hideProgress();
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.isLoading = false;
    }
}
