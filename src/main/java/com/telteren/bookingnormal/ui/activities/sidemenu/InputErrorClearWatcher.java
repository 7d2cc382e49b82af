/*
 * Clears the error on a text input layout as soon as its text changes, so a validation message on
 * the transfer screen goes away once the user edits that field.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

class InputErrorClearWatcher implements TextWatcher {

    final TextInputLayout layout;
    final TransferMoneyActivity activity;

    InputErrorClearWatcher(TransferMoneyActivity activity, TextInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Setting null removes the error text, and this runs on every change, deletions included.
        layout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
