/*
 * Handles the ride-detail reply for the payment info screen. It parses the response with Gson into
 * the activity's rideDetail. It then sets the toolbar title to the trip number, the second line to
 * how payment is settled, and the third line to the formatted fare.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import app.StringIds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

class RideDetailCallback implements ResponseCallback {

    final PaymentInfoActivity activity;

    RideDetailCallback(PaymentInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject response) {

        activity.hideProgress();

        try {

            Gson gson = new GsonBuilder().create();
            // Parsed from the response's text form; rideDetail stays null, and no view changes,
            // when that text is empty or parses to null.
            activity.rideDetail = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), RideDetailAPIModel.class);

            if (activity.rideDetail != null) {

                activity.binding.toolbar.tvTitle.setText(activity.getString(StringIds.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber())));

                // Manual rides show collect cash from guest and skip the name and payment-mode
                // checks.
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, activity.getString(StringIds.guest)));
                } else {

                    String u_name = "";

                    // The additional passenger's first name is used if that record exists.
                    // Otherwise the user's first name is used, then a space and the last name,
                    // each added only when non-empty.
                    if (activity.rideDetail.getAdditionalPassengerInfo() != null) {
                        u_name = activity.rideDetail.getAdditionalPassengerInfo().getFirstName();
                    } else {
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getFirstName())) {
                            u_name = activity.rideDetail.getUser().getFirstName();
                        }

                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getLastName())) {
                            u_name += (activity.getString(StringIds.space) + activity.rideDetail.getUser().getLastName());
                        }
                    }

                    // A blank name, for example from an empty first and last name, falls back to
                    // guest.
                    if (TextUtils.isEmpty(u_name.trim())) {
                        u_name = activity.getString(StringIds.guest);
                    }

                    // Checked in order: prepayment Y, then payment mode 2 for card and 3 for
                    // wallet. Any other mode means collecting cash from the named passenger.
                    if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getPrePayment())) {

                        activity.binding.secondText.setText(StringIds.payment_already_made);

                    } else if (activity.rideDetail.getRide().getPaymentMode() == 2) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_card);
                    } else if (activity.rideDetail.getRide().getPaymentMode() == 3) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_wallet);
                    } else {
                        activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, u_name.trim()));
                    }
                }

                // For a total fare of 250.0 and a user-added cancellation of 30.0 the shown amount
                // is 280.0. It is formatted by the is_rounded_fare preference (default false) and
                // the stored currency.
                double fare = activity.rideDetail.getRide().getFare().getTotalFare() + activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                activity.binding.thirdText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false), fare, CurrencyUtils.getCurrency(activity.preferences)));
            }

        } catch (Exception e) {
            // Any exception, such as a missing nested object, is printed, and views set before it
            // keep their new text.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
        activity.hideProgress();
        // The server's message is shown anchored to the fare text view.
        activity.messageHelper.showMessage(activity.binding.thirdText, response);
    }
}
