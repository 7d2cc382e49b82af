/*
 * Click handler that only dismisses the pickup activity's cancel dialog and leaves the reason
 * selection untouched.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final OutStationTripPickupActivity activity;

    DismissDialogListener2(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
    }
}
