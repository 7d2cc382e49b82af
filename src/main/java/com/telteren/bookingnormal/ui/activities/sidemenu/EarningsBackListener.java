/*
 * Forwards every click on its view to the owning EarningsActivity's onBackPressed, so the view
 * acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class EarningsBackListener implements View.OnClickListener {
    final EarningsActivity activity;

    EarningsBackListener(EarningsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
