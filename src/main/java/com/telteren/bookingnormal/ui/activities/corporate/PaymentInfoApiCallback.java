/*
 * Fills the corporate payment-info screen from a ride-detail response. The JSON is parsed with
 * Gson into the activity's rideDetail; the toolbar then shows the trip number, the second line
 * says how payment is settled, and the third shows the total fare formatted with the stored
 * rounding flag and currency. Any exception while parsing or filling views is caught and logged,
 * leaving later views unset.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

import app.common.res.string;

class PaymentInfoApiCallback implements ResponseCallback {
    final CorporatePaymentInfoActivity activity;

    PaymentInfoApiCallback(CorporatePaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int responseId, JSONObject data) {
        activity.hideProgress();
        try {
            Gson gson = new GsonBuilder().create();
            // Null data throws here and is caught below, so no view changes; otherwise the JSON
            // maps onto RideDetailAPIModel.
            activity.rideDetail = TextUtils.isEmpty(data.toString()) ? null : gson.fromJson(data.toString(), RideDetailAPIModel.class);

            if (activity.rideDetail != null) {
                activity.binding.toolbar.tvTitle.setText(activity.getString(string.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber())));
                // manual rides are booked for a guest
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    activity.binding.secondText.setText(activity.getString(string.collect_cash_from, activity.getString(string.guest)));
                } else {
                    String name = "";
                    // An additional passenger's first name takes precedence over the account
                    // holder's name.
                    if (activity.rideDetail.getAdditionalPassengerInfo() != null) {
                        name = activity.rideDetail.getAdditionalPassengerInfo().getFirstName();
                    } else {
                        // First and last names are joined with the space string; a missing first
                        // name leaves a leading space before the last name, which the trim below
                        // removes.
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getFirstName()))
                            name = activity.rideDetail.getUser().getFirstName();
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getLastName()))
                            name += activity.getString(string.space) + activity.rideDetail.getUser().getLastName();
                    }
                    // A blank name falls back to the guest label.
                    if (TextUtils.isEmpty(name.trim())) {
                        name = activity.getString(string.guest);
                    }
                    // Order of precedence: prepaid first, then payment mode 2 for card and 3 for
                    // wallet; any other mode asks to collect cash from the trimmed name.
                    if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getPrePayment())) {
                        activity.binding.secondText.setText(string.payment_already_made);
                    } else {
                        if (activity.rideDetail.getRide().getPaymentMode() == 2) {
                            activity.binding.secondText.setText(string.payment_made_by_card);
                        } else if (activity.rideDetail.getRide().getPaymentMode() == 3) {
                            activity.binding.secondText.setText(string.payment_made_by_wallet);
                        } else {
                            activity.binding.secondText.setText(activity.getString(string.collect_cash_from, name.trim()));
                        }
                    }
                }

                // The user-added cancellation charge is added to the fare, so a fare of 120.0 plus
                // 15.0 is shown as 135.0 before formatting.
                double total_fare = activity.rideDetail.getRide().getFare().getTotalFare() + activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                // is_rounded_fare defaults to false when it has not been stored.
                String noSignFareStr = PriceFormatter.format(
                        activity.preferences.getBoolean("is_rounded_fare", false),
                        total_fare,
                        CurrencyUtils.getCurrency(activity.preferences)
                );
                activity.binding.thirdText.setText(noSignFareStr);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int responseId, String error) {
        activity.hideProgress();
        // The error message is anchored to the fare view.
        activity.messageHelper.showMessage(activity.binding.thirdText, error);
    }
}
