/*
 * Stand-in for the country picker library's listener (mukesh CountryPicker, v1 API), which is not
 * served here; it stands in the package the app imports it from.
 */
package com.countrypicker.listeners;

/**
 * Told which country the user tapped in a {@link com.countrypicker.CountryPickerDialog}.
 */
public interface CountryPickerListener {

    /**
     * @param name     the country's English name
     * @param code     its ISO 3166 region code, e.g. "MY"
     * @param dialCode its dialling code with a plus, e.g. "+60"
     * @param flagDrawableResID the drawable of its flag
     */
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
