/*
 * Dialog button handler that closes the chat screen and returns the user to the main screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ChatExitDialogListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatExitDialogListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The main screen is launched from the chat activity first, and then the chat finishes so
        // it leaves the back stack.
        MainActivity.launch(activity);
        activity.finish();
    }
}
