/*
 * Click handler that sends any tap on its view into the change-language screen's onBackPressed,
 * the same path the system back key takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ChangeLanguageBackClickListener implements View.OnClickListener {

    final ChangeLanguageActivity activity;

    ChangeLanguageBackClickListener(final ChangeLanguageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
