/*
 * Transition listener attached to the phone login's exit slide; of its callbacks, only the start
 * does anything. It keeps the LoginWithPhone activity so it can reach the phone field's window
 * token through the binding and hide the keyboard as the slide begins.
 */
package com.dalrira.driver.ui.activity;

import android.content.Context;
import android.transition.Transition;
import android.view.inputmethod.InputMethodManager;

/**
 * Exit slide of the phone row when the login moves on to the next screen: the keyboard is hidden
 * so it does not cover the sliding row.
 */
class SharedExitTransitionListener implements Transition.TransitionListener {
    final LoginWithPhone phoneActivity;

    SharedExitTransitionListener(LoginWithPhone phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        InputMethodManager inputMethodManager = (InputMethodManager) phoneActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may give null, and then the keyboard is left as it is.
        if (inputMethodManager != null) {
            // The phone field's window token names the window whose keyboard is hidden; flag 0
            // hides it however it was opened.
            inputMethodManager.hideSoftInputFromWindow(phoneActivity.binding.etPhoneNo.getWindowToken(), 0);
        }
    }

    /**
     * The end, cancel, pause and resume callbacks have nothing to do.
     */
    @Override
    public void onTransitionEnd(Transition transition) {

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
