/*
 * Back-button handler on the future request screen that stops the activity's media player if it is
 * playing, then runs normal back navigation.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class FutureRequestBackClickListener implements View.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestBackClickListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The player may not exist yet, and stop() is called only while it is playing.
        if (activity.player != null && activity.player.isPlaying()) {
            activity.player.stop();
        }

        activity.onBackPressed();
    }
}
