/*
 * Moves focus from the card-holder field to the expiry-month field once the name reaches exactly
 * 20 characters.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.Editable;
import android.text.TextWatcher;

class CardNameWatcher implements TextWatcher {

    final AddCardActivity activity;

    CardNameWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shorter names never trigger the move, so the user changes fields by hand.
        if (activity.binding.etCardHolder.length() == 20) {
            activity.binding.etExpiryMonth.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
