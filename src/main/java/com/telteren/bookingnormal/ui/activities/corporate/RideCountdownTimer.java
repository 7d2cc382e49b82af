/*
 * Counts down the window for accepting a new ride request. Each tick computes progress from the
 * start time saved in preferences, not from millisUntilFinished; on finish it marks the request
 * active and declines the ride.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RideCountdownTimer extends CountDownTimer {
    final CorporateNewRequestActivity activity;
    final int durationSeconds;

    RideCountdownTimer(
            CorporateNewRequestActivity activity,
            long millisInFuture,
            long countDownInterval,
            int durationSeconds
    ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onFinish() {
        activity.preferences.setRequestActive(true);
        activity.declineRide();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long totalMillis = TimeUnit.SECONDS.toMillis(durationSeconds);
        long startMillis = activity.preferences.getTimerStart();
        long nowMillis = Calendar.getInstance().getTimeInMillis();

        // Example: a 30-second window started 12000 ms ago leaves 18000 ms, so 18 seconds remain
        // and the bar is set to 12; abs keeps elapsed positive whichever time is larger.
        long elapsedMillis = Math.abs(startMillis - nowMillis);
        long remainingMillis = totalMillis - elapsedMillis;

        long totalSeconds = TimeUnit.SECONDS.toSeconds(durationSeconds);
        long remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

        activity.binding.pbProgress.setProgress((int) (totalSeconds - remainingSeconds));
    }
}
