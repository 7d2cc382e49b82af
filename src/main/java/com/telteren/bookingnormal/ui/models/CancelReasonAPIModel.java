/*
 * Holds the cancel reasons that Gson reads from the server's JSON. Each reason has an id and a
 * title from the response, plus a checked flag that the list flips as the driver taps. The outer
 * object only carries the list. The pickup screens read getReason(), show each title and send the
 * id of the reason whose flag is true.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of driver/cancelreason: the reasons a driver may pick when cancelling a trip. The
 * pickup screens show them as a check list and send the checked reason's id as
 * reason_for_cancel.
 */
public class CancelReasonAPIModel implements Serializable {

    /**
     * Null when the Reason key is missing, so callers get null rather than an empty list.
     */
    @Expose
    @SerializedName("Reason")
    private List<Reason> reason = null;

    public List<Reason> getReason() {
        return reason;
    }

    public void setReason(List<Reason> reason) {
        this.reason = reason;
    }

    /**
     * One cancel reason. The checked flag is only the list's selection state and is not part of
     * the response.
     */
    public class Reason implements Serializable {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("title")
        private String title;

        /**
         * Java's default leaves every reason unchecked until setChecked(true) is called.
         * Unchecking the other reasons is left to the caller.
         */
        private boolean isChecked;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
