/*
 * Dismisses the bottom sheet, then passes the two strings captured at construction, unchanged and
 * in the same order, to the pickup activity's openWazeNavigation.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetPrimaryClickListener implements View.OnClickListener {
    final PoolTripPickupActivity activity;
    final BottomSheetDialog dialog;
    final String first;
    final String second;

    BottomSheetPrimaryClickListener(PoolTripPickupActivity activity, BottomSheetDialog dialog, String first, String second) {
        this.activity = activity;
        this.dialog = dialog;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openWazeNavigation(first, second);
    }
}
