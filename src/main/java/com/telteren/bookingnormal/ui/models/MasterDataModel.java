/*
 * Holds the master data that Gson reads from the server, of which only the Language list is
 * modelled; the language screen lists each entry's name and keeps its id.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Master data of the app; the language screen reads the languages the driver may choose.
 */
public class MasterDataModel implements Serializable {

    /**
     * Null, not empty, when the response has no Language key, so readers must check before
     * looping.
     */
    @Expose
    @SerializedName("Language")
    private List<Language> language = null;

    public List<Language> getLanguage() {
        return language;
    }

    public void setLanguage(List<Language> language) {
        this.language = language;
    }

    /**
     * One language; its id is stored as language_id ("1" is the default, English).
     */
    public class Language implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * A string like the stored language_id, so it can be compared or saved as it is.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
