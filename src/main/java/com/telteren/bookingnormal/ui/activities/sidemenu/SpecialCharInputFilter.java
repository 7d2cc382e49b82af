/*
 * InputFilter for an EditProfileActivity field that strips every character listed in specialChars,
 * a fixed set of punctuation, symbols and the space, from each edit.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class SpecialCharInputFilter implements InputFilter {

    final EditProfileActivity activity;
    String specialChars;

    SpecialCharInputFilter(EditProfileActivity activity) {
        this.activity = activity;
        specialChars = "`~!@#$%^&*()_-+={[}]|\\;:'\",<.>/?\u20b9 ";
    }

    // Drops special characters; returns null to accept the input unchanged when none were found
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: typing "ab#c" builds "abc" and returns it in place of the input, while typing
        // "abc" returns null, which tells Android to keep the text as typed. For styled input,
        // spans are copied from the source onto the filtered result.
        StringBuilder builder = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (specialChars.contains(String.valueOf(c))) {
                keepOriginal = false;
            } else {
                builder.append(c);
            }
        }
        if (keepOriginal) {
            return null;
        } else {
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(builder);
                TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, sp, 0);
                return sp;
            } else {
                return builder;
            }
        }
    }

}
