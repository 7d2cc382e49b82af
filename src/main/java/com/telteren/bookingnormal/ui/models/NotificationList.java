/*
 * Holds one page of notifications as Gson reads it: the page's list and a last-page marker that
 * the list screen checks before asking for more. Each notification carries an id, a title, a text
 * and a send time. An entry can travel to the detail screen as a Serializable extra because both
 * the page and the entry implement Serializable.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of driver/notifications: the notifications and whether it is the last page.
 */
public class NotificationList implements Serializable {

    /**
     * "Y" on the last page.
     */
    @Expose
    @SerializedName("is_last")
    private String isLast;
    @Expose
    @SerializedName("Notification")
    private List<Notification> notifications = null;

    /**
     * A string, not a boolean, so callers compare it with "Y"; it is null when the key is missing.
     */
    public String getIsLast() {
        return isLast;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    /**
     * One notification; it is passed to the detail screen as a Serializable extra.
     */
    public class Notification implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("message")
        private String message;
        /**
         * Time the notification was sent, as a timestamp.
         */
        @Expose
        @SerializedName("date")
        private Long date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        /**
         * A boxed Long, so a notification without a date gives null, and callers must check for
         * that before unboxing it to format the time.
         */
        public Long getDate() {
            return date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setDate(Long date) {
            this.date = date;
        }
    }
}
