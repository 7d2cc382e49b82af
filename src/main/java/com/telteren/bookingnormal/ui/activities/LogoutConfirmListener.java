/*
 * Positive button of the sign-out confirmation. Pressing it calls MainActivity.performLogout,
 * which sends the logout request.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    LogoutConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.performLogout();
    }
}
