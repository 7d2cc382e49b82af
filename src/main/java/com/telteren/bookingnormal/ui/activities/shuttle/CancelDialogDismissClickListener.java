/*
 * Click handler that closes the stops activity's cancel dialog without choosing a reason or
 * cancelling the trip.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class CancelDialogDismissClickListener implements View.OnClickListener {
    final ShuttleRouteStopsActivity activity;

    CancelDialogDismissClickListener(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
    }
}
