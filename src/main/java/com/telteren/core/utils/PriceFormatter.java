/*
 * Builds the display text of an amount, with the currency code and a space in front unless the
 * code is null or empty.
 */
package com.telteren.core.utils;

import java.util.Locale;

/**
 * Formats an amount after its currency, to whole units where the company rounds its fares
 * ("MYR 13") and to two decimals otherwise ("MYR 12.50"). A missing amount shows as zero.
 */
public class PriceFormatter {

    public static String format(boolean roundFare, Number amount, String currency) {
        double value = amount == null ? 0d : amount.doubleValue();
        String prefix = currency == null || currency.isEmpty() ? "" : currency + " ";
        if (roundFare) {
            // Math.round rounds halves upward, so 12.5 gives 13 and -2.5 gives -2; %,d adds
            // grouping commas, so 1234.4 gives "1,234".
            return prefix + String.format(Locale.ENGLISH, "%,d", Math.round(value));
        }
        // For example, 1234.567 gives "1,234.57"; Locale.ENGLISH keeps the point and the commas
        // whatever the device's language.
        return prefix + String.format(Locale.ENGLISH, "%,.2f", value);
    }
}
