/*
 * Dialog button handler that writes false under the preference key "ask_for_overlay" when pressed;
 * the dialog itself is not touched.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

class TripPickupOverlayDeniedListener implements DialogInterface.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupOverlayDeniedListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
