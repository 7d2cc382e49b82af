/*
 * Counts down how long a new pool request stays open and fills the progress bar as it goes. When
 * the timer finishes, it marks the request expired in preferences and cancels the trip.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RequestCountdownTimer extends CountDownTimer {
    final PoolNewRequestActivity activity;
    final int totalSeconds;

    RequestCountdownTimer(PoolNewRequestActivity activity, long millisInFuture, long countDownInterval, int totalSeconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onFinish() {
        // The expired flag is saved before cancelTrip runs.
        activity.preferences.setRequestExpired(true);
        activity.cancelTrip();
    }

    @Override
    public void onTick(long l) {
        // progress is the number of seconds elapsed since the stored request time
        long millis = TimeUnit.SECONDS.toMillis(totalSeconds) - Math.abs(activity.preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        // Elapsed time comes from the stored start time, not the tick argument. For example,
        // totalSeconds 30 and 12 s since the start give millis 18000, so progress is 30 - 18 = 12.
        activity.binding.pbProgress.setProgress((int) (TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MILLISECONDS.toSeconds(millis)));
    }
}
