/*
 * Click handler for a confirmation dialog on the drop-off screen: it closes the dialog it was
 * built with, then calls the activity's showTaxiFareDialog.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class DropOffConfirmDialogListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final Dialog dialog;

    DropOffConfirmDialogListener(BookingDropOffActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.showTaxiFareDialog();
    }
}
