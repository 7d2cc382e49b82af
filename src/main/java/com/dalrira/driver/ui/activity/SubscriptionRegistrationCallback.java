/*
 * Handles the reply when registering from the subscription screen. It shows a register dialog with
 * an OK button, and on any dismissal RegistrationDismissListener picks the next screen using the
 * model parsed here. A failure shows the server message.
 */
package com.dalrira.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class SubscriptionRegistrationCallback implements ResponseCallback {
    final SelectSubscriptionListActivity activity;

    SubscriptionRegistrationCallback(final SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        activity.hideProgress();
        // The model isn't read here; the dismiss listener uses it to choose between login and
        // adding a vehicle.
        final LoginRegisterAPIModel model = new com.google.gson.GsonBuilder().create().fromJson(response.toString(), LoginRegisterAPIModel.class);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(R.string.register_msg);
        // Because the dialog is cancelable, a back press or an outside tap also dismisses it and
        // triggers the same navigation.
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new RegistrationDialogDismissListener(this));
        builder.setOnDismissListener(new RegistrationDismissListener(this, model));
        builder.create().show();
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
