/*
 * Reads the company's currency code and symbol from the saved session; each is empty until the
 * session holds it, and PriceFormatter then shows no prefix.
 */
package com.telteren.core.utils;

/**
 * The company's currency as saved with the driver's session: its code ("company_currency"),
 * sent to the server and shown beside amounts, and its symbol ("company_currency_symbol").
 */
public class CurrencyUtils {

    public static String getCurrency(AppPrefs prefs) {
        return prefs.getString("company_currency", "");
    }

    public static String getCurrencySymbol(AppPrefs prefs) {
        return prefs.getString("company_currency_symbol", "");
    }
}
