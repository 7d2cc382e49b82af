/*
 * Forwards every click on its view to the owning ChangePasswordActivity's onBackPressed, so the
 * view acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
