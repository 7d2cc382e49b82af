/*
 * Click handler on the new pool request screen that declines the shown request through the
 * activity's declineRequest.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PoolNewRequestActivity activity;

    ActionClickListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.declineRequest();
    }
}
