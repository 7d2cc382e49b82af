/*
 * Forwards every click on its view to WalletActivity's onBackPressed, so the view acts like the
 * back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class WalletBackListener implements View.OnClickListener {
    final WalletActivity activity;

    WalletBackListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
