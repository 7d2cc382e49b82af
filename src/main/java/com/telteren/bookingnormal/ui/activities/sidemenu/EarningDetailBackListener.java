/*
 * Forwards every click on its view to the owning EarningDetailActivity's onBackPressed, so the
 * view acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class EarningDetailBackListener implements View.OnClickListener {
    final EarningDetailActivity activity;

    EarningDetailBackListener(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
