/*
 * Sends a view click to the password login screen's onBackPressed, so that view acts like the back
 * key.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginPhoneWithPasswordActivity activity;

    LoginBackClickListener(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
