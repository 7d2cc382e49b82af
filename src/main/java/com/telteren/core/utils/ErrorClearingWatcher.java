/*
 * Hides the error of one TextInputLayout as soon as its field's text changes, so a validation
 * message goes away once the user starts correcting the input.
 */
package com.telteren.core.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the error shown on a field's input layout as soon as the field's text changes.
 */
public class ErrorClearingWatcher implements TextWatcher {

    private final TextInputLayout layout;

    /**
     * The watcher is added to the field; its errors show on the layout.
     */
    public ErrorClearingWatcher(EditText field, TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Setting the error to null alone is not enough; disabling the error as well removes the
        // space it took under the field.
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
