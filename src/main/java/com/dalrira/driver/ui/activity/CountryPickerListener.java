package com.dalrira.driver.ui.activity;

/**
 * Only the dial code is shown in the country name field. The country name itself is not used.
 */
class CountryPickerListener implements c.f.a.f_2 {
    final  LoginWithPhone phone;

    CountryPickerListener(final LoginWithPhone phone){
      this.phone = phone;
    }

    @Override
    public void a(final String countryName, final String countryCode, final String dialCode, final int flagResId) {
        phone.dialCode = dialCode;
        phone.flagResourceId = flagResId;
        phone.binding.flagImage.setImageResource(phone.flagResourceId);
        phone.binding.countryName.setText(dialCode);
        phone.countryPicker.dismiss();
    }
}
