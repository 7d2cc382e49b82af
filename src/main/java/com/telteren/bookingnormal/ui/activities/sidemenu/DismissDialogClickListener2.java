/*
 * Click listener that closes the RewardPointsActivity's redeem dialog when the view it is attached
 * to is tapped.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final RewardPointsActivity activity;

    DismissDialogClickListener2(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    activity.redeemDialog.dismiss();
    }
}
