/*
 * Response handler for the payment-info screen's ride request. On success it parses the JSON into
 * a RideDetailAPIModel and stores it on the activity. It then fills the toolbar with the trip
 * number, a second line saying how the ride is paid and a third line with the amount. Any
 * exception while parsing or binding is only printed, so a bad response can leave the screen
 * partly filled. On failure it shows the server message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import app.StringIds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

class PaymentInfoCallback implements ResponseCallback {
    final OutStationPaymentInfoActivity activity;

    PaymentInfoCallback(OutStationPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgress();
        try {
            Gson gson = new GsonBuilder().create();
            // An empty JSON object prints as {} and still parses into a model whose nested objects
            // are null. The getters below would then throw, and the catch absorbs that.
            activity.rideDetail = TextUtils.isEmpty(data.toString()) ? null : gson.fromJson(data.toString(), RideDetailAPIModel.class);
            if (activity.rideDetail != null) {
                activity.binding.toolbar.tvTitle.setText(activity.getString(StringIds.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber())));
                // Manual trips always show collect cash from the guest label, skipping the name,
                // pre-payment and payment-mode checks.
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, activity.getString(StringIds.guest)));
                } else {
                    String userName;
                    userName = "";

                    // Name precedence: an additional passenger's first name alone, otherwise the
                    // user's first and last names joined by the space resource, e.g. "A" and "B"
                    // give "A B".
                    if (activity.rideDetail.getAdditionalPassengerInfo() != null) {
                        userName = activity.rideDetail.getAdditionalPassengerInfo().getFirstName();
                    } else {
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getFirstName()))
                            userName = activity.rideDetail.getUser().getFirstName();
                        // With an empty first name the result starts with the space, e.g. "" and
                        // "B" give " B", which the trims below remove.
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getLastName()))
                            userName = userName + activity.getString(StringIds.space) + activity.rideDetail.getUser().getLastName();
                    }

                    // A name that is empty or only spaces falls back to the guest label.
                    if (TextUtils.isEmpty(userName.trim())) {
                        userName = activity.getString(StringIds.guest);
                    }

                    // Pre-payment takes priority over the payment mode. Modes 2 and 3 show the
                    // card and wallet texts, and any other mode shows the collect-cash text with
                    // the computed name.
                    if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getPrePayment())) {
                        activity.binding.secondText.setText(StringIds.payment_already_made);

                    } else {
                        if (activity.rideDetail.getRide().getPaymentMode() == 2) {
                            activity.binding.secondText.setText(StringIds.payment_made_by_card);
                        } else if (activity.rideDetail.getRide().getPaymentMode() == 3) {
                            activity.binding.secondText.setText(StringIds.payment_made_by_wallet);
                        } else {
                            activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, userName.trim()));
                        }
                    }

                }
                // The amount shown is the total fare plus any user-added cancellation charge, e.g.
                // 1200 + 100 gives 1300. It is formatted with is_rounded_fare (default false) and
                // the stored currency.
                double fare = activity.rideDetail.getRide().getFare().getTotalFare() + activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                activity.binding.thirdText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false), fare, CurrencyUtils.getCurrency(activity.preferences)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // The failure message is shown against the amount view.
        activity.messageHelper.showMessage(activity.binding.thirdText, message);
    }
}
