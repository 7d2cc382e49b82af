/*
 * Handles the result of a multi-permission request made for the home fragment. If a rationale is
 * due, it shows the fragment's permission-settings dialog and cancels the pending request. After
 * the check, the location-settings check runs only when every requested permission was granted;
 * partial or full denial does nothing here.
 */
package app.earnings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsListener implements MultiplePermissionsListener {
    final HomeFragment owner;

    PermissionsListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        owner.showPermissionSettingsDialog();
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            owner.checkLocationSettings();
        }
    }
}
