/*
 * Decides where to go once the subscription registration dialog closes. A user whose vehicle
 * registration is "N" goes to login; anyone else goes to adding a vehicle for the new user id. The
 * operator and operational area ids are copied from the subscription screen's params when present.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dalrira.driver.ui.models.LoginRegisterAPIModel;

class RegistrationDismissListener implements DialogInterface.OnDismissListener {
    final SubscriptionRegistrationCallback      owner;
    final LoginRegisterAPIModel model;

    RegistrationDismissListener(final SubscriptionRegistrationCallback owner, final LoginRegisterAPIModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if ("N".equalsIgnoreCase(model.getVehicleRegistration())) {
           LoginActivity.start(owner.activity);
        } else {
            final Bundle bundle = new Bundle();
            // The keys are renamed on the way: operator_id becomes operatorId and
            // operational_area_id becomes operationalAreaId; a missing key is simply left out of
            // the bundle.
            if (owner.activity.params.containsKey("operator_id")) {
                bundle.putString("operatorId", owner.activity.params.get("operator_id"));
            }
            if (owner.activity.params.containsKey("operational_area_id")) {
                bundle.putString("operationalAreaId", owner.activity.params.get("operational_area_id"));
            }
            AddVehicleActivity.startWithBundle(owner.activity, model.getUser().getId(), bundle);
        }
        // The subscription screen is finished on every path, telling the registration form that
        // the driver is registered so that it finishes too.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
