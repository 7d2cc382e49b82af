/*
 * Bottom-sheet option that closes the sheet and passes its two stored strings, unchanged and in
 * the same order, to the activity's openWazeNavigation.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DropOffSheetPrimaryListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final BottomSheetDialog sheet;
    /**
     * Both strings are fixed when the listener is built, so every click passes the same pair.
     */
    final String value;
    final String extra;

    DropOffSheetPrimaryListener(BookingDropOffActivity activity, BottomSheetDialog sheet, String value, String extra)
    {
        this.activity = activity;
        this.sheet = sheet;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void onClick(View v)
    {
        sheet.dismiss();
        activity.openWazeNavigation(value, extra);

    }
}
