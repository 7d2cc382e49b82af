/*
 * Handles the reply to a subscription request made from RenewSubscriptionListActivity. On success
 * it hides the progress and shows a cancelable dialog. The dialog's title is the renewal title
 * when activity.isRenew equals "Y" in any case, and the subscribe title otherwise. On failure it
 * hides the progress and shows the error message on the root layout.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AlertDialog;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RenewSubscriptionCallback implements ResponseCallback {

    final RenewSubscriptionListActivity activity;

    RenewSubscriptionCallback(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int requestId, JSONObject responseBody) {
        activity.hideProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Y".equalsIgnoreCase(
                activity.isRenew) ? StringIds.renew_subscription_success :
                StringIds.subscribe_success);
        builder.setMessage(StringIds.renew_subscription_msg);
        builder.setCancelable(true);
        builder.setPositiveButton(StringIds.str_Ok, new DismissDialogClickListener(this));
        // The dialog is cancelable, so this dismiss listener runs both after OK and after a
        // cancel.
        builder.setOnDismissListener(new PaymentDismissListener(this));
        builder.create().show();
    }

    @Override
    public void onFailure(int requestId, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, errorMessage);
    }
}
