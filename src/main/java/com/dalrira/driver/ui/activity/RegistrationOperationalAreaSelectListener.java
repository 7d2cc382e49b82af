/*
 * Handles a pick in the operational area dialog. Picking the current area again only closes the
 * dialog. A new area updates the index and the shown company name. When operators are enabled, it
 * also clears the operator choice and refreshes company documents.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

class RegistrationOperationalAreaSelectListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationOperationalAreaSelectListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which != this.activity.operationalAreaIndex) {
            this.activity.operationalAreaIndex = which;
            this.activity.binding.etOperationalArea.setText(((UploadDocumentsAPIModel.OperationalArea) this.activity.registrationData.getOperationalAreaList().get(which)).getCompanyName());
            if (this.activity.isLocationRequested) {
                // -1, together with the cleared text, marks that no operator is picked.
                this.activity.operatorIndex = -1;
                this.activity.binding.etOperator.setText("");
                this.activity.refreshCompanyDocuments();
            }
        }
    }
}
