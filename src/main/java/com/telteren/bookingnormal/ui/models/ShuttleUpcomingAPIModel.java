/*
 * Holds one page of upcoming shuttle trips, read by Gson from a JSON response by matching each
 * field to its @SerializedName key. The root object carries a page flag and a list of Trip. Each
 * Trip links a PickupLocation and a DropoffLocation, and each of those holds its own point object:
 * Location for pickups and Location_ for drop-offs, each with a type label and a list of
 * coordinates. Every type implements Serializable, and each nested type is an inner (non-static)
 * class of ShuttleUpcomingAPIModel. No method does more than read or write a single field.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields stay null when their keys are missing from the JSON, so callers check them before
 * use.
 */
public class ShuttleUpcomingAPIModel implements Serializable {

    /**
     * Kept as a String, so Gson turns a JSON boolean or number under is_last into its text; for
     * example, true arrives as "true". Any caller that needs a flag has to compare the text
     * itself.
     */
    @Expose
    @SerializedName("is_last")
    private String isLast;
    /**
     * The JSON key is "Trips" with a capital T, and Gson matches keys exactly by default, so a
     * lowercase "trips" leaves this null. It is also null when the key is absent, so check it
     * before iterating.
     */
    @Expose
    @SerializedName("Trips")
    private List<Trip> trips = null;

    public String getIsLast() {
        return isLast;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model.
     */
    public List<Trip> getTrips() {
        return trips;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here.
     */
    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    /**
     * One drop-off stop of a trip. Its keys match PickupLocation one for one, but its location
     * field is typed Location_ rather than Location, so a point object cannot be moved between the
     * two without copying.
     */
    public class DropoffLocation implements Serializable{

        @Expose
        @SerializedName("area")
        private String area;
        /**
         * display_order and location_type are boxed Integers, so a missing key leaves null, and
         * unboxing that null throws NullPointerException. A JSON number outside the int range
         * makes Gson fail the whole parse.
         */
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value: a number becomes
         * a Double, text becomes a String, an object becomes a map, and null stays null. Check the
         * type with instanceof before casting.
         */
        @Expose
        @SerializedName("distance")
        private Object distance;
        /**
         * latitude and longitude are boxed Doubles and are null when their keys are absent.
         * Unboxing them into double without a check throws NullPointerException.
         */
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        /**
         * This nested point object is separate from the flat latitude and longitude fields, and
         * nothing in this class keeps the two in step.
         */
        @Expose
        @SerializedName("location")
        private Location_ location;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        /**
         * Route and route-location ids are Strings, so numeric ids in the JSON arrive as text.
         */
        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        @Expose
        @SerializedName("zipcode")
        private String zipcode;

        public String getArea() {
            return area;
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

        public Location_ getLocation() {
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

        public String getZipcode() {
            return zipcode;
        }

        public void setArea(String area) {
            this.area = area;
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

        public void setLocation(Location_ location) {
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

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

    }

    /**
     * Point object used by DropoffLocation. It matches Location field for field, but the two are
     * distinct types.
     */
    public class Location_ implements Serializable{

        @Expose
        @SerializedName("type")
        private String type;
        /**
         * The list keeps the order of the JSON array, and nothing here says which entry is which
         * axis. It is null when the key is absent.
         */
        @Expose
        @SerializedName("coordinates")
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
     * One pickup stop of a trip, with the same keys as DropoffLocation; only the type of its
     * location field differs.
     */
    public class PickupLocation implements Serializable{

        @Expose
        @SerializedName("area")
        private String area;
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        /**
         * Typed as Object, like DropoffLocation.distance, so the runtime type follows the JSON
         * value and must be checked before casting.
         */
        @Expose
        @SerializedName("distance")
        private Object distance;
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        /**
         * Typed as Location, not Location_, unlike the matching field in DropoffLocation.
         */
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        @Expose
        @SerializedName("zipcode")
        private String zipcode;

        public String getArea() {
            return area;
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

        public Location getLocation() {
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

        public String getZipcode() {
            return zipcode;
        }

        public void setArea(String area) {
            this.area = area;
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

        public void setLocation(Location location) {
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

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

    }

    /**
     * Point object used by PickupLocation, identical in keys and types to Location_.
     */
    public class Location implements Serializable{

        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("coordinates")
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
     * One upcoming trip, joining its pickup and drop-off stops with a seat count, a stop count, a
     * start time and a status code.
     */
    public class Trip implements Serializable{

        @Expose
        @SerializedName("dropoff_location")
        private DropoffLocation dropoffLocation;
        /**
         * These fields keep the JSON key spelling, so their accessors are getNo_of_seat and
         * getNo_of_stops rather than camel case.
         */
        @Expose
        @SerializedName("no_of_seat")
        private Integer no_of_seat;
        @Expose
        @SerializedName("no_of_stops")
        private Integer no_of_stops;
        @Expose
        @SerializedName("pickup_location")
        private PickupLocation pickupLocation;
        /**
         * Read as an Integer with no unit stated here. A value that does not fit in an int makes
         * Gson fail the parse, and a missing key leaves null.
         */
        @Expose
        @SerializedName("start_time")
        private Integer startTime;
        /**
         * The status code is kept as the raw integer; this class maps it to nothing.
         */
        @Expose
        @SerializedName("status")
        private Integer status;
        /**
         * The trip id arrives as text, even when the JSON holds a number.
         */
        @Expose
        @SerializedName("trip_id")
        private String tripId;

        public DropoffLocation getDropoffLocation() {
            return dropoffLocation;
        }

        public Integer getNo_of_seat() {
            return no_of_seat;
        }

        public Integer getNo_of_stops() {
            return no_of_stops;
        }

        public PickupLocation getPickupLocation() {
            return pickupLocation;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTripId() {
            return tripId;
        }

        public void setDropoffLocation(DropoffLocation dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public void setNo_of_seat(Integer no_of_seat) {
            this.no_of_seat = no_of_seat;
        }

        public void setNo_of_stops(Integer no_of_stops) {
            this.no_of_stops = no_of_stops;
        }

        public void setPickupLocation(PickupLocation pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

    }

}
