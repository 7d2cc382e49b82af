/*
 * Dialog button listener that dismisses the dialog and opens MainActivity from the drop-off
 * activity. It then finishes that activity, which removes it from the back stack.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class DropOffExitDialogListener implements DialogInterface.OnClickListener {
    final CorporateDropOffActivity activity;
    DropOffExitDialogListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
