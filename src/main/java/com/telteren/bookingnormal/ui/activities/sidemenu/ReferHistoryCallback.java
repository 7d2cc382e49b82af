/*
 * Loads referral history into ReferHistoryActivity. On a 200 success, the Referral array is parsed
 * with Gson into ReferralHistoryModel items and appended to the activity's adapter. Then either
 * the list or the empty view is shown. Other success codes only hide progress. Failure hides
 * progress and shows the empty view without a message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ReferHistoryCallback implements ResponseCallback {
    final ReferHistoryActivity activity;
    ReferHistoryCallback(ReferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        if (statusCode == 200) {

            // optJSONArray returns null when "Referral" is missing, which is then read as
            // an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("Referral");
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
            // ReferralHistoryTypeToken supplies the full List<ReferralHistoryModel> type. A plain
            // List.class would lose the element type and give untyped maps.
            List<ReferralHistoryModel> referralHistoryModels = gson.fromJson(jsonArray == null ? "[]" : jsonArray.toString(),
                    new ReferralHistoryTypeToken(this).getType());
            // Items are appended, not swapped in, so repeated successful calls add to the existing
            // rows. A null or empty result adds nothing.
            if (referralHistoryModels != null && !referralHistoryModels.isEmpty()) {
                activity.adapter.addReferrals(referralHistoryModels);
            }

            // Visibility follows the adapter's total, not this response. If earlier calls added
            // rows, an empty response keeps the list shown.
            if (activity.adapter.getItemCount() == 0) {
                activity.binding.referralList.setVisibility(View.GONE);
                activity.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                if (!activity.binding.referralList.isShown()) {
                    activity.binding.referralList.setVisibility(View.VISIBLE);
                }
                activity.binding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();

        activity.binding.emptyView.setVisibility(View.VISIBLE);
    }
}
