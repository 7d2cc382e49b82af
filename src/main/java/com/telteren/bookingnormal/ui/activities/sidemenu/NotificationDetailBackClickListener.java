/*
 * Click handler that sends any tap on its view into the notification detail screen's
 * onBackPressed, as the system back key does.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class NotificationDetailBackClickListener implements View.OnClickListener {

    final NotificationDetailActivity activity;

    NotificationDetailBackClickListener(final NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
