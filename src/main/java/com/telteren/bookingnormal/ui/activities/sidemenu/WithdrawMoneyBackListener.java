/*
 * Keeps the withdraw activity it was built with and sends each toolbar navigation click into that
 * activity's back handling, so the arrow and the back key leave the screen the same way.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Toolbar back button of the withdraw screen; it behaves like the system back key.
 */
class WithdrawMoneyBackListener implements View.OnClickListener {
    final WithdrawMoneyActivity activity;

    WithdrawMoneyBackListener(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
