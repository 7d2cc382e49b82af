/*
 * Dialog button handler that leaves PoolNewRequestActivity. It closes the dialog, resets the
 * stored timer start to 0 and clears the request-active flag, then launches MainActivity and
 * finishes the screen.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestExitListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    NewRequestExitListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
