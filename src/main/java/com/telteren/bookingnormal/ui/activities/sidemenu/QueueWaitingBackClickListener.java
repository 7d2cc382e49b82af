/*
 * Click handler that sends any tap on its view into the queue waiting screen's onBackPressed, the
 * same path the system back key takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class QueueWaitingBackClickListener implements View.OnClickListener {

    final QueueWaitingActivity activity;

    QueueWaitingBackClickListener(final QueueWaitingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
