/*
 * Countdown of the driver's time to pickup. Each tick rewrites the time-away label in whole
 * minutes. When the countdown ends, it requests a fresh time and distance from driverLatLng,
 * unless there is no ride or the stored trip status is 4.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.os.CountDownTimer;

import java.text.MessageFormat;

import app.StringIds;

class PickupCountDownTimer extends CountDownTimer {
    final BookingTripPickupActivity activity;

    PickupCountDownTimer(BookingTripPickupActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are truncated, so 119000 ms left shows 1 and anything under 60000 ms shows 0.
        activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}",
                String.valueOf(millisUntilFinished / 1000 / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
    }

    @Override
    public void onFinish() {
        if (activity.ride != null && activity.preferences.getTripStatus() != 4) {
            activity.requestTimeDistance(String.valueOf(activity.driverLatLng.latitude),
                    String.valueOf(activity.driverLatLng.longitude));
        }
    }
}
