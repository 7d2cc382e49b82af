/*
 * Transition listener for the shared-element return of LoginWithPhone; only the start callback
 * does anything. As the screen returns it hides the soft keyboard, empties the moving label back
 * to its hint, hides the flag, code and phone field, and slides the back icon away.
 */
package com.dalrira.driver.ui.activity;

import android.transition.Transition;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.dalrira.driver.R;

class SharedReturnTransitionListener implements Transition.TransitionListener {
    final LoginWithPhone phoneActivity;

    SharedReturnTransitionListener(LoginWithPhone phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

    @Override
    public void onTransitionStart(Transition transition) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.phoneActivity
                .getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(phoneActivity.binding.etPhoneNo.getWindowToken(), 0);
        }
        // Clearing the text lets the phone hint show in its place.
        phoneActivity.binding.tvMoving.setText(null);
        phoneActivity.binding.tvMoving.setHint(phoneActivity.getString(R.string.phone_hint));
        phoneActivity.binding.ivFlag.setImageAlpha(0);
        phoneActivity.binding.tvCode.setAlpha(0.0f);
        // GONE removes the field from the layout, and its cursor and background are dropped as
        // well.
        phoneActivity.binding.etPhoneNo.setVisibility(View.GONE);
        phoneActivity.binding.etPhoneNo.setCursorVisible(false);
        phoneActivity.binding.etPhoneNo.setBackground(null);
        Animation anim_fade_out = AnimationUtils.loadAnimation(phoneActivity, R.anim.slide_left);
        phoneActivity.binding.ivBack.startAnimation(anim_fade_out);
    }
}
