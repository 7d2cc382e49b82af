/*
 * Handles a pick in the vehicle type dialog: it stores the checked row, shows its title, and
 * copies that type's id and seat count into the activity.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.dalrira.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleTypeSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleTypeSelectListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dv, int i) {
        dv.dismiss();
        // The checked row indexes both vehicleTypeTitles and the master vehicle type list, so the
        // two must share order.
        this.activity.vehicleTypeIndex = ((androidx.appcompat.app.AlertDialog) dv).getListView().getCheckedItemPosition();
        this.activity.binding.etServiceType.setText(this.activity.vehicleTypeTitles[this.activity.vehicleTypeIndex]);
        AddVehicleActivity addVehicleActivity = this.activity;
        addVehicleActivity.vehicleTypeId = ((VehicleMasterAPIModel.VehicleType) addVehicleActivity.vehicleMaster.getVehicleType().get(this.activity.vehicleTypeIndex)).getId();
        AddVehicleActivity current = this.activity;
        // The seat count is stored as a String through String.valueOf; for example, a count of 4
        // is stored as "4".
        current.noOfSeats = String.valueOf(((VehicleMasterAPIModel.VehicleType) current.vehicleMaster.getVehicleType().get(this.activity.vehicleTypeIndex)).getNoOfSeat());
    }
}
