/*
 * Checks the amount typed in the redeem dialog. Empty input shows the validation_points message.
 * An all-digit value above zero and no larger than activity.pageNumber closes the dialog and
 * passes the trimmed text to redeemPoints. Input such as "0", "-5" or "1.5" gets the
 * invalid-points message; "-5" and "1.5" fail isDigitsOnly.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

class RedeemPointsClickListener implements View.OnClickListener {
    final RewardPointsActivity activity;

    RedeemPointsClickListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (TextUtils.isEmpty(activity.redeemDialogBinding.inputField.getText().toString().trim())) {

            activity.messageHelper.showMessage(activity.getString(StringIds.validation_points));

        }
        else if (TextUtils.isDigitsOnly(activity.redeemDialogBinding.inputField.getText().toString().trim()) &&
                Integer.parseInt(activity.redeemDialogBinding.inputField.getText().toString().trim()) > 0) {

            // The upper limit is read from activity.pageNumber at the moment of the click.
            if (Integer.parseInt(activity.redeemDialogBinding.inputField.getText().toString().trim()) > activity.pageNumber) {

                activity.messageHelper.showMessage(activity.getString(StringIds.validation_invalid_redeem_points));

            } else {
                activity.redeemDialog.dismiss();
                activity.redeemPoints(activity.redeemDialogBinding.inputField.getText().toString().trim());
            }
        }
        else {

            activity.messageHelper.showMessage(activity.getString(StringIds.validation_invalid_points));

        }
    }
}
