/*
 * Repeating task that shows the minutes left on the activity's remaining-time label, counting down
 * from a known number of seconds since a start timestamp in milliseconds. It reposts itself on
 * activity.handler every time, so it runs until it is removed from that handler.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import java.text.MessageFormat;

import com.telteren.core.R;
import com.telteren.core.utils.DateUtils;

class DropOffCountdownTicker implements Runnable {
    final long startedAt;
    final long remainingSeconds;
    final PoolDropOffActivity activity;

    DropOffCountdownTicker(PoolDropOffActivity ctx, long remaining, long started) {
        activity = ctx;
        remainingSeconds = remaining;
        startedAt = started;
    }

    @Override
    public void run() {
        // Gives whole seconds elapsed: 95,000 ms after startedAt gives 95, so with
        // remainingSeconds 600 the label shows formatDuration(505). A negative remainder is
        // clamped to 0 before formatting.
        long elapsedSeconds = (System.currentTimeMillis() - startedAt) / 1000L;
        long remaining = remainingSeconds - elapsedSeconds;
        activity.binding.tvRemainingTime.setText(MessageFormat.format("{0}{1}{2}", DateUtils.formatDuration(remaining <= 0L ? 0L : remaining), activity.getString(R.string.space), activity.getString(R.string.min)));
        // Refresh the remaining time every 30 seconds.
        activity.handler.postDelayed(this, 30000L);
    }
}
