/*
 * Bottom-sheet state callback that shows the toolbar's map action only while the sheet is fully
 * expanded, and hides it in every other state. It reads the toolbar through the activity's binding
 * on each change, so that binding must be set before the sheet first changes state.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.ViewIds;

class BottomSheetMenuToggleCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ShuttleRouteStopsActivity activity;

    BottomSheetMenuToggleCallback(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            Menu menu = activity.binding.toolbarLayout.toolbar.getMenu();
            // The menu may not be inflated yet; in that case the state change is ignored.
            if (menu != null) {
                menu.findItem(ViewIds.actionMap).setVisible(true);
            }
        } else {
            Menu menu = activity.binding.toolbarLayout.toolbar.getMenu();
            if (menu != null) {
                menu.findItem(ViewIds.actionMap).setVisible(false);
            }
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
