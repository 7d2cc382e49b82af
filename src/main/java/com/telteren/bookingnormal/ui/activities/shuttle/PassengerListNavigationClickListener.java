/*
 * Forwards a toolbar navigation tap to the passenger list activity's onBackPressed, using the
 * activity handed over at construction.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

/**
 * Toolbar back button of the shuttle passenger list; it behaves like the system back key.
 */
class PassengerListNavigationClickListener implements View.OnClickListener {
    final ShuttlePassengerListActivity activity;

    PassengerListNavigationClickListener(ShuttlePassengerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls onBackPressed rather than finish, so any back handling the activity overrides also
        // runs for the toolbar arrow.
        activity.onBackPressed();
    }
}
