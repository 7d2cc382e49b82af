/*
 * Holds a reply describing one trip request: a success flag and message plus one Trip with pickup
 * and drop-off points, passenger, fare estimate, timing and scheduling fields. Gson fills the
 * fields from the annotated keys, and callers read them through the getters. Several Trip getters
 * substitute a fallback when the key was missing, so callers see a 1000.0 radius, 0.0 distance, 0
 * duration, "N" for scheduling and "60" for the time-out instead of null. The remaining getters
 * return null for a missing key.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewRequestModel implements Serializable {
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Boolean wrapper, so a missing success key leaves null. Unboxing it in a condition would
     * throw NullPointerException, whereas Boolean.TRUE.equals on the value does not.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("Trip")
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
     * Trip is a non-static inner class, so Java serialization also writes its hidden reference to
     * the enclosing NewRequestModel, which therefore must stay Serializable.
     */
    public class Trip implements Serializable {
        @Expose
        @SerializedName("arriving_radius")
        private Double arriving_radius;

        @Expose
        @SerializedName("current_latitude")
        private Double currentLatitude;

        @Expose
        @SerializedName("current_longitude")
        private Double currentLongitude;

        @Expose
        @SerializedName("distance")
        private Double distance;

        @Expose
        @SerializedName("driver_id")
        private String driverId;

        /**
         * Pickup and drop-off coordinates are Strings while the current position uses Double, so
         * callers must parse these before any distance math. Gson stores a JSON number sent here
         * as its text, so 12.5 becomes "12.5".
         */
        @Expose
        @SerializedName("dropoff_latitude")
        private String dropoffLatitude;

        @Expose
        @SerializedName("dropoff_location")
        private String dropoffLocation;

        @Expose
        @SerializedName("dropoff_longitude")
        private String dropoffLongitude;

        @Expose
        @SerializedName("duration")
        private Long duration;

        /**
         * The Java name fare differs from the JSON key est_fare. Only the key string controls the
         * mapping.
         */
        @Expose
        @SerializedName("est_fare")
        private Double fare;

        @Expose
        @SerializedName("is_scheduled")
        private String isScheduled;

        @Expose
        @SerializedName("notes")
        private String notes;

        @Expose
        @SerializedName("passenger_name")
        private String passengerName;

        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;

        @Expose
        @SerializedName("pickup_latitude")
        private String pickupLatitude;

        @Expose
        @SerializedName("pickup_location")
        private String pickupLocation;

        @Expose
        @SerializedName("pickup_longitude")
        private String pickupLongitude;

        @Expose
        @SerializedName("request_time_out")
        private String requestTimeOut;

        @Expose
        @SerializedName("trip_id")
        private String tripId;

        @Expose
        @SerializedName("trip_request_time")
        private Long tripRequestTime;

        public Double getArriving_radius() {
            // The conditional mixes the int 1000 with a Double, so Java unboxes to double and
            // reboxes the result: a null field returns 1000.0 and a non-null one returns its own
            // value. The field itself stays null, so serializing this object back with a default
            // Gson omits the key rather than writing 1000.
            return arriving_radius==null?1000:arriving_radius;
        }

        public Double getCurrentLatitude() {
            return currentLatitude;
        }

        public Double getCurrentLongitude() {
            return currentLongitude;
        }

        public Double getDistance() {
            // Same pattern: null becomes 0.0, which callers cannot tell apart from a real zero
            // distance.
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

        public Long getDuration() {
            // Here the int 0 widens to long, so a missing duration comes back as 0L, not null.
            return duration==null?0:duration;
        }

        public Double getFare() {
            return fare;
        }

        public String getIsScheduled() {
            // A missing is_scheduled reads as "N". Any other text the reply sends is returned
            // unchanged, so callers compare strings.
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

        public String getRequestTimeOut() {
            // The time-out is kept as text and defaults to "60" when absent. Callers that need a
            // number must parse it, and a non-numeric string from the reply would make
            // Integer.parseInt throw NumberFormatException.
            return requestTimeOut==null?"60":requestTimeOut;
        }

        public String getTripId() {
            return tripId;
        }

        public Long getTripRequestTime() {
            // No fallback here, unlike duration, so a missing trip_request_time returns null.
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
