/*
 * Countdown for a future ride request. Each tick works out the remaining time from a stored
 * wall-clock start time and fills the progress bar from it. When the timer finishes, it marks the
 * request as expired in preferences and rejects the ride.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class FutureRequestCountdownTimer extends CountDownTimer {
    final int durationSeconds;
    final long startTimeMillis;
    final FutureNewRequestActivity activity;

    FutureRequestCountdownTimer(FutureNewRequestActivity activity, long millisInFuture, long countDownInterval, int durationSeconds, long startTimeMillis) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void onFinish() {

        activity.preferences.setRequestExpired(true);
        activity.rejectRide();

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Holds the full duration converted to milliseconds.
        long fullSeconds = TimeUnit.SECONDS.toMillis(durationSeconds);
        // Milliseconds elapsed since startTimeMillis; abs keeps the value positive whichever time
        // is later.
        long diffSeconds = Math.abs(startTimeMillis - Calendar.getInstance().getTimeInMillis());

        // The framework's remaining time is replaced by one worked out from the clock.
        millisUntilFinished = fullSeconds - diffSeconds;

        // Example: a duration of 60 with 15000 ms elapsed leaves 45000 ms, which is 45 s. value is
        // then 60 - 45 = 15, and the bar is set to max - 15.
        int value = (int) (TimeUnit.SECONDS.toSeconds(durationSeconds) - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        activity.binding.progressBar.setProgress(activity.binding.progressBar.getMax() - value);

    }
}
