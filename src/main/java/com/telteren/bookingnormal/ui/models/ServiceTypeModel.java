/*
 * Wraps the list of service types that Gson parses from the "Servicetype" key, each with an id, a
 * title and two flags. Unlike the other models here it does not implement Serializable, so Java
 * serialization of it fails with NotSerializableException.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTypeModel {

    @SerializedName("Servicetype")
    @Expose
    private List<Servicetype> servicetype = null;

    public List<Servicetype> getServicetype() {
        return servicetype;
    }

    public void setServicetype(List<Servicetype> servicetype) {
        this.servicetype = servicetype;
    }

    public class Servicetype {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * is_default and is_selected are kept as strings, so callers compare the text rather than
         * test a boolean; null means the key was absent.
         */
        @SerializedName("is_default")
        @Expose
        private String isDefault;
        @SerializedName("is_selected")
        @Expose
        private String isSelected;

        public String getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getTitle() {
            return title;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }



}
