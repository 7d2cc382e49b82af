/*
 * Dexter calls this listener with the outcome of the login screen's permission request. It takes
 * no action on grants or denials, and when Dexter asks for a rationale it logs a line and lets the
 * request go on.
 */
package com.dalrira.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.Logger;

import java.util.List;

/**
 * Dexter listener for the login screen. The result report is ignored. When a rationale is due, the
 * request simply continues without explaining anything to the user.
 */
class PasswordLoginPermissionListener implements MultiplePermissionsListener {
    final LoginPhoneWithPasswordActivity activity;

    PasswordLoginPermissionListener(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(final MultiplePermissionsReport report) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken token) {
        Logger.debug("show Rationale");
        // Dexter leaves the request waiting until the token is continued or cancelled, so this
        // call is what lets the system dialog appear.
        token.continuePermissionRequest();
    }
}
