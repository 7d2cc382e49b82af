package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * Any button of this dialog closes the request, whichever one was pressed.
 */
class NewRequestDialogClickListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestDialogClickListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeRequest();
    }
}
