/*
 * Sends the rewards screen's back-control click to the activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RewardsBackListener implements View.OnClickListener {

    final RewardsActivity activity;

    RewardsBackListener(RewardsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
