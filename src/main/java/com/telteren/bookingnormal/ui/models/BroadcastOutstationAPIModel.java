package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the outstation broadcast rides list: the open outstation rides offered to all
 * drivers, each with its ride and rider. The list callback reads the "History" array of one
 * page into List<Upcomming>.
 */
public class BroadcastOutstationAPIModel implements Serializable {

    @Expose
    @SerializedName("History")
    private List<Upcomming> history = null;

    public List<Upcomming> getHistory() {
        return history;
    }

    public void setHistory(List<Upcomming> history) {
        this.history = history;
    }

    /**
     * One open ride; the spelling "Upcomming" follows UpcomingAPIModel, whose entries have the
     * same shape.
     */
    public class Upcomming implements Serializable {

        @Expose
        @SerializedName("Ride")
        private Ride ride;
        @Expose
        @SerializedName("User")
        private User user;

        public Ride getRide() {
            return ride;
        }

        public User getUser() {
            return user;
        }

        public void setRide(Ride ride) {
            this.ride = ride;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * The rider who booked the ride.
         */
        public class User implements Serializable {

            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("first_name")
            private String firstName;
            @Expose
            @SerializedName("last_name")
            private String lastName;

            public String getId() {
                return id;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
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
        }
    }
}
