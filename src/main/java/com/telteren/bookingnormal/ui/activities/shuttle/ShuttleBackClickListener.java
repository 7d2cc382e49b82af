/*
 * Makes a view act like the back key on ShuttleUpcomingDetailActivity by calling its
 * onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class ShuttleBackClickListener implements View.OnClickListener {

    final ShuttleUpcomingDetailActivity activity;

    ShuttleBackClickListener(ShuttleUpcomingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
