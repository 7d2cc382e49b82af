package app.earnings;

import com.telteren.core.utils.AppUtils;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    RetryDialogListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openAppSettings(owner.activity);
    }
}
