/*
 * Handles one page of the subscription list. It clears the loading flag that the scroll listener
 * sets, records whether more pages follow and appends the parsed subscriptions. When the list is
 * still empty it shows the error text and calls registerDriver.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class SubscriptionListCallback implements ResponseCallback {
    final SelectSubscriptionListActivity   activity;

    SubscriptionListCallback(final SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        activity.hideProgress();
        activity.isLoading = false;
        // "is_last" is "N" while more pages follow; a reply without it is taken as the last page.
        activity.hasMorePages = response.optString("is_last", "Y");
        final SubscriptionListAPIModel apiModel = new com.google.gson.GsonBuilder().create().fromJson(response.toString(), SubscriptionListAPIModel.class);
        activity.subscriptionAdapter.addSubscriptions(apiModel.getSubscription());
        // The count is taken after appending, so an empty later page doesn't trigger registration
        // once earlier pages have filled the list.
        if (activity.subscriptionAdapter.getItemCount() == 0) {
            activity.binding.tvError.setVisibility(View.VISIBLE);
            activity.registerDriver();
        } else {
            activity.binding.tvError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        activity.hideProgress();
        // The flag is cleared on failure too, so the scroll listener can ask for a page again.
        activity.isLoading = false;
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
