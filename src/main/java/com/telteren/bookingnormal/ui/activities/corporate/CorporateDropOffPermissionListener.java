/*
 * Dexter listener for the drop-off screen's permission request. When a rationale is due, it
 * cancels the pending request and then asks the activity to show its permission settings dialog.
 * After a check, it moves on to the location settings check only when every requested permission
 * was granted. Any single refusal ends the flow here without a message.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class CorporateDropOffPermissionListener implements MultiplePermissionsListener {

    private final CorporateDropOffActivity activity;

    CorporateDropOffPermissionListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
            PermissionToken token) {
        // The settings dialog takes over, so the pending request is cancelled.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
