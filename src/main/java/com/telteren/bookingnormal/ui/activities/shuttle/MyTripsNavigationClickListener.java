/*
 * Forwards a toolbar navigation tap to the trips list activity's onBackPressed, using the activity
 * handed over at construction.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

/**
 * Toolbar back button of the shuttle trips list; it behaves like the system back key.
 */
class MyTripsNavigationClickListener implements View.OnClickListener {
    final ShuttleMyTripsListActivity activity;

    MyTripsNavigationClickListener(ShuttleMyTripsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls onBackPressed rather than finish, so any back handling the activity overrides also
        // runs for the arrow.
        activity.onBackPressed();
    }
}
