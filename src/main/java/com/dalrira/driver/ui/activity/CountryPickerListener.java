/*
 * Applies a country picked in the picker to the phone login screen: it stores the dial code and
 * flag, shows both in the flag icon and code label, then closes the picker.
 */
package com.dalrira.driver.ui.activity;

class CountryPickerListener implements com.countrypicker.listeners.CountryPickerListener {
    final  LoginWithPhone phone;

    CountryPickerListener(final LoginWithPhone phone){
      this.phone = phone;
    }

    @Override
    public void onSelectCountry(final String countryName, final String countryCode, final String dialCode, final int flagResId) {
        phone.dialCode = dialCode;
        phone.flagResourceId = flagResId;
        phone.binding.ivFlag.setImageResource(phone.flagResourceId);
        phone.binding.tvCode.setText(dialCode);
        phone.countryPicker.dismiss();
    }
}
