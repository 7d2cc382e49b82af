/*
 * Routes a click on the reward points screen's back control to the activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RewardPointsBackListener implements View.OnClickListener {

    final RewardPointsActivity activity;

    RewardPointsBackListener(RewardPointsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
