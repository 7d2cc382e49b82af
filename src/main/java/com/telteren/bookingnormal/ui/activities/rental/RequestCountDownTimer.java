/*
 * Counts down the time a driver has to answer a new rental request in RentalNewRequestActivity,
 * and updates its progress bar on each tick. When time runs out, it marks the request expired and
 * declines it.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RequestCountDownTimer extends CountDownTimer {

    final RentalNewRequestActivity activity;
    final int durationSeconds;

    RequestCountDownTimer(RentalNewRequestActivity activity, long totalMillis, long intervalMillis, int durationSeconds) {
        super(totalMillis, intervalMillis);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onFinish() {
        activity.preferences.setRequestExpired(true);
        activity.declineRequest();
    }

    @Override
    public void onTick(long millisLeft) {

        // Progress is the number of seconds elapsed since the stored timer start. For example,
        // with durationSeconds 30 and a start 12 s ago, 30000 - 12000 leaves 18000 ms, so progress
        // is 30 - 18 = 12.
        long timeoutMillis = TimeUnit.SECONDS.toMillis(durationSeconds) - Math.abs(activity.preferences.getTimerStart() - Calendar.getInstance().getTimeInMillis());
        activity.binding.pbProgress.setProgress((int) (TimeUnit.SECONDS.toSeconds(durationSeconds) - TimeUnit.MILLISECONDS.toSeconds(timeoutMillis)));
    }
}
