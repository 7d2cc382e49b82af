/*
 * Stand-in for the country picker library's dialog (mukesh CountryPicker, v1 API), which is not
 * served here.
 */
package com.countrypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.countrypicker.listeners.CountryPickerListener;

import java.util.List;

/**
 * A dialog that lists every country with its dialling code and tells the listener which one the
 * user taps. Shown with show(FragmentManager, tag); the listener decides when to dismiss it.
 */
public class CountryPickerDialog extends DialogFragment {

    private static final String ARG_TITLE = "dialogTitle";

    private CountryPickerListener listener;

    /** A picker whose dialog carries that title. */
    public static CountryPickerDialog newInstance(String dialogTitle) {
        CountryPickerDialog picker = new CountryPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Country> countries = Country.countries;
        CharSequence[] items = new CharSequence[countries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setItems(items, new CountryClickListener(countries))
                .create();
    }

    /** Hands the tapped country to the picker's listener. */
    private final class CountryClickListener implements DialogInterface.OnClickListener {
        private final List<Country> countries;

        CountryClickListener(List<Country> countries) {
            this.countries = countries;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Country country = countries.get(which);
            if (listener != null) {
                listener.onSelectCountry(country.getName(), country.getRegionCode(),
                        country.getDialCode(), country.getFlag());
            }
        }
    }
}
