package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

/**
 * Click handler for the new-request screen's back control: it stops the activity's media player if
 * one exists and is playing, then does the normal back navigation.
 */
class BackClickListener implements View.OnClickListener {
    final OutStationNewRequestActivity activity;

    BackClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer != null) {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
            }
        }
        activity.onBackPressed();
    }
}
