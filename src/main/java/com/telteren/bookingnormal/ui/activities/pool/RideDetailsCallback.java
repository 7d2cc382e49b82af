/*
 * Fills the pool payment screen from a ride-detail response parsed with Gson into the activity's
 * rideDetail. The toolbar shows the trip number, the second line names who to collect cash from
 * and the third line shows the formatted fare. Progress is shown from onFinished and hidden on
 * either outcome. On failure the error text is shown anchored on the fare view.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.text.TextUtils;

import app.StringIds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;

import org.json.JSONObject;

class RideDetailsCallback implements ResponseCallback {
    final PoolPaymentInfoActivity activity;

    RideDetailsCallback(PoolPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(jsonObject.toString()) ? null : gson.fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            if (activity.rideDetail != null) {
                activity.binding.toolbar.tvTitle.setText(activity.getString(StringIds.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber())));
                // A manual ride, flagged "Y" in any letter case, shows the guest label. Otherwise
                // the user's first and last names are joined with the space string resource.
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, activity.getString(StringIds.guest)));
                } else {
                    activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, MessageFormat.format("{0}{1}{2}", activity.rideDetail.getUser().getFirstName(), activity.getString(StringIds.space), activity.rideDetail.getUser().getLastName())));
                }
                // The fare is the total plus the user-added cancellation amount: a total of 250.0
                // with 20.0 added gives 270.0. It is formatted with the rounding preference, which
                // defaults to false, and the stored currency.
                double rideFare = activity.rideDetail.getRide().getFare().getTotalFare() + activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                activity.binding.thirdText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false), rideFare, CurrencyUtils.getCurrency(activity.preferences)));
            }
        } catch (Exception e) {
            // A missing ride, user or fare object throws and is printed here, and views set before
            // that point keep their new text.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String jsonErrorObject) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.thirdText, jsonErrorObject);
    }
}
