/*
 * Handles a pick in the how-heard dialog: it stores the index, shows the label and reveals the
 * free-text other field only when the option id is option_other.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

class RegistrationExtraFieldSelectListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationExtraFieldSelectListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.howHeardIndex = which;
        this.activity.binding.etExtraFieldHowHeard.setText(this.activity.howHeardOptions[which]);
        // which indexes both howHeardOptions and the field's config options, so they must match in
        // order. Hiding the field on every other pick stops it staying visible after the user
        // changes a choice.
        if ("option_other".equalsIgnoreCase(((UploadDocumentsAPIModel.ExtraField.ConfigJson.Option) this.activity.howHeardField.getConfigJson().getOptions().get(which)).getId())) {
            this.activity.binding.tilExtraFieldHowHeardOther.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.tilExtraFieldHowHeardOther.setVisibility(View.GONE);
        }
    }
}
