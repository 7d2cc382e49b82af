/*
 * Carries one trip chat message between the socket's JSON payload, the local message table and the
 * chat list. Gson fills the sender, receiver, trip, text and timestamp from the payload keys. The
 * sender flag is set by the code that builds the message and decides which side of the list it
 * goes on.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chat message of a trip, as the chat screen shows it: read from TABLE_2, typed by the driver
 * or received over the socket. The names are the keys of the socket's chat payload.
 */
public class ChatMessage implements Serializable {

    @Expose
    @SerializedName("from_id")
    private String fromId;
    @Expose
    @SerializedName("to_id")
    private String toId;
    @Expose
    @SerializedName("trip_id")
    private String tripID;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Time of the message in milliseconds.
     */
    @Expose
    @SerializedName("timestamp")
    private long date;
    /**
     * True when this device's driver wrote the message; the list shows it on the sender side.
     */
    private boolean sender;

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getTripID() {
        return tripID;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Being a primitive long, a payload without a timestamp gives 0, not null.
     */
    public long getDate() {
        return date;
    }

    public boolean isSender() {
        return sender;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Never read from JSON, so whoever builds the message must set it: true for messages typed on
     * this device, false for received ones.
     */
    public void setSender(boolean sender) {
        this.sender = sender;
    }
}
