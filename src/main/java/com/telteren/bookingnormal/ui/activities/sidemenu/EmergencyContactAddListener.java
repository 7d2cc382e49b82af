/*
 * Handles the add-contact button. When the activity lacks its required permissions, the user is
 * sent to the app's system settings; otherwise the activity's own permission check runs.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.telteren.core.utils.AppUtils;

class EmergencyContactAddListener implements View.OnClickListener {

    final EmergencyContactActivity activity;

    EmergencyContactAddListener(EmergencyContactActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        if (!activity.hasPermissions(activity.requiredPermissions))
            AppUtils.openAppSettings(activity);
        else
            activity.checkPermissions();
    }
}
