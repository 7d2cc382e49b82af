/*
 * Click handler that routes a view click to the stops activity's back handling, so the button acts
 * like system back.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class BackNavigationClickListener implements View.OnClickListener {
    final ShuttleRouteStopsActivity activity;

    BackNavigationClickListener(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
