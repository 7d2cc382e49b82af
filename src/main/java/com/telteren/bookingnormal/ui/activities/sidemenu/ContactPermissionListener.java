/*
 * Reacts to a Dexter multiple-permission check on the transfer screen by opening the system
 * contact picker, whose pick comes back to the activity's onActivityResult under request code 1.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;
import android.provider.ContactsContract;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.Logger;

import java.util.List;

class ContactPermissionListener implements MultiplePermissionsListener {

    final TransferMoneyActivity activity;

    ContactPermissionListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Logger.debug("show Rationale");
        // Continuing the token lets Dexter go on to the system permission prompt instead of
        // waiting, and the rationale is only logged, not shown.
        token.continuePermissionRequest();
    }
}
