/*
 * Turns the trip detail reply into the payment summary on RentalPaymentInfoActivity. The JSON is
 * parsed with Gson into a RideDetailAPIModel and stored on the activity. The toolbar title then
 * shows the trip number, the second line says how the fare was or must be paid, and the third line
 * shows the amount. A failure shows the server error anchored to the amount line.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

class PaymentInfoCallback implements ResponseCallback {

    final RentalPaymentInfoActivity activity;

    PaymentInfoCallback(RentalPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        RentalPaymentInfoActivity activity = this.activity;
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        try {
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

            RideDetailAPIModel tripDetail = null;
            if (!TextUtils.isEmpty(response.toString())) {
                tripDetail = gson.fromJson(response.toString(), RideDetailAPIModel.class);
            }

            // The stored value is null when the response text is empty.
            activity.rideDetail = tripDetail;

            if (activity.rideDetail != null) {
                String tripIdText = activity.getString(StringIds.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber()));
                activity.binding.toolbar.tvTitle.setText(tripIdText);

                // Manual trips always read as collect cash from a guest, whatever the payment
                // mode.
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    String paymentStatus = activity.getString(StringIds.collect_cash_from, activity.getString(StringIds.guest));
                    activity.binding.secondText.setText(paymentStatus);

                } else {
                    // The name comes from the additional passenger's first name when one is
                    // present. Otherwise it is built from the user's first and last names, each
                    // added only when non-empty.
                    String passengerName = "";
                    if (activity.rideDetail.getAdditionalPassengerInfo() != null) {
                        passengerName = activity.rideDetail.getAdditionalPassengerInfo().getFirstName();
                    } else {
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getFirstName())) {
                            passengerName = activity.rideDetail.getUser().getFirstName();
                        }
                        if (!TextUtils.isEmpty(activity.rideDetail.getUser().getLastName())) {
                            passengerName = passengerName + activity.getString(StringIds.space) + activity.rideDetail.getUser().getLastName();
                        }
                    }
                    // A blank result falls back to the guest label, for example when there is no
                    // additional passenger and both user names are empty.
                    if (TextUtils.isEmpty(passengerName.trim())) {
                        passengerName = activity.getString(StringIds.guest);
                    }

                    // The checks run in order. Prepayment wins over payment mode. Mode 2 then
                    // shows the card text and mode 3 the wallet text. Any other mode asks the
                    // driver to collect cash from the named passenger.
                    if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getPrePayment())) {
                        activity.binding.secondText.setText(StringIds.payment_already_made);
                    } else if (activity.rideDetail.getRide().getPaymentMode() == 2) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_card);
                    } else if (activity.rideDetail.getRide().getPaymentMode() == 3) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_wallet);
                    } else {
                        activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, passengerName.trim()));
                    }
                }

                // The amount shown is the total fare plus any user-added cancellation charge. For
                // example, a total of 120.0 with a 15.0 cancellation shows 135.0, formatted by the
                // is_rounded_fare preference and the stored currency.
                double totalFare = activity.rideDetail.getRide().getFare().getTotalFare();
                totalFare += activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                activity.binding.thirdText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false), totalFare, CurrencyUtils.getCurrency(activity.preferences)));
            }

        } catch (Exception e) {
            // Any exception, including one from a missing nested object, is printed and leaves the
            // views as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.thirdText, error);
    }
}
