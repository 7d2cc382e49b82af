/*
 * Runs when the registration result dialog closes and decides where the user goes next. A vehicle
 * registration flag of "N" in any letter case leads to login, and so does a missing flag, because
 * the model reads null as "N". Any other value starts the add-vehicle screen with the user id and
 * optional operator and operational-area ids. The registration activity is finished in both cases.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

class VehicleRegistrationDismissListener implements DialogInterface.OnDismissListener {
    final LoginRegisterAPIModel loginModel;
    final RegistrationCallback holder;

    VehicleRegistrationDismissListener(RegistrationCallback registrationCallback, LoginRegisterAPIModel loginRegisterAPIModel) {
        holder = registrationCallback;
        loginModel = loginRegisterAPIModel;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if ("N".equalsIgnoreCase(loginModel.getVehicleRegistration())) {
            LoginActivity.start(holder.activity);
        } else {
            Bundle bundle = new Bundle();
            // The saved indexes must point inside the lists held in registrationData, or get
            // throws.
            if (holder.activity.binding.sbOperator.isChecked()) {
                bundle.putString("operatorId", ((UploadDocumentsAPIModel.Operator) holder.activity.registrationData.getOperatorList().get(holder.activity.operatorIndex)).getId());
            }
            if (holder.activity.hasOperationalAreas) {
                bundle.putString("operationalAreaId", ((UploadDocumentsAPIModel.OperationalArea) holder.activity.registrationData.getOperationalAreaList().get(holder.activity.operationalAreaIndex)).getCompanyId());
            }
            AddVehicleActivity.startWithBundle(holder.activity, loginModel.getUser().getId(), bundle);
        }
        holder.activity.finish();
    }
}
