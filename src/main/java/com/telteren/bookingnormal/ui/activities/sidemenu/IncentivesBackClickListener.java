/*
 * Hands a toolbar back-arrow tap on the incentives screen to the activity's normal back handling,
 * as the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class IncentivesBackClickListener implements View.OnClickListener {

    final IncentivesActivity activity;

    IncentivesBackClickListener(IncentivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
