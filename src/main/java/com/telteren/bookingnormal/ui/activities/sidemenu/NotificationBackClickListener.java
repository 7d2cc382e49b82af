/*
 * Hands a toolbar back-arrow tap on the notification screen to the activity's normal back
 * handling, as the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class NotificationBackClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    NotificationBackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
