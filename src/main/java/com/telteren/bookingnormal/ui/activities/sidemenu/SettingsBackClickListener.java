/*
 * Routes the settings toolbar's navigation tap to the activity's onBackPressed, so the up arrow
 * behaves like the back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsBackClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
