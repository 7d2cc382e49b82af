/*
 * Click handler for a bottom-sheet dialog in the stop detail activity. It closes the sheet, then
 * passes the route name and id fixed at construction to the activity's route-started call, so each
 * instance serves one route.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class DismissAndCallClickListener implements View.OnClickListener {
    final ShuttleRouteStopDetailActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    final String routeName;
    final String routeId;

    DismissAndCallClickListener(ShuttleRouteStopDetailActivity activityArg, com.google.android.material.bottomsheet.BottomSheetDialog dialogArg, String routeNameArg, String routeIdArg) {
        activity = activityArg;
        dialog = dialogArg;
        routeName = routeNameArg;
        routeId = routeIdArg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.callRouteStarted(routeName, routeId);
    }
}
