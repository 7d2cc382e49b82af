/*
 * Holds a rider's id, name, email and phone as Gson reads them from a ride request's User object.
 * It is also filled by copying an upcoming ride's user, so the trip screens can use one type for
 * both.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A rider of a trip: the "User" object of a ride request, also made from an upcoming ride's user
 * (UpcomingAPIModel.Upcomming.User.clone()).
 */
public class Passenger implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Kept as the server sends it; unlike the driver's session in AppPrefs, this model has no
     * separate dial code field.
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
