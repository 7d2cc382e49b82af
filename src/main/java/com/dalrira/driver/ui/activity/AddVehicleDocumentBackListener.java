/*
 * Sends a click on its view to the document activity's onBackPressed, so the view acts like the
 * system back key.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class AddVehicleDocumentBackListener implements View.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentBackListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
