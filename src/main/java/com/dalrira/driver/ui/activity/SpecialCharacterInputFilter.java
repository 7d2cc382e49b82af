/*
 * Input filter tied to the registration activity that drops any character found in a fixed set of
 * punctuation and symbols and keeps the rest. Android calls filter for each edit with the new text
 * range, and a non-null result replaces that range.
 */
package com.dalrira.driver.ui.activity;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class SpecialCharacterInputFilter implements InputFilter {
    /**
     * Each input char is looked up in this string on its own, so the order of the characters here
     * does not matter.
     */
    String forbiddenChars;
    final RegistrationActivity activity;

    SpecialCharacterInputFilter(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
        forbiddenChars = "`~!@#$%^&*()_-+={[}]|\\;:'\",<.>/?₹";
    }

    // Strips forbidden characters; returns null to accept the input unchanged
    @Override
    public CharSequence filter(CharSequence inputCharSequence, int inputStart, int inputEnd, Spanned destination, int destinationStart, int destinationEnd) {
        // Example: inserting "a@b" marks the input invalid and builds "ab", which is returned in
        // place of the typed text.
        StringBuilder stringBuilder = new StringBuilder(inputEnd - inputStart);
        boolean isValid = true;
        for (int index = inputStart; index < inputEnd; index = index + 1) {
            char c = inputCharSequence.charAt(index);
            if (forbiddenChars.contains(String.valueOf(c))) {
                isValid = false;
            } else {
                stringBuilder.append(c);
            }
        }
        if (isValid) {
            return null;
        }
        // For styled input, spans from the source range are copied onto the filtered text before
        // it is returned.
        if (inputCharSequence instanceof Spanned) {
            SpannableString sp = new SpannableString(stringBuilder);
            TextUtils.copySpansFrom((Spanned) inputCharSequence, inputStart, stringBuilder.length(), (Class) null, sp, 0);
            return sp;
        }
        return stringBuilder;
    }
}
