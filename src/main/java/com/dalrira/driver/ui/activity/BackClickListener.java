/*
 * Click listener that sends every click to the held SetNewPasswordActivity's onBackPressed, so its
 * view acts as a back button.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SetNewPasswordActivity activity;

    BackClickListener(SetNewPasswordActivity setNewPasswordActivity) {
        this.activity = setNewPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
