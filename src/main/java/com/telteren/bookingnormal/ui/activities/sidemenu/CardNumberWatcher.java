/*
 * Shows the card brand logo for the number being typed and moves focus to the holder field when
 * the number is long enough. The activity supplies parallel arrays, cardPatterns and cardLogos,
 * where the logo at index i belongs to pattern i.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberWatcher implements TextWatcher {

    final AddCardActivity activity;

    CardNumberWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // From two characters on, only the first two are tested against each pattern, and when
        // several match the last matching index wins because each match overwrites the image.
        if (str.length() >= 2) {
            for (int i = 0; i < activity.cardPatterns.length; i++) {
                if (str.substring(0, 2).matches(activity.cardPatterns[i])) {
                    activity.binding.ivCardType.setImageResource(activity.cardLogos[i]);
                }
            }
        }

        // A number of 19 characters moves focus on to the card-holder field.
        if (str.length() == 19) {
            activity.binding.etCardHolder.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // After every edit the whole number is matched again, and an empty field clears the logo,
        // while text matching no pattern keeps the logo set earlier.
        if (!activity.binding.etCardNumber.getText().toString().equalsIgnoreCase("")) {
            for (int i = 0; i < activity.cardPatterns.length; i++) {
                if (activity.binding.etCardNumber.getText().toString()
                        .matches(activity.cardPatterns[i])) {
                    activity.binding.ivCardType.setImageResource(activity.cardLogos[i]);
                }
            }
        } else {
            activity.binding.ivCardType.setImageBitmap(null);
        }
    }
}
