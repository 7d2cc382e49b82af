/*
 * Forwards a tap on the OTP screen's back control to the activity's onBackPressed, so the tap acts
 * like the system back key.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class OtpBackClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;

    OtpBackClickListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
