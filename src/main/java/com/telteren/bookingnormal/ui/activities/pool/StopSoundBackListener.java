/*
 * Back click handler for the new request screen that stops the request sound if it exists and is
 * playing, then runs the activity's back handling.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class StopSoundBackListener implements View.OnClickListener {
    final PoolNewRequestActivity activity;

    StopSoundBackListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sound is stopped first, so the alert does not keep playing after leaving the screen.
        if (activity.requestSound != null && activity.requestSound.isPlaying())
            activity.requestSound.stop();

        activity.onBackPressed();
    }
}
