/*
 * Holds one page of past rides, read by Gson from a JSON response by matching each field to its
 * @SerializedName key. The root carries a page flag, a success flag and a list of History entries.
 * Each entry groups a Driver with that driver's Company, a Ride with its Fare and its Location (an
 * Origin and a Destination), a User and a Vehicle. The nested types are inner classes of the types
 * that contain them, and each one implements Serializable. The only behaviour beyond plain
 * accessors is Fare.clone, which copies the four fare amounts into a new RideFare.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TripHistoryAPIModel implements Serializable {

    /**
     * The field keeps the JSON spelling is_last, which gives the accessor names getIs_last and
     * setIs_last. It is held as a String, so a JSON boolean or number arrives as its text.
     */
    @Expose
    @SerializedName("is_last")
    private String is_last;
    /**
     * A boxed Boolean that is null when success is absent. Testing it with Boolean.TRUE.equals
     * avoids the NullPointerException that unboxing a null would throw.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * The field is named History, the same as its element type. Java reads the name as the nested
     * class wherever a type is expected and as this field inside expressions, so both uses
     * compile. The JSON key is also capitalised.
     */
    @Expose
    @SerializedName("History")
    private List<History> History = null;

    /**
     * Returns the stored list itself, not a copy, and null when the History key was absent.
     */
    public List<History> getHistory() {
        return History;
    }

    public String getIs_last() {
        return is_last;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setHistory(List<History> History) {
        this.History = History;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * One history entry. Its own success flag is separate from the root's, and either flag may be
     * null independently of the other.
     */
    public class History implements Serializable{

        /**
         * The Driver, Ride, User and Vehicle keys are capitalised in the JSON. Each object is null
         * when its key is absent, so guard each step before chaining getters such as
         * getRide().getFare().
         */
        @Expose
        @SerializedName("Driver")
        private Driver driver;
        @Expose
        @SerializedName("Ride")
        private Ride ride;
        @Expose
        @SerializedName("success")
        private Boolean success;
        @Expose
        @SerializedName("User")
        private User user;
        @Expose
        @SerializedName("Vehicle")
        private Vehicle vehicle;

        public Driver getDriver() {
            return driver;
        }

        public Ride getRide() {
            return ride;
        }

        public Boolean getSuccess() {
            return success;
        }

        public User getUser() {
            return user;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }

        public void setDriver(Driver driver) {
            this.driver = driver;
        }

        public void setRide(Ride ride) {
            this.ride = ride;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Driver details, with the driver's company nested as Company.
         */
        public class Driver implements Serializable{

            @Expose
            @SerializedName("city")
            private String city;
            /**
             * The Company key is capitalised and this field is null when that key is absent.
             */
            @Expose
            @SerializedName("Company")
            private Company company;
            /**
             * The phone number is split into dial_code and phone_no. Both are Strings, so any
             * leading zeros are kept as sent.
             */
            @Expose
            @SerializedName("dial_code")
            private String dialCode;
            @Expose
            @SerializedName("email")
            private String email;
            @Expose
            @SerializedName("first_name")
            private String firstName;
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("last_name")
            private String lastName;
            @Expose
            @SerializedName("phone_no")
            private String phoneNo;
            /**
             * ratings and total_reviews are Strings, so a JSON number arrives as text. Converting
             * either one to a number is left to the caller.
             */
            @Expose
            @SerializedName("ratings")
            private String ratings;
            @Expose
            @SerializedName("total_reviews")
            private String totalReviews;

            public String getCity() {
                return city;
            }

            /**
             * Returns the nested Company object itself, or null when it was absent.
             */
            public Company getCompany() {
                return company;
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

            public String getRatings() {
                return ratings;
            }

            public String getTotalReviews() {
                return totalReviews;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCompany(Company company) {
                this.company = company;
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

            public void setRatings(String ratings) {
                this.ratings = ratings;
            }

            public void setTotalReviews(String totalReviews) {
                this.totalReviews = totalReviews;
            }
            /**
             * Company of the driver. country is typed Object, so its runtime type follows the JSON
             * value, while currency and currency_symbol are plain text.
             */
            public class Company implements Serializable{

                @Expose
                @SerializedName("country")
                private Object country;
                @Expose
                @SerializedName("currency")
                private String currency;
                @Expose
                @SerializedName("currency_symbol")
                private String currencySymbol;
                @Expose
                @SerializedName("id")
                private String id;
                @Expose
                @SerializedName("name")
                private String name;

                /**
                 * Returns whatever Gson built for country: a String for text, a Double for a
                 * number, a map for an object, or null.
                 */
                public Object getCountry() {
                    return country;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getCurrencySymbol() {
                    return currencySymbol;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setCountry(Object country) {
                    this.country = country;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setCurrencySymbol(String currencySymbol) {
                    this.currencySymbol = currencySymbol;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

        }

        /**
         * Ride details: distance, three times, a payment mode, a status code, plus a nested Fare
         * and a nested Location.
         */
        public class Ride implements Serializable{

            /**
             * A boxed Double with no unit stated here, and null when absent.
             */
            @Expose
            @SerializedName("distance")
            private Double distance;
            /**
             * end_time, request_time and start_time are boxed Integers. A value outside the int
             * range makes Gson fail the parse, and a missing key leaves null.
             */
            @Expose
            @SerializedName("end_time")
            private Integer endTime;
            @Expose
            @SerializedName("Fare")
            private Fare fare;
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("Location")
            private Location location;
            /**
             * payment_mode and status are raw integer codes; this class maps neither one.
             */
            @Expose
            @SerializedName("payment_mode")
            private Integer paymentMode;
            @Expose
            @SerializedName("request_time")
            private Integer requestTime;
            @Expose
            @SerializedName("start_time")
            private Integer startTime;
            @Expose
            @SerializedName("status")
            private Integer status;

            public Double getDistance() {
                return distance;
            }

            public Integer getEndTime() {
                return endTime;
            }

            /**
             * Returns the nested Fare itself, so changes made through it alter this Ride.
             * Fare.clone gives a separate RideFare instead.
             */
            public Fare getFare() {
                return fare;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns this ride's Location, which is unrelated to the Location classes in
             * ShuttleUpcomingAPIModel despite the shared name.
             */
            public Location getLocation() {
                return location;
            }

            public Integer getPaymentMode() {
                return paymentMode;
            }

            public Integer getRequestTime() {
                return requestTime;
            }

            public Integer getStartTime() {
                return startTime;
            }

            public Integer getStatus() {
                return status;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public void setEndTime(Integer endTime) {
                this.endTime = endTime;
            }

            public void setFare(Fare fare) {
                this.fare = fare;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLocation(Location location) {
                this.location = location;
            }

            public void setPaymentMode(Integer paymentMode) {
                this.paymentMode = paymentMode;
            }

            public void setRequestTime(Integer requestTime) {
                this.requestTime = requestTime;
            }

            public void setStartTime(Integer startTime) {
                this.startTime = startTime;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * Fare breakdown for the ride. Each amount is a boxed Double that may be null.
             */
            public class Fare implements Serializable{

                @Expose
                @SerializedName("cabe_fare")
                private Double cabeFare;
                @Expose
                @SerializedName("service_tax")
                private Double serviceTax;
                @Expose
                @SerializedName("total_fare")
                private Double totalFare;
                @Expose
                @SerializedName("trip_fare")
                private Double tripFare;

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

                /**
                 * Builds a new RideFare and sets its four amounts from this Fare through setters
                 * with the same names. Double values are immutable, so passing the same references
                 * is enough to copy the amounts, and null amounts are passed on as null. It never
                 * calls super.clone, so the class needs no Cloneable and no
                 * CloneNotSupportedException can arise.
                 */
                @Override
                public RideFare clone(){
                    RideFare fare = new RideFare();
                    fare.setCabeFare(cabeFare);
                    fare.setServiceTax(serviceTax);
                    fare.setTotalFare(totalFare);
                    fare.setTripFare(tripFare);
                    return fare;
                }
            }

            /**
             * Start and end points of the ride, each holding place text plus a latitude and a
             * longitude.
             */
            public class Location implements Serializable {

                @Expose
                @SerializedName("Destination")
                private Destination destination;
                @Expose
                @SerializedName("Origin")
                private Origin origin;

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
                 * Here latitude and longitude are Strings, unlike the Double fields in
                 * ShuttleUpcomingAPIModel. A JSON number arrives as text and needs parsing, for
                 * example with Double.parseDouble, which throws on null or non-numeric text.
                 */
                public class Origin implements Serializable{

                    @Expose
                    @SerializedName("latitude")
                    private String latitude;
                    @Expose
                    @SerializedName("location")
                    private String location;
                    @Expose
                    @SerializedName("longitude")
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
                 * Destination repeats Origin's keys and types exactly, but the two are separate
                 * classes, so one cannot be passed where the other is expected.
                 */
                public class Destination implements Serializable{

                    @Expose
                    @SerializedName("latitude")
                    private String latitude;
                    @Expose
                    @SerializedName("location")
                    private String location;
                    @Expose
                    @SerializedName("longitude")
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

        /**
         * Rider details. city is typed Object here while Driver.city is a String, so a value
         * cannot be copied from one to the other without conversion.
         */
        public class User implements Serializable{

            @Expose
            @SerializedName("city")
            private Object city;
            @Expose
            @SerializedName("dial_code")
            private String dialCode;
            @Expose
            @SerializedName("email")
            private String email;
            @Expose
            @SerializedName("first_name")
            private String firstName;
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("last_name")
            private String lastName;
            @Expose
            @SerializedName("phone_no")
            private String phoneNo;

            /**
             * Returns whatever Gson built for city: a String for text, a Double for a number, a
             * map for an object, or null.
             */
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

        }

        /**
         * The vehicle used on the ride. Brand, model and type come only as id strings, and nothing
         * here resolves them.
         */
        public class Vehicle implements Serializable{

            @Expose
            @SerializedName("brand_id")
            private String brandId;
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("image")
            private String image;
            /**
             * luggage_capacity and no_of_seat are boxed Integers that are null when absent. Here
             * the seat field is named noOfSeat, while Trip in ShuttleUpcomingAPIModel keeps
             * no_of_seat for the same key.
             */
            @Expose
            @SerializedName("luggage_capacity")
            private Integer luggageCapacity;
            @Expose
            @SerializedName("manufacturer")
            private String manufacturer;
            @Expose
            @SerializedName("model_id")
            private String modelId;
            @Expose
            @SerializedName("no_of_seat")
            private Integer noOfSeat;
            /**
             * The number plate is kept as text, exactly as sent.
             */
            @Expose
            @SerializedName("number_plate")
            private String numberPlate;
            @Expose
            @SerializedName("type_id")
            private String typeId;

            public String getBrandId() {
                return brandId;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Integer getLuggageCapacity() {
                return luggageCapacity;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getModelId() {
                return modelId;
            }

            public Integer getNoOfSeat() {
                return noOfSeat;
            }

            public String getNumberPlate() {
                return numberPlate;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLuggageCapacity(Integer luggageCapacity) {
                this.luggageCapacity = luggageCapacity;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public void setNoOfSeat(Integer noOfSeat) {
                this.noOfSeat = noOfSeat;
            }

            public void setNumberPlate(String numberPlate) {
                this.numberPlate = numberPlate;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

        }

    }

}
