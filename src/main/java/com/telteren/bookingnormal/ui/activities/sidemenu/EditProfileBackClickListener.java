/*
 * Toolbar navigation handler that forwards a click to the EditProfileActivity's onBackPressed, so
 * the up arrow acts like the back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class EditProfileBackClickListener implements View.OnClickListener {

    final EditProfileActivity activity;

    EditProfileBackClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
