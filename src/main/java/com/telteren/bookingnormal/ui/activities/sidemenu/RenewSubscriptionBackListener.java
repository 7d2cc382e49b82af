package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Toolbar back button of the subscription list; it behaves like the system back key.
 */
class RenewSubscriptionBackListener implements View.OnClickListener {
    final RenewSubscriptionListActivity activity;

    RenewSubscriptionBackListener(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
