/*
 * Forwards a tap on the add-vehicle screen's back control to the activity's onBackPressed, so the
 * tap acts like the system back key.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class AddVehicleBackClickListener implements View.OnClickListener {

    final AddVehicleActivity activity;

    AddVehicleBackClickListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
