/*
 * Forwards every click on its view to the owning ReferHistoryActivity's onBackPressed, so the view
 * acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ReferHistoryBackListener implements View.OnClickListener {
    final ReferHistoryActivity activity;

    ReferHistoryBackListener(ReferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
