/*
 * Moves focus from the expiry-year field to the CVV field once the year holds exactly four
 * characters, the last hop in the focus chain started by the number, name and month watchers.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.Editable;
import android.text.TextWatcher;

class CardYearWatcher implements TextWatcher {

    final AddCardActivity activity;

    CardYearWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.binding.etExpiryYear.length() == 4) {
            activity.binding.etCvv.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
