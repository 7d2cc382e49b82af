/*
 * Ends the OTP screen with RESULT_OK and returns the activity's mobileNumber under the
 * "mobileNumber" extra. Unlike a successful verification, it adds no isPhoneVerified extra.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OtpDoneClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;

    OtpDoneClickListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent();
        mIntent.putExtra("mobileNumber", activity.mobileNumber);
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.finish();
    }
}
