/*
 * Models a route's trip as Gson parses it. A Trip holds a vehicle and a list of Stops in JSON
 * array order. Each Stop holds its place plus the passengers picked up and dropped off there, and
 * each place may carry a Location_ with a type and a coordinate list. Reading goes top-down:
 * getTrip, then getStops, then getLocation, getPickupPass and getDropoffPass for each stop. Any
 * level may be null when its key is absent. Stop's ETA fields and User's selection flag have no
 * @SerializedName and start at their defaults. Every type here implements Serializable.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteDetailModel implements Serializable {

    @SerializedName("Trip")
    @Expose
    private Trip trip;

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    /**
     * Distinct from Stop.Location, which holds one of these in its field named location, so the
     * JSON nests a "location" object inside each stop's "location".
     */
    public class Location_ implements Serializable {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("coordinates")
        @Expose
        private List<Double> coordinates = null;

        public List<Double> getCoordinates() {
            return coordinates;
        }

        public String getType() {
            return type;
        }

        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * One point on the trip. The two passenger lists both hold Stop.User, written once in full and
     * once in short form, and each is null rather than empty when its key is absent.
     */
    public class Stop implements Serializable {

        @SerializedName("location")
        @Expose
        private Location location;
        @SerializedName("pickup_pass")
        @Expose
        private List<RouteDetailModel.Stop.User> pickupPass = null;
        @SerializedName("dropoff_pass")
        @Expose
        private List<User> dropoffPass = null;

        private String etaDistance;
        /**
         * A primitive int with no annotations, so it reads 0 until setEtaTime is called.
         */
        private int etaTime;

        public List<RouteDetailModel.Stop.User> getDropoffPass() {
            return dropoffPass;
        }

        public String getEtaDistance() {
            return etaDistance;
        }

        public int getEtaTime() {
            return etaTime;
        }

        public Location getLocation() {
            return location;
        }

        public List<RouteDetailModel.Stop.User> getPickupPass() {
            return pickupPass;
        }

        public void setDropoffPass(List<User> dropoffPass) {
            this.dropoffPass = dropoffPass;
        }

        public void setEtaDistance(String etaDistance) {
            this.etaDistance = etaDistance;
        }

        public void setEtaTime(int etaTime) {
            this.etaTime = etaTime;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setPickupPass(List<RouteDetailModel.Stop.User> pickupPass) {
            this.pickupPass = pickupPass;
        }

        /**
         * Describes where a stop lies: latitude and longitude as Doubles, unlike the string
         * coordinates in Ride, plus its route ids, display order and arrival times.
         */
        public class Location implements Serializable {

            @SerializedName("area")
            @Expose
            private String area;
            /**
             * Typed Object, so any JSON form is accepted. A default Gson gives a String for a JSON
             * string, a Double for a number, a map for an object and null for null, so callers
             * must check the runtime type before use. zipcode below behaves the same way.
             */
            @SerializedName("distance")
            @Expose
            private Object distance;
            @SerializedName("latitude")
            @Expose
            private Double latitude;
            @SerializedName("longitude")
            @Expose
            private Double longitude;
            /**
             * The nested Location_ for this stop is kept alongside the flat latitude and
             * longitude, and nothing here checks that the two agree.
             */
            @SerializedName("location")
            @Expose
            private RouteDetailModel.Location_ location;
            @SerializedName("location_address")
            @Expose
            private String locationAddress;
            @SerializedName("location_name")
            @Expose
            private String locationName;
            @SerializedName("location_type")
            @Expose
            private Integer locationType;
            @SerializedName("route_id")
            @Expose
            private String routeId;
            @SerializedName("route_location_id")
            @Expose
            private String routeLocationId;
            @SerializedName("status")
            @Expose
            private Integer status;
            @SerializedName("zipcode")
            @Expose
            private Object zipcode;
            /**
             * arrival_time and actual_arrival_time are Long, so values beyond the 32-bit range
             * parse, unlike Trip's Integer start_time.
             */
            @SerializedName("arrival_time")
            @Expose
            private Long arrival_time;
            /**
             * A boxed Integer, so a comparator that sorts stops by it must handle null.
             */
            @SerializedName("display_order")
            @Expose
            private Integer displayOrder;
            @SerializedName("actual_arrival_time")
            @Expose
            private Long actual_arrival_time;

            public Long getActual_arrival_time() {
                return actual_arrival_time;
            }

            public String getArea() {
                return area;
            }

            public Long getArrival_time() {
                return arrival_time;
            }

            public Integer getDisplayOrder() {
                return displayOrder;
            }

            public Object getDistance() {
                return distance;
            }

            public Double getLatitude() {
                return latitude;
            }

            public RouteDetailModel.Location_ getLocation() {
                return location;
            }

            public String getLocationAddress() {
                return locationAddress;
            }

            public String getLocationName() {
                return locationName;
            }

            public Integer getLocationType() {
                return locationType;
            }

            public Double getLongitude() {
                return longitude;
            }

            public String getRouteId() {
                return routeId;
            }

            public String getRouteLocationId() {
                return routeLocationId;
            }

            public Integer getStatus() {
                return status;
            }

            public Object getZipcode() {
                return zipcode;
            }

            public void setActual_arrival_time(Long actual_arrival_time) {
                this.actual_arrival_time = actual_arrival_time;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setArrival_time(Long arrival_time) {
                this.arrival_time = arrival_time;
            }

            public void setDisplayOrder(Integer displayOrder) {
                this.displayOrder = displayOrder;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public void setLocation(RouteDetailModel.Location_ location) {
                this.location = location;
            }

            public void setLocationAddress(String locationAddress) {
                this.locationAddress = locationAddress;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public void setLocationType(Integer locationType) {
                this.locationType = locationType;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public void setRouteLocationId(String routeLocationId) {
                this.routeLocationId = routeLocationId;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setZipcode(Object zipcode) {
                this.zipcode = zipcode;
            }

        }

        /**
         * One passenger record, with identity and contact fields from JSON. It is also reused as
         * the entry type of the saved passenger list.
         */
        public class User implements Serializable {

            @SerializedName("first_name")
            @Expose
            private String firstName;
            @SerializedName("last_name")
            @Expose
            private String lastName;
            @SerializedName("id")
            @Expose
            private String id;
            /**
             * Typed Object like distance, so its runtime type depends on the JSON value.
             */
            @SerializedName("city")
            @Expose
            private Object city;
            @SerializedName("email")
            @Expose
            private String email;
            @SerializedName("dial_code")
            @Expose
            private String dialCode;
            @SerializedName("phone_no")
            @Expose
            private String phoneNo;
            @SerializedName("image")
            @Expose
            private String image;
            /**
             * booking_status is an Integer code and booking_id a String; both are null when their
             * keys are missing from the JSON.
             */
            @SerializedName("booking_status")
            @Expose
            private Integer booking_status;
            @SerializedName("booking_id")
            @Expose
            private String booking_id;

            /**
             * Starts false and changes only through setSelected, or through a JSON key named
             * isSelected under Gson's default field naming.
             */
            private boolean isSelected;

            public String getBooking_id() {
                return booking_id;
            }

            public Integer getBooking_status() {
                return booking_status;
            }

            public Object getCity() {
                return city;
            }

            public String getDialCode() {
                return dialCode;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLastName() {
                return lastName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setBooking_id(String booking_id) {
                this.booking_id = booking_id;
            }

            public void setBooking_status(Integer booking_status) {
                this.booking_status = booking_status;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setDialCode(String dialCode) {
                this.dialCode = dialCode;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }


    }

    /**
     * Top of the parsed route. vehicle uses the Vehicle type nested in RideDetailAPIModel, and
     * stops is null, not empty, when the "Stops" key is absent.
     */
    public class Trip implements Serializable {

        @SerializedName("trip_id")
        @Expose
        private String tripId;
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * An Integer, so the JSON number must fit in 32 bits. Gson throws an exception during
         * parsing for a larger value.
         */
        @SerializedName("start_time")
        @Expose
        private Integer startTime;
        @SerializedName("Vehicle")
        @Expose
        private RideDetailAPIModel.Vehicle vehicle;
        @SerializedName("Stops")
        @Expose
        private List<Stop> stops = null;

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public List<Stop> getStops() {
            return stops;
        }

        public String getTripId() {
            return tripId;
        }

        public RideDetailAPIModel.Vehicle getVehicle() {
            return vehicle;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStops(List<Stop> stops) {
            this.stops = stops;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setVehicle(RideDetailAPIModel.Vehicle vehicle) {
            this.vehicle = vehicle;
        }
    }
}
