package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Toolbar back button of the bank details screen; it behaves like the system back key.
 */
class EditBankDetailsBackListener implements View.OnClickListener {
    final EditBankDetailsActivity activity;

    EditBankDetailsBackListener(EditBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
