/*
 * Forwards a tap on the OTP screen's confirm button to the activity's validateAndVerify, which
 * performs the checks and the request.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class OtpConfirmClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;

    OtpConfirmClickListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAndVerify();
    }
}
