/*
 * Receives the outcome of Stripe card tokenisation for the add-card screen. A token id is passed
 * to AddCardActivity.addCard; an error hides progress and shows the error text in a toast. Both
 * paths re-enable the save button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.util.Log;
import android.widget.Toast;

import com.telteren.core.utils.Logger;

class StripeTokenCallback implements com.stripe.android.TokenCallback {

    final AddCardActivity activity;

    StripeTokenCallback(final AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.stripe.android.model.Token token) {
        // Unlike onError, this path does not hide progress, because the card request continues
        // from here.
        activity.binding.btnSave.setEnabled(true);
        Logger.debug("Token created: " + token.getId());
        activity.addCard(token.getId());
    }

    @Override
    public void onError(Exception error) {
        activity.hideProgress();
        activity.binding.btnSave.setEnabled(true);
        Log.d("Stripe", error.getLocalizedMessage());
        // The localized message is shown in a long toast, and the user can tap save again.
        Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
