/*
 * Handles each paged rewards reply for RewardsActivity and keeps the offset, lastPage and loading
 * fields that RewardsScrollListener reads before asking for more. Offset 0 means the first page,
 * which uses the full-screen progress; later pages use the adapter's loading footer.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RewardsModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

class RewardsHistoryCallback implements ResponseCallback {

    final RewardsActivity activity;

    RewardsHistoryCallback(RewardsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onFinished() {
        if (activity.offset == 0)
            activity.showProgress();
        else
            activity.adapter.addLoadingFooter();

        // lastPage stays true until onSuccess or onFailure clears it, and the scroll listener
        // requests nothing while it is true.
        activity.lastPage = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject responseObject) {
        if (activity.offset == 0)
            activity.hideProgress();
        else
            activity.adapter.removeLoadingFooter();
        activity.lastPage = false;

        // Only an is_last value of Y, ignoring case, sets loading, after which the scroll listener
        // stops requesting pages.
        activity.loading = "Y".equalsIgnoreCase(responseObject.optString("is_last"));
        RewardsModel model = new GsonBuilder().create().fromJson(responseObject.toString(),RewardsModel.class);

        // Total rewards use the is_rounded_fare setting and the company_currency_symbol
        // preference, which falls back to $ when unset.
        activity.binding.totalRewardsText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false), model.getTotalRewards(), activity.preferences.getString("company_currency_symbol", "$")));
        activity.binding.totalPointsText.setText(String.valueOf(model.getRemainingPoint()));

        if (model.getRewards()!=null) {
            // Offset advances by the count received; for example, two pages of 10 give 20.
            activity.offset += model.getRewards().size();
            activity.adapter.addRewards(model.getRewards());
        }

        activity.updateEmptyState();
    }

    @Override
    public void onFailure(int statusCode, String errorString) {
        // Hides the full-screen progress for the first page, or the loading footer for a later page.
        if (activity.offset == 0)
            activity.hideProgress();
        else
            activity.adapter.removeLoadingFooter();
        activity.lastPage = false;
        activity.messageHelper.showMessage(activity.binding.container, errorString);
    }
}
