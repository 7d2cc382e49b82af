/*
 * Click handler that hides the soft keyboard when a view in the chat window has focus, then runs
 * the chat screen's back navigation.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChatHideKeyboardClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatHideKeyboardClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both checks are needed because the keyboard call takes the focused view's window token;
        // with no focused view the hide step is skipped.
        if (activity.getWindow() != null && activity.getWindow().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }

        // Back navigation runs whether or not the keyboard was hidden.
        activity.onBackPressed();
    }
}
