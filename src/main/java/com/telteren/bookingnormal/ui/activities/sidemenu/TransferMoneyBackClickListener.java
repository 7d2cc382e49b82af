package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Back arrow on the transfer-money screen; behaves like the system back action.
 */
class TransferMoneyBackClickListener implements View.OnClickListener {

    final TransferMoneyActivity activity;

    TransferMoneyBackClickListener(final TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
