/*
 * Click handler that sends any tap on its view into the add-card screen's onBackPressed, the same
 * path the system back key takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class AddCardBackClickListener implements View.OnClickListener {

    final AddCardActivity activity;

    AddCardBackClickListener(final AddCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
