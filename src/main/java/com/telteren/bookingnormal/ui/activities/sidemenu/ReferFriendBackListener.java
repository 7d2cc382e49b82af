/*
 * Forwards every click on its view to the owning ReferFriendActivity's onBackPressed, so the view
 * acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ReferFriendBackListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferFriendBackListener(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
