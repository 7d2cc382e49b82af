/*
 * The OK button of the subscription registration dialog. Closing the dialog is its only action,
 * and that dismissal is what starts RegistrationDismissListener's navigation.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationDialogDismissListener implements DialogInterface.OnClickListener {
    final SubscriptionRegistrationCallback      owner;

    RegistrationDialogDismissListener(final SubscriptionRegistrationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
