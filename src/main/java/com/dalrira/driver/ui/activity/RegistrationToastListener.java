/*
 * Handles registration validation errors by showing a short toast of failedView.toString(), not
 * the field name or the rule, so the text shown depends on that object's toString.
 */
package com.dalrira.driver.ui.activity;

import android.widget.Toast;

import app.shared.resources.validation.ValidationErrorListener;
import app.shared.resources.validation.ValidationRule;

class RegistrationToastListener implements ValidationErrorListener {
    final RegistrationActivity activity;

    RegistrationToastListener(final RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationError(final CharSequence fieldName, final ValidationRule failedRule, final Object failedView) {
        Toast.makeText(activity, failedView.toString(), Toast.LENGTH_SHORT).show();
    }
}
