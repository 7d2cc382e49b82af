/*
 * Handles the paged redeem-history reply for RewardPointsActivity and writes its paging state back
 * into the activity's fields. Offset 0 marks the first page, which uses the full-screen progress;
 * later pages use the adapter's loading footer instead.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RedeemHistoryModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RedeemHistoryCallback implements ResponseCallback {

    final RewardPointsActivity activity;

    RedeemHistoryCallback(RewardPointsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onFinished() {
        if (activity.offset == 0)
            activity.showProgress();
        else
            activity.adapter.addLoadingFooter();

        // lastPage is set to true here and cleared again by onSuccess and onFailure.
        activity.lastPage = true;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject responseObject) {
        if (activity.offset == 0)
            activity.hideProgress();
        else
            activity.adapter.removeLoadingFooter();
        activity.lastPage = false;

        // loading takes the reply's is_last flag: it is true only for Y in any case, and false
        // when the key is missing.
        activity.loading = "Y".equalsIgnoreCase(responseObject.optString("is_last"));
        RedeemHistoryModel model = new GsonBuilder().create().fromJson(responseObject.toString(),RedeemHistoryModel.class);

        activity.pageNumber = model.getRemainingPoints();

        activity.binding.tvTotalPoints.setText(String.valueOf(model.getTotalPoints()));
        activity.binding.tvRemainingPoints.setText(String.valueOf(model.getRemainingPoints()));
        // Redeeming is enabled only while remaining points are above zero.
        activity.binding.redeemButton.setEnabled(model.getRemainingPoints()>0);

        if (model.getRedeemHistoryList()!=null) {
            // Offset grows by the number of items received, so 0 plus 10 gives 10 and the next
            // reply takes the footer path; a null list leaves offset unchanged.
            activity.offset += model.getRedeemHistoryList().size();
            activity.adapter.addRewards(model.getRedeemHistoryList());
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
        activity.messageHelper.showMessage(activity.binding.rootLayout, errorString);
    }
}
