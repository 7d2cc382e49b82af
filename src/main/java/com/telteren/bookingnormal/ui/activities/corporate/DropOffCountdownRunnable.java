/*
 * Refreshes the activity's remaining-time label from a fixed start time, then reposts itself on
 * the activity's handler every 30 seconds with no stop condition, so stopping it requires removing
 * it from that handler.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import java.text.MessageFormat;

import app.StringIds;

import com.telteren.core.utils.DateUtils;

class DropOffCountdownRunnable implements Runnable {
    final CorporateDropOffActivity activity;
    final long remainingSeconds;
    final long startTimeMillis;

    DropOffCountdownRunnable(CorporateDropOffActivity activity, long remainingSeconds, long startTimeMillis) {
        this.activity = activity;
        this.remainingSeconds = remainingSeconds;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void run() {
        // Counts whole seconds since startTimeMillis: with remainingSeconds 600 and 95,500 ms
        // gone, 95 seconds have passed and 505 remain, and any negative result is clamped to 0.
        long elapsed = (System.currentTimeMillis() - startTimeMillis) / 1000;
        long secondsLeft = remainingSeconds - elapsed;
        if (secondsLeft <= 0) {
            secondsLeft = 0;
        }
        activity.binding.txtRemainingTime.setText(MessageFormat.format("{0}{1}{2}", DateUtils.formatDuration(secondsLeft), activity.getString(StringIds.space), activity.getString(StringIds.min)));

        // Re-run this method every 30 seconds
        activity.handler.postDelayed(this, 30000);
    }
}
