/*
 * Click handler that closes the dialog it was given and does nothing else.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class DropOffDialogCloseListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final Dialog dialog;

    DropOffDialogCloseListener(BookingDropOffActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
