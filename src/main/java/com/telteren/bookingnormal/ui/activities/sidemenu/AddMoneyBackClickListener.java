/*
 * Click handler that sends any tap on its view into the add-money screen's onBackPressed, as the
 * system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class AddMoneyBackClickListener implements View.OnClickListener {

    final AddMoneyActivity activity;

    AddMoneyBackClickListener(final AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
