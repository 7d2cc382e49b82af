/*
 * Holds the home-screen payload that Gson parses from JSON. Each field is tied to a JSON key
 * through @SerializedName, and each nested JSON object becomes an instance of one of the inner
 * classes declared below. Data moves one way: the parser fills the fields and callers read them
 * through getters. The setters only overwrite a field, and nothing here validates one value or
 * links it to another. A few getters swap a missing number for a fixed default, and all the others
 * return null when their key is absent. Every type implements Serializable, so a parsed instance
 * can go through Java serialization.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomePageDataModel implements Serializable{

    /**
     * Kept as the raw JSON value. Gson's String adapter also accepts a JSON number or boolean
     * here, so 7 and "7" both end up as the string "7".
     */
    @Expose
    @SerializedName("pool_id")
    private String pool_id;
    /**
     * No getter turns this into a boolean or number, so callers compare its text themselves.
     */
    @Expose
    @SerializedName("pending_ride")
    private String pending_ride;
    /**
     * A flag held as a String, not a boolean. A server sending true yields "true" and one sending
     * 1 yields "1", and these are different strings to any comparison.
     */
    @Expose
    @SerializedName("is_pool")
    private String is_pool;
    /**
     * Boxed, so an absent key stays null. Gson reads the value as an int, so a JSON value with a
     * fraction or outside the int range makes fromJson throw instead of skipping this field.
     */
    @Expose
    @SerializedName("pending_ride_status")
    private Integer pending_ride_status;
    /**
     * An identifier kept as text. Nothing here ties it to pending_ride or pending_ride_status.
     */
    @Expose
    @SerializedName("pending_ride_id")
    private String pending_ride_id;
    @Expose
    @SerializedName("is_online")
    private String is_online;
    @Expose
    @SerializedName("surge_price_enable")
    private String surgePriceEnable;
    /**
     * May be null after parsing. Read it through getTotalEarning, which substitutes 0.0.
     */
    @Expose
    @SerializedName("total_earning")
    private Double totalEarning;
    /**
     * Its getter has no null default, unlike totalEarning. A response without "wallet_balance"
     * therefore gives null, and unboxing that to double throws NullPointerException.
     */
    @Expose
    @SerializedName("wallet_balance")
    private Double walletBalance;

    /**
     * Like the other string flags, the text is passed through unchanged, and each caller decides
     * which value means on.
     */
    @Expose
    @SerializedName("is_show_low_bal")
    private String isShowLowBal;
    @Expose
    @SerializedName("is_wallet_enable")
    private String isWalletEnable;

    /**
     * The nested object under the capitalised key "Company". Gson matches keys by exact case, so a
     * lowercase "company" in the response would leave this null.
     */
    @Expose
    @SerializedName("Company")
    private Company company = null;
    @Expose
    @SerializedName("is_expired")
    private String isExpired;
    /**
     * Shares a rule with avgRating and cancellationRatio. The field itself may be null after
     * parsing, but each of their getters returns 0.0 instead.
     */
    @Expose
    @SerializedName("acceptance_ratio")
    private Double acceptanceRatio;
    @Expose
    @SerializedName("avg_rating")
    private Double avgRating;
    @Expose
    @SerializedName("cancellation_ratio")
    private Double cancellationRatio;
    /**
     * Null when the response has no "current_trip" object. The getter passes that null through, so
     * check it before reading any trip value.
     */
    @Expose
    @SerializedName("current_trip")
    private CurrentTrip currentTrip;
    @Expose
    @SerializedName("today_trip")
    private TodayTrip todayTrip;
    @Expose
    @SerializedName("upcoming_trip")
    private UpcomingTrip upcomingTrip;
    @Expose
    @SerializedName("incentive_enable")
    private String incentiveEnable;
    @Expose
    @SerializedName("booking_sensitivity_enable")
    private String bookingSensitivityEnable;
    @Expose
    @SerializedName("manual_trip_enable")
    private String manualTripEnable;
    /**
     * Another string flag with no conversion or default. It is null when "otp_booking" is absent.
     */
    @Expose
    @SerializedName("otp_booking")
    private String otpBooking;
    /**
     * Behaves like walletBalance: its getter returns null when the key is missing, with no 0.0
     * fallback.
     */
    @Expose
    @SerializedName("min_balance")
    private Double minBalance;
    /**
     * The nested object for "last_trip". The getters of LastTrip supply defaults for its fare and
     * trip type.
     */
    @Expose
    @SerializedName("last_trip")
    private LastTrip lastTrip;

    /**
     * Mapped from the key "suttle_upcoming" exactly as spelled. Its pickup and dropoff are full
     * location objects, while UpcomingTrip keeps them as plain strings.
     */
    @Expose
    @SerializedName("suttle_upcoming")
    private SuttleUpcoming suttleUpcoming;

    //HeatMapUser


    @Expose
    @SerializedName("Users")
    private List<HeatMapUser> heatMapUser = null;

    /**
     * The element type of the list read from the "Users" key. Each entry holds one id and a
     * longitude and latitude pair. Both coordinates are boxed, so an entry missing "lat" or "lng"
     * yields null, not 0.
     */
    public class HeatMapUser implements Serializable {

        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("lng")
        private Double lng;
        @Expose
        @SerializedName("lat")
        private Double lat;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

    }

    /**
     * Returns the list exactly as parsed: null if "Users" is absent and empty for []. It hands
     * back the same list object the model holds, so changes made through it show in the model.
     */
    public List<HeatMapUser> getHeatMapUser() {
        return heatMapUser;
    }

    public void setHeatMapUser(List<HeatMapUser> heatMapUser) {
        this.heatMapUser = heatMapUser;
    }


    /**
     * Returns 0.0 when the value is missing, so a response without "acceptance_ratio" reads as 0.0
     * and can be unboxed with no null check. A real 0.0 and a missing value look the same to
     * callers.
     */
    public Double getAcceptanceRatio() {
        if (acceptanceRatio == null)
            return 0.0;
        return acceptanceRatio;
    }

    public void setAcceptanceRatio(Double acceptanceRatio) {
        this.acceptanceRatio = acceptanceRatio;
    }

    /**
     * Uses the same fallback: a response with "avg_rating": null reads as 0.0, and a sent 4.5 is
     * returned unchanged.
     */
    public Double getAvgRating() {
        if (avgRating == null)
            return 0.0;
        return avgRating;
    }

    public void setAvgRating(Double avgRating) {
        this.avgRating = avgRating;
    }

    public String getBookingSensitivityEnable() {
        return bookingSensitivityEnable;
    }

    public void setBookingSensitivityEnable(String bookingSensitivityEnable) {
        this.bookingSensitivityEnable = bookingSensitivityEnable;
    }

    /**
     * Null becomes 0.0 here as well, so a missing cancellation ratio cannot be told apart from a
     * true zero.
     */
    public Double getCancellationRatio() {
        if (cancellationRatio == null)
            return 0.0;
        return cancellationRatio;
    }

    public void setCancellationRatio(Double cancellationRatio) {
        this.cancellationRatio = cancellationRatio;
    }

    /**
     * Returns null when the response has no "Company" object, and gives no default instance.
     */
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public CurrentTrip getCurrentTrip() {
        return currentTrip;
    }

    public void setCurrentTrip(CurrentTrip currentTrip) {
        this.currentTrip = currentTrip;
    }

    public String getIncentiveEnable() {
        return incentiveEnable;
    }

    public void setIncentiveEnable(String incentiveEnable) {
        this.incentiveEnable = incentiveEnable;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getIsShowLowBal() {
        return isShowLowBal;
    }

    public void setIsShowLowBal(String isShowLowBal) {
        this.isShowLowBal = isShowLowBal;
    }

    public String getIsWalletEnable() {
        return isWalletEnable;
    }

    public void setIsWalletEnable(String isWalletEnable) {
        this.isWalletEnable = isWalletEnable;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_pool() {
        return is_pool;
    }

    /**
     * Null when the response has no "last_trip". In that case getRideFare and getTripType cannot
     * be reached, so check this first.
     */
    public LastTrip getLastTrip() {
        return lastTrip;
    }

    public void setLastTrip(LastTrip lastTrip) {
        this.lastTrip = lastTrip;
    }

    public void setIs_pool(String is_pool) {
        this.is_pool = is_pool;
    }

    public String getManualTripEnable() {
        return manualTripEnable;
    }

    public void setManualTripEnable(String manualTripEnable) {
        this.manualTripEnable = manualTripEnable;
    }

    /**
     * Can return null, unlike getTotalEarning. Compare it against a balance only after a null
     * check.
     */
    public Double getMinBalance() {
        return minBalance;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public String getOtpBooking() {
        return otpBooking;
    }

    public void setOtpBooking(String otpBooking) {
        this.otpBooking = otpBooking;
    }

    public String getPending_ride() {
        return pending_ride;
    }

    public void setPending_ride(String pending_ride) {
        this.pending_ride = pending_ride;
    }

    public String getPending_ride_id() {
        return pending_ride_id;
    }

    public void setPending_ride_id(String pending_ride_id) {
        this.pending_ride_id = pending_ride_id;
    }

    /**
     * Returns the boxed Integer, which is null when the key is absent. Comparing two Integer
     * objects with == compares references outside the small cached range, so use equals or unbox
     * after a null check.
     */
    public Integer getPending_ride_status() {
        return pending_ride_status;
    }

    public void setPending_ride_status(Integer pending_ride_status) {
        this.pending_ride_status = pending_ride_status;
    }

    public String getPool_id() {
        return pool_id;
    }

    public void setPool_id(String pool_id) {
        this.pool_id = pool_id;
    }

    public String getSurgePriceEnable() {
        return surgePriceEnable;
    }

    public void setSurgePriceEnable(String surgePriceEnable) {
        this.surgePriceEnable = surgePriceEnable;
    }

    /**
     * Null when "suttle_upcoming" is missing. The nested locations under it can be null on their
     * own even when this object exists.
     */
    public SuttleUpcoming getSuttleUpcoming() {
        return suttleUpcoming;
    }

    public void setSuttleUpcoming(SuttleUpcoming suttleUpcoming) {
        this.suttleUpcoming = suttleUpcoming;
    }


    public TodayTrip getTodayTrip() {
        return todayTrip;
    }

    public void setTodayTrip(TodayTrip todayTrip) {
        this.todayTrip = todayTrip;
    }

    /**
     * A null earning becomes 0.0, while a stored 125.5 is returned as 125.5.
     */
    public Double getTotalEarning() {
        if (totalEarning == null)
            return 0.0;
        return totalEarning;
    }

    public void setTotalEarning(Double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public UpcomingTrip getUpcomingTrip() {
        return upcomingTrip;
    }

    public void setUpcomingTrip(UpcomingTrip upcomingTrip) {
        this.upcomingTrip = upcomingTrip;
    }

    /**
     * Passes null through, so a missing wallet balance cannot be unboxed safely.
     */
    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    /**
     * Non-static inner class marked Serializable. Its instances also hold a reference to
     * the enclosing model.
     */
    public class Company implements Serializable {

        /**
         * Maps the "Company" object. country is an Integer while the other values are strings, so
         * a non-integer "country" value makes the parse throw.
         */
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("country")
        private Integer country;
        @Expose
        @SerializedName("currency_symbol")
        private String currencySymbol;
        @Expose
        @SerializedName("currency")
        private String currency;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCountry() {
            return country;
        }

        public void setCountry(Integer country) {
            this.country = country;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

    }

    /**
     * Pickup coordinates arrive and stay as strings. Callers must parse them into numbers, and a
     * malformed or absent value only shows up at that point. The dropoff has an address string
     * here but no coordinates.
     */
    public class CurrentTrip implements Serializable {


        @Expose
        @SerializedName("trip_id")
        private String tripId;
        @Expose
        @SerializedName("dropoff_location")
        private String dropoffLocation;
        @Expose
        @SerializedName("pickup_longitude")
        private String pickupLongitude;
        @Expose
        @SerializedName("pickup_location")
        private String pickupLocation;
        @Expose
        @SerializedName("pickup_latitude")
        private String pickupLatitude;
        /**
         * Held as a 32-bit Integer. A JSON number outside the int range, or one with a fraction,
         * fails the parse.
         */
        @Expose
        @SerializedName("datetime")
        private Integer datetime;
        @Expose
        @SerializedName("type")
        private Integer type;
        @Expose
        @SerializedName("trip_status")
        private Integer tripStatus;
        /**
         * Read it through getArriving_radius, which supplies 1000 when this is null.
         */
        @Expose
        @SerializedName("arriving_radius")
        private Double arriving_radius;

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public String getDropoffLocation() {
            return dropoffLocation;
        }

        public void setDropoffLocation(String dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public String getPickupLongitude() {
            return pickupLongitude;
        }

        public void setPickupLongitude(String pickupLongitude) {
            this.pickupLongitude = pickupLongitude;
        }

        public String getPickupLocation() {
            return pickupLocation;
        }

        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public Integer getDatetime() {
            return datetime;
        }

        public void setDatetime(Integer datetime) {
            this.datetime = datetime;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(Integer tripStatus) {
            this.tripStatus = tripStatus;
        }

        public String getPickupLatitude() {
            return pickupLatitude;
        }

        public void setPickupLatitude(String pickupLatitude) {
            this.pickupLatitude = pickupLatitude;
        }

        /**
         * Falls back to 1000 when the response omits "arriving_radius" or sends null. Any value
         * the server does send, including 0, is returned as is, and nothing here converts its
         * unit.
         */
        public Double getArriving_radius() {
            if(arriving_radius==null)
                return 1000d;
            return arriving_radius;
        }

        public void setArriving_radius(Double arriving_radius) {
            this.arriving_radius = arriving_radius;
        }
    }

    /**
     * Implements Serializable, and its User field is a non-static inner class that does too.
     * Java serialization also writes the enclosing instance that every inner class
     * keeps a reference to.
     */
    public class LastTrip implements Serializable{

        @Expose
        @SerializedName("trip_id")
        private String tripId;
        /**
         * Filled as LastTrip.User, the inner class below, not the top-level User class further
         * down. The two have the same keys but are separate types.
         */
        @Expose
        @SerializedName("user")
        private User user;
        @Expose
        @SerializedName("ride_fare")
        private Double rideFare;
        @Expose
        @SerializedName("datetime")
        private Integer datetime;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("is_manual")
        private String isManual;
        @Expose
        @SerializedName("trip_type")
        private Integer tripType;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getDatetime() {
            return datetime;
        }

        public void setDatetime(Integer datetime) {
            this.datetime = datetime;
        }

        public String getIsManual() {
            return isManual;
        }

        public void setIsManual(String isManual) {
            this.isManual = isManual;
        }

        /**
         * A null fare reads as 0.0. For example, a last trip sent without "ride_fare" shows a fare
         * of 0.0.
         */
        public Double getRideFare() {

            if(rideFare ==null)
                return 0.0;
            return rideFare;
        }

        public void setRideFare(Double rideFare) {
            this.rideFare = rideFare;
        }

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        /**
         * A missing "trip_type" reads as 1, not 0 or null. Any value the server sends, including
         * 0, passes through unchanged.
         */
        public Integer getTripType() {
            if (tripType ==null)
                return 1;
            return tripType;
        }

        public void setTripType(Integer tripType) {
            this.tripType = tripType;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Gson builds this only when the last-trip object contains "user". Its three values are
         * plain strings with no defaults, so each may be null.
         */
        public class User implements Serializable {

            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("name")
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

    }

    /**
     * Carries pickup and dropoff only as location strings, without coordinates. It holds both a
     * numeric datetime and a separate date string, and nothing here keeps the two in agreement.
     */
    public class UpcomingTrip implements Serializable {


        @Expose
        @SerializedName("trip_id")
        private String tripId;
        @Expose
        @SerializedName("dropoff_location")
        private String dropoffLocation;
        @Expose
        @SerializedName("pickup_location")
        private String pickupLocation;
        @Expose
        @SerializedName("datetime")
        private Integer datetime;
        @Expose
        @SerializedName("type")
        private Integer type;
        @Expose
        @SerializedName("date")
        private String date;

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public String getDropoffLocation() {
            return dropoffLocation;
        }

        public void setDropoffLocation(String dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public String getPickupLocation() {
            return pickupLocation;
        }

        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public Integer getDatetime() {
            return datetime;
        }

        public void setDatetime(Integer datetime) {
            this.datetime = datetime;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Implements Serializable, as do its PickupLocation and DropoffLocation fields, which are
     * inner classes.
     */
    public class SuttleUpcoming implements Serializable {

        @Expose
        @SerializedName("trip_id")
        private String tripId;
        /**
         * Expected as a JSON object, not a string as in UpcomingTrip. A plain string under this
         * key makes Gson throw, because it expects the start of an object for PickupLocation.
         */
        @Expose
        @SerializedName("pickup_location")
        private PickupLocation pickupLocation;
        @Expose
        @SerializedName("dropoff_location")
        private DropoffLocation dropoffLocation;
        @Expose
        @SerializedName("start_time")
        private Integer startTime;
        @Expose
        @SerializedName("status")
        private Integer status;
        /**
         * The seat and stop counts are boxed and may be null. No check ties no_of_stops to any
         * list of stops.
         */
        @Expose
        @SerializedName("no_of_seat")
        private Integer no_of_seat;
        @Expose
        @SerializedName("no_of_stops")
        private Integer no_of_stops;

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public PickupLocation getPickupLocation() {
            return pickupLocation;
        }

        public void setPickupLocation(PickupLocation pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public DropoffLocation getDropoffLocation() {
            return dropoffLocation;
        }

        public void setDropoffLocation(DropoffLocation dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getNo_of_seat() {
            return no_of_seat;
        }

        public void setNo_of_seat(Integer no_of_seat) {
            this.no_of_seat = no_of_seat;
        }



        public Integer getNo_of_stops() {
            return no_of_stops;
        }

        public void setNo_of_stops(Integer no_of_stops) {
            this.no_of_stops = no_of_stops;
        }

    }

    /**
     * Declares the same keys and types as DropoffLocation but is a separate class, so a change to
     * the location shape must be made in both to keep them aligned.
     */
    public class PickupLocation implements Serializable {

        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a number becomes a
         * Double, a string a String, and an object a map. Callers must test the runtime type
         * before using it.
         */
        @Expose
        @SerializedName("distance")
        private Object distance;
        /**
         * A second copy of the position, held in the nested Location object next to the longitude
         * and latitude fields above. Nothing checks that the two agree.
         */
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        @Expose
        @SerializedName("zipcode")
        private String zipcode;
        @Expose
        @SerializedName("area")
        private String area;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteLocationId() {
            return routeLocationId;
        }

        public void setRouteLocationId(String routeLocationId) {
            this.routeLocationId = routeLocationId;
        }

        public Integer getLocationType() {
            return locationType;
        }

        public void setLocationType(Integer locationType) {
            this.locationType = locationType;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

    }
    /**
     * Shared by PickupLocation and DropoffLocation. type is free text and coordinates is an
     * unchecked list, so its size and order are whatever the response sends.
     */
    public class Location implements Serializable {

        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("coordinates")
        private List<Double> coordinates = null;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the parsed list itself, or null when the key is absent. An empty JSON array
         * gives an empty list, so check the size before indexing.
         */
        public List<Double> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }

    }

    /**
     * Mirrors PickupLocation key for key, including the untyped distance and the nested Location.
     */
    public class DropoffLocation implements Serializable {

        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        @Expose
        @SerializedName("distance")
        private Object distance;
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        @Expose
        @SerializedName("zipcode")
        private String zipcode;
        @Expose
        @SerializedName("area")
        private String area;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteLocationId() {
            return routeLocationId;
        }

        public void setRouteLocationId(String routeLocationId) {
            this.routeLocationId = routeLocationId;
        }

        public Integer getLocationType() {
            return locationType;
        }

        public void setLocationType(Integer locationType) {
            this.locationType = locationType;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

    }
    /**
     * The day's summary as sent. The trip count is a String, the amount a Double and the online
     * time an Integer, and none of the getters default, so each may be null.
     */
    public class TodayTrip implements Serializable {


        /**
         * A count held as text: "3" and 3 both arrive as "3". Callers that need a number must
         * parse it themselves.
         */
        @Expose
        @SerializedName("no_of_trip")
        private String noOfTrip;
        @Expose
        @SerializedName("total_amount")
        private Double totalAmount;


        @Expose
        @SerializedName("online_time")
        private Integer onlineTime;

        public String getNoOfTrip() {
            return noOfTrip;
        }

        public void setNoOfTrip(String noOfTrip) {
            this.noOfTrip = noOfTrip;
        }

        /**
         * Returns null when the amount is missing, unlike getTotalEarning, which gives 0.0.
         */
        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Integer getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(Integer onlineTime) {
            this.onlineTime = onlineTime;
        }

    }
    /**
     * Has the same three keys as LastTrip.User but is a separate class, so an instance of one
     * cannot be assigned where the other is expected.
     */
    public class User implements Serializable{

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
