/*
 * Click handler that starts card submission by passing the tapped view to
 * AddCardActivity.submitCard; it holds no logic of its own.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class AddCardSubmitListener implements View.OnClickListener {

    final AddCardActivity activity;

    AddCardSubmitListener(final AddCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.submitCard(v);
    }
}
