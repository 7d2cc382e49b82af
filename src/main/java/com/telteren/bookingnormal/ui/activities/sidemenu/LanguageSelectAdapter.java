/*
 * Adapter subclass that records the tapped language in ChangeLanguageActivity.selectedLanguage. It
 * only stores the choice; nothing in this class applies or saves it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.MasterDataModel;

import java.util.ArrayList;

import app.ui.adapter.LanguageAdapter;

class LanguageSelectAdapter extends LanguageAdapter {

    final ChangeLanguageActivity activity;

    LanguageSelectAdapter(final ChangeLanguageActivity activity, final ArrayList<MasterDataModel.Language> languages, final int itemLayout) {
        super(languages, itemLayout);
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(final MasterDataModel.Language language) {
        // A later tap overwrites the earlier choice, so only the most recent tap is kept.
        activity.selectedLanguage = language;
    }
}
