/*
 * Parses the ride detail response into BookingPaymentInfoActivity.rideDetail and fills the payment
 * screen. The toolbar gets the trip number, secondText says who pays or how, and thirdText shows
 * the amount. onFinished shows progress and both outcomes hide it; on failure the server message
 * is anchored on thirdText.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import app.StringIds;

import java.text.MessageFormat;

import org.json.JSONObject;

class PaymentInfoCallback implements ResponseCallback {
    final BookingPaymentInfoActivity activity;

    PaymentInfoCallback(BookingPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(response.toString()) ? null :
                    gson.fromJson(response.toString(), RideDetailAPIModel.class);

            // A null model leaves every field unchanged.
            if (activity.rideDetail != null) {
                activity.binding.toolbar.tvTitle.setText(activity.getString(StringIds.trip_id, String.valueOf(activity.rideDetail.getRide().getTripNumber())));

                // A manual ride skips the payment mode check, and the text names a generic guest.
                if ("Y".equalsIgnoreCase(activity.rideDetail.getRide().getIs_manual())) {
                    activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, activity.getString(StringIds.guest)));
                } else {
                    String guestName;
                    // Name choice: the additional passenger's first name when present, otherwise
                    // the user's first name, the space string and the last name.
                    if (activity.rideDetail.getAdditionalPassengerInfo() != null) {
                        guestName = activity.rideDetail.getAdditionalPassengerInfo().getFirstName();
                    } else {
                        guestName = MessageFormat.format("{0}{1}{2}", activity.rideDetail.getUser().getFirstName(), activity.getString(StringIds.space), activity.rideDetail.getUser().getLastName());

                    }

                    // Mode 2 shows the card text and mode 3 the wallet text; any other mode asks
                    // to collect cash from guestName.
                    if (activity.rideDetail.getRide().getPaymentMode().intValue() == 2) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_card);
                    } else if (activity.rideDetail.getRide().getPaymentMode().intValue() == 3) {
                        activity.binding.secondText.setText(StringIds.payment_made_by_wallet);
                    } else {
                        activity.binding.secondText.setText(activity.getString(StringIds.collect_cash_from, guestName));
                    }
                }

                // The amount shown adds the cancellation charge: a total fare of 150.0 plus 20.0
                // gives 170.0.
                double totalFare = activity.rideDetail.getRide().getFare().getTotalFare() + activity.rideDetail.getRide().getFare().getUserAddedCancellation();
                // The is_rounded_fare preference, false when absent, decides the rounding; the
                // currency symbol also comes from the preferences.
                activity.binding.thirdText.setText(PriceFormatter.format(activity.preferences.getBoolean("is_rounded_fare", false),
                        totalFare, CurrencyUtils.getCurrencySymbol(activity.preferences)));
            }
        } catch (Exception exp) {
            // Any error while parsing or binding, such as a missing ride or fare object, is
            // printed and can leave the screen partly filled.
            exp.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.thirdText, message);
    }
}
