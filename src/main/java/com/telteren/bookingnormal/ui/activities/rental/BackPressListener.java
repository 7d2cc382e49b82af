/*
 * Back-click handler for RentalNewRequestActivity. It first stops the activity's media player if
 * one exists and is playing, then performs the normal back action.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class BackPressListener implements View.OnClickListener {

    final RentalNewRequestActivity activity;

    BackPressListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.onBackPressed();
    }
}
