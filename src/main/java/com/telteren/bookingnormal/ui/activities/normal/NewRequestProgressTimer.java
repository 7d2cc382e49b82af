/*
 * Drives the request progress bar from the stored timer start and a duration in seconds. On
 * finish, it marks the request expired and declines it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class NewRequestProgressTimer extends CountDownTimer {
    final NewRequestActivity activity;
    final int duration;

    NewRequestProgressTimer(final NewRequestActivity activity, long l, long l1, int duration) {
        super(l, l1);
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void onFinish() {
        activity.preferences.setRequestExpired(true);
        activity.declineRequest();
    }

    @Override
    public void onTick(long l) {
        // Elapsed time comes from the saved start, not the tick value. With duration 30 and 12000
        // ms since start, diff is 18000 ms and progress is 30 - 18 = 12.
        long diff = TimeUnit.SECONDS.toMillis(duration) - Math.abs(activity.preferences.getTimerStart() - (Calendar.getInstance().getTimeInMillis()));
        activity.binding.pbProgress.setProgress
                ((int) (TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MILLISECONDS.toSeconds(diff)));
    }
}
