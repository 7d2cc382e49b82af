/*
 * Handles a pick in the brand dialog: it reads the checked row, shows that brand, clears any
 * earlier model choice and reloads the model list for the new brand.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.dalrira.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleBrandSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleBrandSelectListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dv, int i) {
        dv.dismiss();
        // The checked row, not the argument i, gives the index; it indexes both brandTitles and
        // the master brand list, so both must hold the same order.
        this.activity.brandIndex = ((androidx.appcompat.app.AlertDialog) dv).getListView().getCheckedItemPosition();
        this.activity.binding.etBrand.setText(this.activity.brandTitles[this.activity.brandIndex]);
        // Model text and id are cleared before populateModels runs, so a model from the old brand
        // does not stay selected.
        this.activity.binding.etModel.setText("");
        this.activity.modelId = "";
        AddVehicleActivity addVehicleActivity = this.activity;
        addVehicleActivity.brandId = ((VehicleMasterAPIModel.Brand) addVehicleActivity.vehicleMaster.getBrand().get(this.activity.brandIndex)).getId();
        AddVehicleActivity current = this.activity;
        current.populateModels(current.brandId);
    }
}
