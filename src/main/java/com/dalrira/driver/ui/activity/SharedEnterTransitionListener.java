/*
 * Transition listener for the shared-element enter of LoginWithPhone. The back icon is invisible
 * while the transition runs, and when it ends the icon is shown again with a slide animation.
 * Pause, resume and cancel do nothing.
 */
package com.dalrira.driver.ui.activity;

import android.transition.Transition;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalrira.driver.R;

class SharedEnterTransitionListener implements Transition.TransitionListener {
    final LoginWithPhone phoneActivity;

    SharedEnterTransitionListener(LoginWithPhone phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Restores full alpha first, because onTransitionStart set it to 0.
        phoneActivity.binding.ivBack.setImageAlpha(255);
        Animation animFadeIn = AnimationUtils.loadAnimation(phoneActivity, R.anim.slide_right);
        phoneActivity.binding.ivBack.startAnimation(animFadeIn);
    }

    @Override
    public void onTransitionStart(Transition transition) {
        phoneActivity.binding.ivBack.setImageAlpha(0);
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

}
