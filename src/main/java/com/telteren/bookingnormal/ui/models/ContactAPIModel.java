/*
 * Wraps the driver's emergency contacts as Gson reads them. The outer object only holds the
 * Contact list, and each entry carries an id, a name and a number; the id is what a delete request
 * sends back.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of user/getcontact: the driver's emergency contacts.
 */
public class ContactAPIModel implements Serializable {

    /**
     * Starts as an empty list, so a response without the key reads as "no contacts".
     */
    @Expose
    @SerializedName("Contact")
    private List<ContactModel> contact = new ArrayList<>();

    /**
     * Returns the list object itself, so any change a caller makes to it changes this response
     * too.
     */
    public List<ContactModel> getContact() {
        return contact;
    }

    public void setContact(List<ContactModel> contact) {
        this.contact = contact;
    }

    /**
     * One emergency contact; its id is what user/deletecontact takes as contact_id.
     */
    public class ContactModel implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("contact_no")
        private String contactNo;

        /**
         * Kept as a string, so it goes back as contact_id without any number conversion.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }
    }
}
