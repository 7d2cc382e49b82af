/*
 * Click handler for a bottom-sheet dialog in the stop detail activity. It closes the sheet, then
 * selects the stop whose name and id were captured when the handler was built.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class DismissAndSelectClickListener implements View.OnClickListener {
    final ShuttleRouteStopDetailActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    final String stopName;
    final String stopId;

    DismissAndSelectClickListener(ShuttleRouteStopDetailActivity activityArg, com.google.android.material.bottomsheet.BottomSheetDialog dialogArg, String stopNameArg, String stopIdArg) {
        activity = activityArg;
        dialog = dialogArg;
        stopName = stopNameArg;
        stopId = stopIdArg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.selectStop(stopName, stopId);
    }
}
