/*
 * Hands a toolbar back-arrow tap on the subscription screen to the activity's normal back
 * handling, as the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class MySubscriptionBackClickListener implements View.OnClickListener {

    final MySubscriptionActivity activity;

    MySubscriptionBackClickListener(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
