/*
 * Click handler on the pool payment screen that sends a view click through the activity's normal
 * back handling, onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PoolPaymentInfoActivity activity;

    BackClickListener(PoolPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
