package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/getallsubscription: appends one page of plans to the list and keeps the
 * server's is_last flag, which decides whether scrolling loads another page.
 */
class RenewSubscriptionLoadCallback implements ResponseCallback {
    final RenewSubscriptionListActivity activity;

    RenewSubscriptionLoadCallback(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.loading = false;
        // A response without the flag is taken as the last page.
        activity.lastPage = jsonObject.optString("is_last", "Y");
        SubscriptionListAPIModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), SubscriptionListAPIModel.class);
        if (model.getSubscription() != null) {
            activity.adapter.addSubscriptions(model.getSubscription());
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.loading = false;
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
