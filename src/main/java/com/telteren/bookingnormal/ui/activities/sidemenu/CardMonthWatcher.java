/*
 * Moves focus from the expiry-month field to the expiry-year field once the month holds two
 * characters, one step in the chain that walks focus through the card form.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.Editable;
import android.text.TextWatcher;

class CardMonthWatcher implements TextWatcher {

    final AddCardActivity activity;

    CardMonthWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads the field's own length, so only exactly two characters move focus and an
        // empty or one-character month leaves it in place.
        if (activity.binding.etExpiryMonth.length() == 2) {
            activity.binding.etExpiryYear.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
