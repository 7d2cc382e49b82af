/*
 * Shows the operator input layout while the switch is on and hides it with GONE when off, so the
 * hidden field takes no layout space.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

import com.suke.widget.SwitchButton;

class RegistrationSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final RegistrationActivity activity;

    RegistrationSwitchListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.binding.tilOperator.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
