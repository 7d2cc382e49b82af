package com.telteren.bookingnormal.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Response model for an incoming trip request; several Trip getters substitute defaults when the
 * key is missing, so callers never see null from those getters.
 */
public class NewRequestModel implements Serializable {
    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("Trip")
    private Trip trip;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    /**
     * Non-static inner class; serializing a Trip also writes the enclosing NewRequestModel.
     */
    public class Trip implements Serializable {
        @a_2
        @c_2("arriving_radius")
        private Double arriving_radius;

        @a_2
        @c_2("current_latitude")
        private Double currentLatitude;

        @a_2
        @c_2("current_longitude")
        private Double currentLongitude;

        @a_2
        @c_2("distance")
        private Double distance;

        @a_2
        @c_2("driver_id")
        private String driverId;

        /**
         * Pickup and dropoff coordinates arrive as strings, unlike currentLatitude and
         * currentLongitude, so they must be parsed before any arithmetic.
         */
        @a_2
        @c_2("dropoff_latitude")
        private String dropoffLatitude;

        @a_2
        @c_2("dropoff_location")
        private String dropoffLocation;

        @a_2
        @c_2("dropoff_longitude")
        private String dropoffLongitude;

        @a_2
        @c_2("duration")
        private Long duration;

        /**
         * The JSON key is est_fare, not fare; the field name differs from the key.
         */
        @a_2
        @c_2("est_fare")
        private Double fare;

        @a_2
        @c_2("is_scheduled")
        private String isScheduled;

        @a_2
        @c_2("notes")
        private String notes;

        @a_2
        @c_2("passenger_name")
        private String passengerName;

        @a_2
        @c_2("payment_mode")
        private String paymentMode;

        @a_2
        @c_2("pickup_latitude")
        private String pickupLatitude;

        @a_2
        @c_2("pickup_location")
        private String pickupLocation;

        @a_2
        @c_2("pickup_longitude")
        private String pickupLongitude;

        @a_2
        @c_2("request_time_out")
        private String requestTimeOut;

        @a_2
        @c_2("trip_id")
        private String tripId;

        @a_2
        @c_2("trip_request_time")
        private Long tripRequestTime;

        /**
         * Falls back to 1000 when the key is absent; the stored field keeps its null, so only this
         * getter sees the default.
         */
        public Double getArriving_radius() {
            return arriving_radius==null?1000:arriving_radius;
        }

        public Double getCurrentLatitude() {
            return currentLatitude;
        }

        public Double getCurrentLongitude() {
            return currentLongitude;
        }

        /**
         * A missing distance reads as 0, so a zero here cannot be told apart from an absent value.
         */
        public Double getDistance() {
            return distance==null?0:distance;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDropoffLatitude() {
            return dropoffLatitude;
        }

        public String getDropoffLocation() {
            return dropoffLocation;
        }

        public String getDropoffLongitude() {
            return dropoffLongitude;
        }

        /**
         * Same as distance: null becomes 0L.
         */
        public Long getDuration() {
            return duration==null?0:duration;
        }

        public Double getFare() {
            return fare;
        }

        /**
         * Missing flag reads as "N".
         */
        public String getIsScheduled() {
            return isScheduled==null?"N":isScheduled;
        }

        public String getNotes() {
            return notes;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPickupLatitude() {
            return pickupLatitude;
        }

        public String getPickupLocation() {
            return pickupLocation;
        }

        public String getPickupLongitude() {
            return pickupLongitude;
        }

        /**
         * Returned as a string; when absent the default is "60", and callers must parse it to use
         * it as a number.
         */
        public String getRequestTimeOut() {
            return requestTimeOut==null?"60":requestTimeOut;
        }

        public String getTripId() {
            return tripId;
        }

        public Long getTripRequestTime() {
            return tripRequestTime;
        }

        public void setArriving_radius(Double arriving_radius) {
            this.arriving_radius = arriving_radius;
        }

        public void setCurrentLatitude(Double currentLatitude) {
            this.currentLatitude = currentLatitude;
        }

        public void setCurrentLongitude(Double currentLongitude) {
            this.currentLongitude = currentLongitude;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDropoffLatitude(String dropoffLatitude) {
            this.dropoffLatitude = dropoffLatitude;
        }

        public void setDropoffLocation(String dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public void setDropoffLongitude(String dropoffLongitude) {
            this.dropoffLongitude = dropoffLongitude;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setFare(Double fare) {
            this.fare = fare;
        }

        public void setIsScheduled(String isScheduled) {
            this.isScheduled = isScheduled;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPickupLatitude(String pickupLatitude) {
            this.pickupLatitude = pickupLatitude;
        }

        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setPickupLongitude(String pickupLongitude) {
            this.pickupLongitude = pickupLongitude;
        }

        public void setRequestTimeOut(String requestTimeOut) {
            this.requestTimeOut = requestTimeOut;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setTripRequestTime(Long tripRequestTime) {
            this.tripRequestTime = tripRequestTime;
        }
    }
}
