/*
 * Countdown for the OTP screen's resend control. Each tick writes the remaining time into the
 * timer text, and when it ends the timer text is hidden and the resend link shown again. The
 * caller supplies the duration and tick interval.
 */
package com.dalrira.driver.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.dalrira.driver.R;

import java.text.MessageFormat;
import java.util.Locale;

class ResendCountDownTimer extends CountDownTimer {

    final OtpVerificationActivity activity;

    ResendCountDownTimer(OtpVerificationActivity activity, long duration, long interval) {
        super(duration, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the partial second; for example 125400 ms gives 125 s, shown as
        // 02:05.
        long seconds = millisUntilFinished / 1000;
        // Locale.ENGLISH keeps the two-digit minutes and seconds in ASCII digits whatever the
        // device locale. MessageFormat joins the prefix, a space and the time.
        activity.binding.tvTimer.setText(MessageFormat.format("{0}{1}{2}", activity.getString(R.string.resend_in), activity.getString(R.string.space), String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)));
    }

    @Override
    public void onFinish() {
        activity.binding.tvTimer.setVisibility(View.GONE);
        activity.binding.tvResend.setVisibility(View.VISIBLE);
    }
}
