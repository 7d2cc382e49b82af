/*
 * Routes a view click to the activity's onBackPressed, so that control behaves exactly like the
 * system back action.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class RegistrationBackClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    RegistrationBackClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
