/*
 * Click handler that closes the dialog passed to its constructor, with no further action on the
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class DropOffDismissDialogListener2 implements View.OnClickListener
{
    final Dialog dialog;
    final BookingDropOffActivity activity;

    DropOffDismissDialogListener2(BookingDropOffActivity activity, Dialog dialog)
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
