/*
 * Handles a pick in the operator dialog: it stores the index and shows that operator's full name
 * from registrationData, so which must be a valid index into that list.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

class RegistrationOperatorSelectListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationOperatorSelectListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.operatorIndex = which;
        this.activity.binding.etOperator.setText(((UploadDocumentsAPIModel.Operator) this.activity.registrationData.getOperatorList().get(which)).getFullName());
    }
}
