/*
 * Routes a click on the emergency contact screen's back control to the activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class EmergencyContactBackListener implements View.OnClickListener {

    final EmergencyContactActivity activity;

    EmergencyContactBackListener(EmergencyContactActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
