/*
 * Back button handler. It stops the request ringtone if one exists and is playing, so the sound
 * does not continue, then runs the activity's normal back handling.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class NewRequestBackListener implements View.OnClickListener {
    final NewRequestActivity activity;

    NewRequestBackListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ringtonePlayer != null && activity.ringtonePlayer.isPlaying()) {
            activity.ringtonePlayer.stop();
        }
        activity.onBackPressed();
    }
}
