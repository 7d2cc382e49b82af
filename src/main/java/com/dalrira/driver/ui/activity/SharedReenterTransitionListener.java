/*
 * Transition listener attached to the phone login's reenter slide; only its end callback acts,
 * working on the LoginWithPhone activity's phone field through the binding.
 */
package com.dalrira.driver.ui.activity;

import android.transition.Transition;

/**
 * Reenter slide of the phone row when the driver comes back to the phone login: once the row is
 * in place the phone field takes input again.
 */
class SharedReenterTransitionListener implements Transition.TransitionListener {
    final LoginWithPhone phoneActivity;

    SharedReenterTransitionListener(LoginWithPhone phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Both steps wait until the slide has finished; they show the cursor and ask for focus so
        // the phone field takes typing again.
        phoneActivity.binding.etPhoneNo.setCursorVisible(true);
        phoneActivity.binding.etPhoneNo.requestFocus();
    }

    @Override
    public void onTransitionStart(Transition transition) {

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
