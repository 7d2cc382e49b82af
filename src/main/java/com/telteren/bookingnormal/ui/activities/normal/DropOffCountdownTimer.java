/*
 * Counts down the drop-off time, writing the remaining whole minutes into the remaining-time label
 * on each tick. When it ends, it asks the activity for fresh time and distance from the driver's
 * current position.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.os.CountDownTimer;

import app.StringIds;

import java.text.MessageFormat;

class DropOffCountdownTimer extends CountDownTimer {
    final DropOffActivity activity;

    DropOffCountdownTimer(final DropOffActivity activity,
                          long l,
                          long l1) {
        super(l, l1);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.fetchTimeDistance(String.valueOf(activity.driverLatLng.latitude),
                String.valueOf(activity.driverLatLng.longitude));

    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates, so 150000 ms left gives 150000 / 1000 / 60 = 2, followed by
        // the space and min strings.
        activity.binding.tvRemainingTime.setText(
                MessageFormat.format("{0}{1}{2}",
                        String.valueOf(millis / 1000 / 60),
                        activity.getString(StringIds.space),
                        activity.getString(StringIds.min)));
    }
}
