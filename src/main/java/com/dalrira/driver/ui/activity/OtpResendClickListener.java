/*
 * Resend tap handler that issues the request through the activity's changePhoneNumber, passing the
 * unchanged dial code and mobile number already held by the activity.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

class OtpResendClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;

    OtpResendClickListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changePhoneNumber(activity.dialCode, activity.mobileNumber);
    }
}
