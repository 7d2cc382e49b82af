/*
 * Countdown for an incoming ride request. Each tick updates the request screen's progress bar.
 * When time runs out it marks the request expired in preferences and then declines the ride.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RideCountdownTimer extends CountDownTimer {
    final OutStationNewRequestActivity activity;
    /**
     * The full request window in seconds; the progress value climbs from 0 toward it.
     */
    final int durationSeconds;

    RideCountdownTimer(OutStationNewRequestActivity activity, long millisInFuture, long countDownInterval, int durationSeconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is derived from the stored request time rather than the timer's own remaining time
        long timeDifference = TimeUnit.SECONDS.toMillis(durationSeconds)
                - Math.abs(activity.preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        // Example: with a 30 s window and a request stored 12 s ago, timeDifference is 30000 -
        // 12000 = 18000 ms and progress is 30 - 18 = 12. Math.abs makes the order of the
        // subtraction irrelevant.
        activity.binding.pbProgress.setProgress((int)
                (TimeUnit.SECONDS.toSeconds(durationSeconds) - TimeUnit.MILLISECONDS.toSeconds(timeDifference)));
    }

    @Override
    public void onFinish() {
        activity.preferences.setRequestExpired(true);
        activity.declineRide();
    }
}
