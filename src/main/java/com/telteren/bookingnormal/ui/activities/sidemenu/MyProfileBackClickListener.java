/*
 * Hands a toolbar back-arrow tap on the profile screen to the activity's normal back handling, as
 * the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class MyProfileBackClickListener implements View.OnClickListener {

    final MyProfileActivity activity;

    MyProfileBackClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
