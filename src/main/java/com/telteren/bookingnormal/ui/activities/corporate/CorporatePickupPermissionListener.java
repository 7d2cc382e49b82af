/*
 * Dexter listener for the pickup screen's permission request. When a rationale is due, it shows
 * the activity's permission settings dialog and then cancels the pending request. After a check,
 * it runs the location settings check only when every requested permission was granted. Any
 * refusal ends the flow silently.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class CorporatePickupPermissionListener implements MultiplePermissionsListener {

    private final CorporateTripPickupActivity activity;

    CorporatePickupPermissionListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
            PermissionToken token) {
        // The settings dialog takes over, so the pending request is cancelled.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
