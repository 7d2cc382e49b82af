/*
 * Back handler for the new-request screen: stops the request sound when it exists and is playing,
 * then runs the activity's normal back navigation.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class NewRequestBackClickListener implements View.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestBackClickListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.requestSound != null && activity.requestSound.isPlaying()) {
            activity.requestSound.stop();
        }
        activity.onBackPressed();
    }
}
