/*
 * Dexter listener for several permissions on the login screen. When a rationale would be shown, it
 * logs the event and lets the request go on without showing any explanation.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.Logger;

import java.util.List;

class LoginPermissionListener implements MultiplePermissionsListener {
    final LoginActivity activity;

    LoginPermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Logger.info("show Rationale");
        // Continuing the token tells Dexter to go on to the system permission prompt rather than
        // wait for a rationale to be shown.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }
}
