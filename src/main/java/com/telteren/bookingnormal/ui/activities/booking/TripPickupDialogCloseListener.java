/*
 * Click handler that dismisses the activity's cancelDialog; that field must be set before any
 * click, because no dialog is passed in.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class TripPickupDialogCloseListener implements View.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupDialogCloseListener(BookingTripPickupActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.cancelDialog.dismiss();

    }
}
