/*
 * Click handler that sends any tap on its view into the ratings screen's onBackPressed, the same
 * path the system back key takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RatingsBackClickListener implements android.view.View.OnClickListener {

    final RatingsActivity activity;

    RatingsBackClickListener(final RatingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
