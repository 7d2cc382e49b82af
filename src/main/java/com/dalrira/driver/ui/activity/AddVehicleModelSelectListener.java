/*
 * Handles a pick in the model dialog: it stores the checked row, shows its title and records the
 * matching model id.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.dalrira.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleModelSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleModelSelectListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dv, int i) {
        dv.dismiss();
        // The index is used for both modelTitles and the activity's models list, so the two must
        // hold the same entries in the same order.
        this.activity.modelIndex = ((androidx.appcompat.app.AlertDialog) dv).getListView().getCheckedItemPosition();
        this.activity.binding.etModel.setText(this.activity.modelTitles[this.activity.modelIndex]);
        AddVehicleActivity addVehicleActivity = this.activity;
        addVehicleActivity.modelId = ((VehicleMasterAPIModel.Model) addVehicleActivity.models.get(this.activity.modelIndex)).getId();
    }
}
