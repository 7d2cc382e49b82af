/*
 * Loads the language list for the change-language screen and decides which entry starts selected.
 * On success, the parsed master data is stored on the activity, the first language is the default,
 * and a stored language id other than "1" moves the selection to the matching entry. On failure, a
 * single English entry with id "1" is built so the list is never left empty.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.MasterDataModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONObject;

import app.StringIds;

class MasterDataCallback implements ResponseCallback {

    final ChangeLanguageActivity activity;

    MasterDataCallback(final ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        Gson gson = new GsonBuilder().create();
        activity.masterData = gson.fromJson(jsonObject.toString(), MasterDataModel.class);
        // The first entry is the default, and it is kept whenever no other entry matches below.
        activity.selectedLanguage = activity.masterData.getLanguage().get(0);
        // A missing "language_id" preference counts as "1", so a fresh install keeps the first
        // entry.
        String id = activity.preferences.getString("language_id", "1");
        // Any stored id other than "1" selects the entry with that id, if there is one.
        if (!"1".equalsIgnoreCase(id)) {
            // The loop only runs when there are at least two entries. For example, with stored id
            // "3" and entries whose ids are "1" and "3", i = 1 matches and that entry becomes
            // selected.
            if (activity.masterData != null && activity.masterData.getLanguage().size() > 1) {
                for (int i = 0; i < activity.masterData.getLanguage().size(); i++) {
                    if (id.equalsIgnoreCase(activity.masterData.getLanguage().get(i).getId())) {
                        // The adapter's selected position is set before the list is handed to it,
                        // so the highlighted row and selectedLanguage match.
                        activity.adapter.setSelectedPosition(i);
                        activity.selectedLanguage = activity.masterData.getLanguage().get(i);
                        break;
                    }
                }
            }
        }

        // The list is handed to the adapter whether or not a stored id matched.
        activity.adapter.addLanguages(activity.masterData.getLanguage());
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        // A fresh model replaces any earlier data, so the fallback list holds only the one English
        // entry.
        activity.masterData = new MasterDataModel();
        ArrayList<MasterDataModel.Language> languages = new ArrayList<>();
        // Language is an inner class of MasterDataModel, so it is created through the model
        // instance.
        MasterDataModel.Language language = activity.masterData.new Language();
        language.setId("1");
        language.setName(activity.getString(StringIds.english));
        languages.add(language);
        activity.masterData.setLanguage(languages);
        activity.adapter.addLanguages(activity.masterData.getLanguage());
        // selectedLanguage points at the fallback entry, so the screen always has a choice even
        // after a failed load.
        activity.selectedLanguage = activity.masterData.getLanguage().get(0);
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
