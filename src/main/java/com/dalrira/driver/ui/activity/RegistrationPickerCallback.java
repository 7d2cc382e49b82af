/*
 * Applies the country chosen in the picker to the registration screen. The dial code is stored on
 * the activity and shown in its text field, the flag image is updated, and then the picker is
 * closed. The country name and code are not used.
 */
package com.dalrira.driver.ui.activity;

import com.countrypicker.listeners.CountryPickerListener;

class RegistrationPickerCallback implements CountryPickerListener {
    final RegistrationActivity activity;

    RegistrationPickerCallback(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        activity.dialCode = dialCode;
        activity.binding.tvCode.setText(dialCode);
        activity.binding.ivFlag.setImageResource(flagDrawableResID);
        activity.countryPicker.dismiss();
    }
}
