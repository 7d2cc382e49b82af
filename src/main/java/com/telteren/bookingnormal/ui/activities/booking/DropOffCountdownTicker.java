/*
 * Repeatedly refreshes the drop-off screen's remaining-time label from a fixed start time and
 * total duration, writing into activity.binding.remainingTimeText and posting itself again on
 * activity.handler.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import java.text.MessageFormat;

import app.StringIds;
import com.telteren.core.utils.DateUtils;

class DropOffCountdownTicker implements Runnable
{
    final BookingDropOffActivity activity;
    /**
     * Total allowed time in seconds, and the start as wall-clock milliseconds from
     * System.currentTimeMillis.
     */
    final long durationSeconds, startMillis;

    DropOffCountdownTicker(BookingDropOffActivity activity, long durationSeconds, long startMillis)
    {
        this.activity = activity;
        this.durationSeconds = durationSeconds;
        this.startMillis = startMillis;
    }

    // Shows the remaining time and reschedules itself every 30 seconds
    @Override
    public void run()
    {
        // Whole seconds since start, truncated by integer division: 90,999 ms gives 90.
        long elapsed = (System.currentTimeMillis() - startMillis) / 1000L;
        // Example: 600 s duration with 90 s elapsed gives 510; once past the end the value goes
        // negative and is shown as 0.
        long remaining = durationSeconds - elapsed;
        activity.binding.remainingTimeText.setText(MessageFormat.format("{0}{1}{2}",
                DateUtils.formatDuration(remaining <= 0 ? 0 : remaining),
                activity.getString(StringIds.space),
                activity.getString(StringIds.min))
        );
        // Nothing here stops the loop; it keeps running until this runnable is removed from
        // activity.handler.
        activity.handler.postDelayed(this, 30000);
    }
}
