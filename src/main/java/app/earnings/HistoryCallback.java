/*
 * Pages the ride history list through state shared with RideHistoryFragment: offset counts the
 * rows loaded, isLoading blocks overlapping page loads, and isLastPage stops paging. At offset 0
 * the load is a fresh first page, shown with full progress, and it replaces the list. Otherwise a
 * loading row is appended and later removed. Each successful load schedules the poll runnable 30
 * seconds later.
 */
package app.earnings;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.BroadcastOutstationAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryCallback implements ResponseCallback {
    final RideHistoryFragment owner;

    HistoryCallback(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onFinished() {
        if (owner.offset == 0) {
            owner.showProgress();
        } else {
            owner.adapter.addLoadingItem();
        }
        owner.isLoading = true;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        owner.binding.swipeRefresh.setRefreshing(false);
        if (owner.offset == 0) {
            owner.hideProgress();
            owner.adapter.clearRides();
        } else {
            owner.adapter.removeLoadingItem();
        }

        owner.isLoading = false;
        // Any value other than "Y" (case-insensitive), including a missing key, leaves more pages
        // available.
        owner.isLastPage = "Y".equalsIgnoreCase(jsonObject.optString("is_last"));

        List<BroadcastOutstationAPIModel.Upcomming> upcomings = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("History");

        if (array != null && array.length() > 0) {
            Gson gson = new Gson();
            Type type = new UpcomingListTypeToken(this).getType();
            upcomings = gson.fromJson(array.toString(), type);
            // Offset advances by the rows received, so 20 loaded and then 15 more gives offset 35.
            // An empty or missing History array leaves the offset unchanged and adds an empty
            // list.
            owner.offset += upcomings.size();
        }

        owner.adapter.addRides(upcomings);

        owner.binding.tvMessage.setVisibility(owner.adapter.getItemCount() == 0
                ? View.VISIBLE : View.GONE);
        owner.handler.postDelayed(owner.pollRunnable, 30 * 1000);
    }

    @Override
    public void onFailure(int i, String s) {
        owner.hideProgress();
        if (owner.offset != 0) {
            owner.adapter.removeLoadingItem();
        }
        owner.binding.swipeRefresh.setRefreshing(false);
        owner.isLoading = false;
    }
}
