/*
 * Handles a pick in the e-hailing experience dialog: it stores the index, shows the label and
 * saves the chosen option's id as the value. which indexes both eHailingExperienceOptions and the
 * config options, so they must share order; for example, which 1 takes the second label and the
 * second option id.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

class RegistrationOptionSelectListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationOptionSelectListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.eHailingExperienceIndex = which;
        this.activity.binding.etExtraFieldEHailingExperience.setText(this.activity.eHailingExperienceOptions[which]);
        this.activity.eHailingExperienceValue = ((UploadDocumentsAPIModel.ExtraField.ConfigJson.Option) this.activity.eHailingExperienceField.getConfigJson().getOptions().get(which)).getId();
    }
}
