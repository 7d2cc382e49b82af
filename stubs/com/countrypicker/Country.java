/*
 * Stand-in for the country picker library's Country (mukesh CountryPicker, v1 API), which is not
 * served here. The countries, their dialling codes and flags come from the served ccp library
 * (com.hbb20), which carries the same list.
 */
package com.countrypicker;

import com.hbb20.CCPCountry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A country with its dialling code and flag, and the list of all countries.
 */
public class Country {

    /** Every country, in the order of ccp's English list (by region code). */
    public static final List<Country> countries = load();

    private final String name;
    private final String regionCode;
    private final String dialCode;
    private final int flag;

    private Country(String name, String regionCode, String dialCode, int flag) {
        this.name = name;
        this.regionCode = regionCode;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    /** The country of that English name (any case), or null when there is none. */
    public static Country getCountryByName(String countryName) {
        for (Country country : countries) {
            if (country.name.equalsIgnoreCase(countryName)) {
                return country;
            }
        }
        return null;
    }

    /** The English name, e.g. "Malaysia". */
    public String getName() {
        return name;
    }

    /** The dialling code with a plus, e.g. "+60". */
    public String getDialCode() {
        return dialCode;
    }

    /** The ISO 3166 region code in capitals, e.g. "MY". */
    public String getRegionCode() {
        return regionCode;
    }

    /** The drawable of the flag. */
    public int getFlag() {
        return flag;
    }

    private static List<Country> load() {
        List<Country> list = new ArrayList<>();
        for (CCPCountry c : CCPCountry.getLibraryMasterCountriesEnglish()) {
            list.add(new Country(c.getName(), c.getNameCode().toUpperCase(Locale.ROOT),
                    "+" + c.getPhoneCode(), c.getFlagID()));
        }
        return Collections.unmodifiableList(list);
    }
}
