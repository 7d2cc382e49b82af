/*
 * Holds the saved passengers Gson parses from the "Pessenger" key. It reuses
 * RouteDetailModel.Stop.User, so each entry carries the same fields and selection flag as a stop's
 * passengers.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShuttleSavedPassengerListAPI implements Serializable {
    @SerializedName("Pessenger")
    @Expose
    private ArrayList<RouteDetailModel.Stop.User> users;

    public ArrayList<RouteDetailModel.Stop.User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<RouteDetailModel.Stop.User> users) {
        this.users = users;
    }
}
