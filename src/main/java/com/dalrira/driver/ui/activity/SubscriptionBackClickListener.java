package com.dalrira.driver.ui.activity;

import android.view.View;

/**
 * Sends a view click to the subscription list screen's onBackPressed, so that view acts like the
 * back key.
 */
class SubscriptionBackClickListener implements View.OnClickListener {
    final SelectSubscriptionListActivity activity;

    SubscriptionBackClickListener(final SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
