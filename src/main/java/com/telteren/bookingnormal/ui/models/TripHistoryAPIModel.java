package com.telteren.bookingnormal.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Page of past trips. The is_last flag is kept as text, and each History entry bundles the driver,
 * ride, user and vehicle records.
 */
public class TripHistoryAPIModel implements Serializable {

    @a_2
    @c_2("is_last")
    private String is_last;
    @a_2
    @c_2("success")
    private Boolean success;
    /**
     * The field has the same name as the History type. In this class, History as a bare name
     * refers to the field in expressions and to the class in type positions.
     */
    @a_2
    @c_2("History")
    private List<History> History = null;

    public List<History> getHistory() {
        return History;
    }

    public String getIs_last() {
        return is_last;
    }

    public Boolean getSuccess() {
        return success;
    }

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
     * One past-trip record. Each nested part may be null independently, so callers should
     * null-check each getter's result before using it.
     */
    public class History implements Serializable{

        @a_2
        @c_2("Driver")
        private Driver driver;
        @a_2
        @c_2("Ride")
        private Ride ride;
        /**
         * A per-entry success flag that is separate from the top-level one. As a Boolean it can be
         * null, so unboxing it directly would throw.
         */
        @a_2
        @c_2("success")
        private Boolean success;
        @a_2
        @c_2("User")
        private User user;
        @a_2
        @c_2("Vehicle")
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
         * Driver details for the trip. Ratings and total reviews are Strings, so they must be
         * parsed before any numeric use.
         */
        public class Driver implements Serializable{

            @a_2
            @c_2("city")
            private String city;
            @a_2
            @c_2("Company")
            private Company company;
            @a_2
            @c_2("dial_code")
            private String dialCode;
            @a_2
            @c_2("email")
            private String email;
            @a_2
            @c_2("first_name")
            private String firstName;
            @a_2
            @c_2("id")
            private String id;
            @a_2
            @c_2("image")
            private String image;
            @a_2
            @c_2("last_name")
            private String lastName;
            @a_2
            @c_2("phone_no")
            private String phoneNo;
            @a_2
            @c_2("ratings")
            private String ratings;
            @a_2
            @c_2("total_reviews")
            private String totalReviews;

            public String getCity() {
                return city;
            }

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
             * Nested inside Driver, so creating one needs a Driver instance, which in turn needs a
             * History instance.
             */
            public class Company implements Serializable{

                @a_2
                @c_2("country")
                private Object country;
                @a_2
                @c_2("currency")
                private String currency;
                @a_2
                @c_2("currency_symbol")
                private String currencySymbol;
                @a_2
                @c_2("id")
                private String id;
                @a_2
                @c_2("name")
                private String name;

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
         * The ride itself: distance, times, fare, route and status. Its times are Integer values,
         * so each can be null.
         */
        public class Ride implements Serializable{

            @a_2
            @c_2("distance")
            private Double distance;
            @a_2
            @c_2("end_time")
            private Integer endTime;
            @a_2
            @c_2("Fare")
            private Fare fare;
            @a_2
            @c_2("id")
            private String id;
            @a_2
            @c_2("Location")
            private Location location;
            @a_2
            @c_2("payment_mode")
            private Integer paymentMode;
            @a_2
            @c_2("request_time")
            private Integer requestTime;
            @a_2
            @c_2("start_time")
            private Integer startTime;
            @a_2
            @c_2("status")
            private Integer status;

            public Double getDistance() {
                return distance;
            }

            public Integer getEndTime() {
                return endTime;
            }

            public Fare getFare() {
                return fare;
            }

            public String getId() {
                return id;
            }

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

            public class Fare implements Serializable{

                @a_2
                @c_2("cabe_fare")
                private Double cabeFare;
                @a_2
                @c_2("service_tax")
                private Double serviceTax;
                @a_2
                @c_2("total_fare")
                private Double totalFare;
                @a_2
                @c_2("trip_fare")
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
                 * Builds a new RideFare holding the same four values. It does not call
                 * super.clone, so Fare needs no Cloneable and no CloneNotSupportedException is
                 * thrown. The return type differs from Fare itself, so callers get a RideFare, not
                 * a Fare.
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
             * This Location shadows any other class named Location inside Ride. It holds origin
             * and destination points whose coordinates are Strings, not numbers.
             */
            public class Location implements Serializable {

                @a_2
                @c_2("Destination")
                private Destination destination;
                @a_2
                @c_2("Origin")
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

                public class Origin implements Serializable{

                    /**
                     * Latitude and longitude are text here, unlike the Double coordinates in the
                     * shuttle models. They must be parsed before use, and parsing fails on null or
                     * non-numeric text.
                     */
                    @a_2
                    @c_2("latitude")
                    private String latitude;
                    @a_2
                    @c_2("location")
                    private String location;
                    @a_2
                    @c_2("longitude")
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

                public class Destination implements Serializable{

                    @a_2
                    @c_2("latitude")
                    private String latitude;
                    @a_2
                    @c_2("location")
                    private String location;
                    @a_2
                    @c_2("longitude")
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

        public class User implements Serializable{

            /**
             * Declared as Object, while Driver.city is a String. Code that handles both must not
             * assume the same type.
             */
            @a_2
            @c_2("city")
            private Object city;
            @a_2
            @c_2("dial_code")
            private String dialCode;
            @a_2
            @c_2("email")
            private String email;
            @a_2
            @c_2("first_name")
            private String firstName;
            @a_2
            @c_2("id")
            private String id;
            @a_2
            @c_2("image")
            private String image;
            @a_2
            @c_2("last_name")
            private String lastName;
            @a_2
            @c_2("phone_no")
            private String phoneNo;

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
         * Vehicle used on the ride. The seat and luggage counts are Integer values, so they can be
         * null and must not be unboxed without a check.
         */
        public class Vehicle implements Serializable{

            @a_2
            @c_2("brand_id")
            private String brandId;
            @a_2
            @c_2("id")
            private String id;
            @a_2
            @c_2("image")
            private String image;
            @a_2
            @c_2("luggage_capacity")
            private Integer luggageCapacity;
            @a_2
            @c_2("manufacturer")
            private String manufacturer;
            @a_2
            @c_2("model_id")
            private String modelId;
            @a_2
            @c_2("no_of_seat")
            private Integer noOfSeat;
            @a_2
            @c_2("number_plate")
            private String numberPlate;
            @a_2
            @c_2("type_id")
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
