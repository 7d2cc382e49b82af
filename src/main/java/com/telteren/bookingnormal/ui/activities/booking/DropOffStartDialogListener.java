/*
 * Dialog button that closes its dialog and then calls the activity's
 * checkLocationBeforeCompletion.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class DropOffStartDialogListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final Dialog dialog;

    DropOffStartDialogListener(BookingDropOffActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.checkLocationBeforeCompletion();
    }
}
