/*
 * Hands a toolbar back-arrow tap on the issue list screen to the activity's normal back handling,
 * as the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class TripIssueListBackClickListener implements View.OnClickListener {

    final TripIssueListActivity activity;

    TripIssueListBackClickListener(TripIssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
