/*
 * Confirms the document step: it dismisses the dialog and hands the adapter's current documents
 * back to the caller under the key itemList.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AddVehicleDocumentDoneListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentDoneListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dv, int i) {
        dv.dismiss();
        Intent intent = new Intent();
        intent.putExtra("itemList", this.activity.adapter.getDocuments());
        // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives this intent as a
        // success.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
