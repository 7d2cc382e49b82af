package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.util.Log;
import android.widget.Toast;

import com.telteren.core.utils.Logger;

/**
 * Handles the result of creating a card token. Both paths re-enable the submit button so the user
 * can try again.
 */
class StripeTokenCallback implements c.g.a.f_2 {

    final AddCardActivity activity;

    StripeTokenCallback(final AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.a.b.g_2 token) {
        activity.binding.submitButton.setEnabled(true);
        Logger.logDebug("Token created: " + token.a());
        // Progress stays visible here; the add-card request started by addCard decides when it is
        // hidden.
        activity.addCard(token.a());
    }

    @Override
    public void onError(Exception error) {
        activity.hideProgress();
        activity.binding.submitButton.setEnabled(true);
        Log.d("Stripe", error.getLocalizedMessage());
        // The error text is both logged and shown to the user.
        Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
