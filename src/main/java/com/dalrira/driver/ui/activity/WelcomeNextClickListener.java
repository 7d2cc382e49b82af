/*
 * Continue button on the welcome screen. It opens language selection when the is_language_enabled
 * preference is true (false when unset) and login otherwise, then finishes the welcome screen so
 * back does not return to it.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;

class WelcomeNextClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeNextClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.preferences.getBoolean("is_language_enabled", false)) {
            ChangeLanguageActivity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
        activity.finish();
    }
}
