/*
 * Runs whenever the registration-done dialog closes, by any means. It starts the login screen
 * through LoginActivity.start, then finishes the document activity reached through the owning
 * callback.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final AddVehicleDocumentCallback owner;

    LoginDismissListener(AddVehicleDocumentCallback addVehicleDocumentCallback) {
        this.owner = addVehicleDocumentCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LoginActivity.start(this.owner.activity);
        this.owner.activity.finish();
    }
}
