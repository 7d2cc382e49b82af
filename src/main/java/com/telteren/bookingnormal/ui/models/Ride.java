/*
 * Holds one ride as Gson parses it from a JSON object, with its fare and its origin and
 * destination nested as inner types that follow the keys "Fare", "Location", "Origin" and
 * "Destination". Each field has a plain getter and setter, and only getTripNumber changes what it
 * returns. Every numeric field is boxed, so a key missing from the JSON leaves it null, and
 * callers must check before unboxing. Every type here implements Serializable, so a parsed ride
 * can be passed on whole through Java serialization.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ride implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("trip_number")
    @Expose
    private String tripNumber;
    /**
     * Kept as text, not a boolean, so callers compare the string value rather than test a flag; it
     * is null when the key is absent.
     */
    @SerializedName("is_overdue")
    @Expose
    private String is_overdue;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("payment_mode")
    @Expose
    private Integer payment_mode;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("service_type_id")
    @Expose
    private Integer service_type_id;
    /**
     * Long rather than Integer, so a value beyond the 32-bit range still parses.
     */
    @SerializedName("request_time")
    @Expose
    private Long request_time;
    @SerializedName("Fare")
    @Expose
    private Fare fare;
    @SerializedName("Location")
    @Expose
    private Location location;

    public Fare getFare() {
        return fare;
    }

    public String getId() {
        return id;
    }

    public String getIs_overdue() {
        return is_overdue;
    }

    public Location getLocation() {
        return location;
    }

    public Integer getPayment_mode() {
        return payment_mode;
    }

    public Long getRequest_time() {
        return request_time;
    }

    public Integer getService_type_id() {
        return service_type_id;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Only this getter guards against null: a missing trip_number reads as "", so string
     * concatenation never sees null. The field itself still holds null.
     */
    public String getTripNumber() {
        return tripNumber == null ? "" : tripNumber;
    }

    public Integer getType() {
        return type;
    }

    public void setFare(Fare fare) {
        this.fare = fare;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_overdue(String is_overdue) {
        this.is_overdue = is_overdue;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPayment_mode(Integer payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setRequest_time(Long request_time) {
        this.request_time = request_time;
    }

    public void setService_type_id(Integer service_type_id) {
        this.service_type_id = service_type_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * Non-static inner class, so code outside Gson must create it through a Ride instance, as
     * ride.new Fare(). The four amounts are boxed Doubles that stay null when their keys are
     * absent, and the key cabe_fare is matched exactly as written.
     */
    public class Fare implements Serializable {

        @SerializedName("service_tax")
        @Expose
        private Double serviceTax;
        @SerializedName("cabe_fare")
        @Expose
        private Double cabeFare;
        @SerializedName("trip_fare")
        @Expose
        private Double tripFare;
        @SerializedName("total_fare")
        @Expose
        private Double totalFare;

        public Double getCabeFare() {
            return cabeFare;
        }

        public Double getServiceTax() {
            return serviceTax;
        }

        public Double getTotalFare() {
            return totalFare;
        }

        public Double getTripFare() {
            return tripFare;
        }

        public void setCabeFare(Double cabeFare) {
            this.cabeFare = cabeFare;
        }

        public void setServiceTax(Double serviceTax) {
            this.serviceTax = serviceTax;
        }

        public void setTotalFare(Double totalFare) {
            this.totalFare = totalFare;
        }

        public void setTripFare(Double tripFare) {
            this.tripFare = tripFare;
        }
    }

    /**
     * Groups the two endpoints under the JSON key "Location". Either one may be null if its key is
     * absent, so check getOrigin and getDestination before reading coordinates.
     */
    public class Location implements Serializable {

        @SerializedName("Origin")
        @Expose
        private Origin origin;
        @SerializedName("Destination")
        @Expose
        private Destination destination;

        public Destination getDestination() {
            return destination;
        }

        public Origin getOrigin() {
            return origin;
        }

        public void setDestination(Destination destination) {
            this.destination = destination;
        }

        public void setOrigin(Origin origin) {
            this.origin = origin;
        }

        /**
         * Latitude and longitude arrive as strings, so callers parse them, for example
         * Double.parseDouble("12.5"), before any arithmetic. A null or non-numeric value throws at
         * that point, not during JSON parsing.
         */
        public class Destination implements Serializable {

            @SerializedName("location")
            @Expose
            private String location;
            @SerializedName("latitude")
            @Expose
            private String latitude;
            @SerializedName("longitude")
            @Expose
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLocation() {
                return location;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * Uses the same three keys and string coordinates as Destination, but the two are separate
         * types, so one cannot be assigned where the other is expected.
         */
        public class Origin implements Serializable {

            @SerializedName("location")
            @Expose
            private String location;
            @SerializedName("latitude")
            @Expose
            private String latitude;
            @SerializedName("longitude")
            @Expose
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLocation() {
                return location;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
