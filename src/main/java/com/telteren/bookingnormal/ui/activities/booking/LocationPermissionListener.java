/*
 * Dexter callback for the location permission request of BookingDropOffActivity. It moves on to
 * checkLocationSettings only when every requested permission is granted.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class LocationPermissionListener implements MultiplePermissionsListener {
    final BookingDropOffActivity activity;

    LocationPermissionListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Instead of showing a rationale, it cancels the pending request and offers the user the
        // settings dialog.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied, nothing further happens.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
