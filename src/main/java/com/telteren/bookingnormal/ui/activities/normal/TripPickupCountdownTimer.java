/*
 * Countdown for the pickup screen. Each tick shows the remaining whole minutes in tvTimeAway. When
 * time runs out, a new distance is fetched from the activity's current location, but only if a
 * pickup marker exists and the stored trip status is not 4.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.os.CountDownTimer;

import java.text.MessageFormat;

import app.StringIds;

class TripPickupCountdownTimer extends CountDownTimer {
    final TripPickupActivity activity;

    TripPickupCountdownTimer(TripPickupActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.pickupMarker != null) {
            if (activity.preferences.getTripStatus() == 4) return;
            // The coordinates are sent as decimal strings taken from activity.currentLocation.
            TripPickupActivity.fetchDistance(activity, String.valueOf(activity.currentLocation.latitude), String.valueOf(activity.currentLocation.longitude));
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole minutes, rounded down: 119 000 ms left shows "1 min", and anything under 60 000 ms
        // shows "0 min".
        activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(millisUntilFinished / (1000 * 60)), activity.getString(StringIds.space), activity.getString(StringIds.min))); // in minutes
    }
}
