/*
 * Reads a ride-detail JSON response into a tree of Gson-mapped objects. The outer class holds the
 * success flag, one object each for the ride, driver, user, vehicle, vehicle type and extra
 * passenger, and a list of OTP entries; each of these is a non-static inner class whose JSON keys
 * are set by @SerializedName. Gson fills fields by name, so a key missing from the JSON leaves its
 * field null, and most getters hand that null straight to the caller. Some getters in Ride, Fare
 * and VehicleType replace null with a fixed fallback, and Fare.clone copies four fare fields into
 * a separate RideFare. Every class implements Serializable, and because the nested types are inner
 * classes, each instance also carries an implicit reference to an enclosing instance.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RideDetailAPIModel implements Serializable {

    /**
     * Boxed, so this is null rather than false when the response has no success key; unboxing
     * getSuccess() straight into an if without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Null unless the JSON carries additional_passenger_info, and getAdditionalPassengerInfo
     * returns that null unchanged.
     */
    @Expose
    @SerializedName("additional_passenger_info")
    private AdditionalPassengerInfo additionalPassengerInfo;
    @Expose
    @SerializedName("Ride")
    private Ride ride;
    @Expose
    @SerializedName("Driver")
    private Driver driver;
    /**
     * Read from the JSON array under OTP. A missing key leaves this null, while an empty array
     * gives an empty list, so callers must handle both cases.
     */
    @Expose
    @SerializedName("OTP")
    private ArrayList<OTP> listOfOTP;
    @Expose
    @SerializedName("Vehicle")
    private Vehicle vehicle;
    @Expose
    @SerializedName("VehicleType")
    private VehicleType vehicleType;
    @Expose
    @SerializedName("User")
    private User user;
    public AdditionalPassengerInfo getAdditionalPassengerInfo() {
        return additionalPassengerInfo;
    }

    public Driver getDriver() {
        return driver;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this model.
     */
    public ArrayList<OTP> getListOfOTP() {
        return listOfOTP;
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

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public void setAdditionalPassengerInfo(AdditionalPassengerInfo additionalPassengerInfo) {
        this.additionalPassengerInfo = additionalPassengerInfo;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setListOfOTP(ArrayList<OTP> listOfOTP) {
        this.listOfOTP = listOfOTP;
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

    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Profile and contact data for a passenger, with every field a String, created_date and
     * timezone included, so callers parse those themselves. phone_number, contact_number and
     * dial_code are stored as three independent keys and nothing here joins them.
     */
    public class AdditionalPassengerInfo implements Serializable {

        @Expose
        @SerializedName("user_passenger_id")
        private String userPassengerId;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        @Expose
        @SerializedName("country")
        private String country;
        @Expose
        @SerializedName("contact_number")
        private String contactNumber;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        /**
         * Read from its own full_name key rather than built from firstName and lastName, so it can
         * disagree with them if the server sends it that way.
         */
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("timezone")
        private String timezone;
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("created_date")
        private String createdDate;

        public String getUserPassengerId() {
            return userPassengerId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getCountry() {
            return country;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getGender() {
            return gender;
        }

        public String getImage() {
            return image;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setUserPassengerId(String userPassengerId) {
            this.userPassengerId = userPassengerId;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setDialCode(String dialCode) {
            this.dialCode = dialCode;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }

    /**
     * One entry of the OTP array: a boxed integer code and a boxed integer type, either of which
     * is null if its key is missing.
     */
    public class OTP implements Serializable {

        /**
         * Stored as an Integer, so if the server sends the code as a quoted digit string, Gson
         * still parses it into an int and any leading zeros are lost. A display that needs a fixed
         * length must pad the number again.
         */
        @Expose
        @SerializedName("otp")
        private Integer otp;
        @Expose
        @SerializedName("type")
        private Integer type;

        public Integer getOtp() {
            return otp;
        }

        public Integer getType() {
            return type;
        }

        public void setOtp(Integer otp) {
            this.otp = otp;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Trip-level data: identifiers, string flags, times, status, payment codes and the nested
     * Location and Fare objects. Location and Fare are inner classes of Ride, so creating one with
     * new outside Gson needs a Ride instance, as in ride.new Fare().
     */
    public class Ride implements Serializable {

        /**
         * The only String field in Ride whose getter substitutes a non-empty default; see
         * getService_type_id.
         */
        @Expose
        @SerializedName("service_type_id")
        private String service_type_id;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * This flag and the two that follow are Strings, not Booleans, so callers compare the
         * text; nothing here converts them to true or false.
         */
        @Expose
        @SerializedName("is_pool")
        private String isPool;
        @Expose
        @SerializedName("is_round_trip")
        private String isRoundTrip;
        @Expose
        @SerializedName("is_manual")
        private String is_manual;
        /**
         * A Long, while request_time, start_time and end_time below are Integer, so only this time
         * field can hold values above 2147483647; reading a larger value into one of the Integer
         * fields fails in Gson.
         */
        @Expose
        @SerializedName("return_time")
        private Long returnTime;
        /**
         * Raw numeric status from the response, with no mapping to named states in this class.
         */
        @Expose
        @SerializedName("status")
        private Integer status;
        @Expose
        @SerializedName("notes")
        private String notes;
        @Expose
        @SerializedName("request_time")
        private Integer requestTime;
        @Expose
        @SerializedName("start_time")
        private Integer startTime;
        @Expose
        @SerializedName("end_time")
        private Integer endTime;
        @Expose
        @SerializedName("type")
        private Integer type;
        /**
         * Nested object from the capitalised Location key, holding the Origin and Destination
         * points.
         */
        @Expose
        @SerializedName("Location")
        private Location location;
        @Expose
        @SerializedName("trip_number")
        private String tripNumber;
        @Expose
        @SerializedName("distance")
        private Double distance;
        /**
         * Raw integer code, returned as is and null when missing.
         */
        @Expose
        @SerializedName("payment_mode")
        private Integer paymentMode;
        @Expose
        @SerializedName("pre_payment")
        private String prePayment;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Nested price breakdown from the capitalised Fare key; see Fare for which of its getters
         * default missing amounts.
         */
        @Expose
        @SerializedName("Fare")
        private Fare fare;
        /**
         * This field and passenger_type_id keep snake_case names, and their getters and setters
         * follow that spelling, unlike most fields in Ride.
         */
        @Expose
        @SerializedName("passenger_type")
        private String passenger_type;
        @Expose
        @SerializedName("passenger_type_id")
        private String passenger_type_id;

        /**
         * Falls back to "1" when the key was missing or null, so callers never get null here. A
         * response without service_type_id yields "1", one with "3" yields "3", and after
         * setService_type_id(null) the next read gives "1" again.
         */
        public String getService_type_id() {
            if (service_type_id == null) {
                return "1";
            }
            return service_type_id;
        }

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

        public String getImage() {
            return image;
        }

        public String getIsPool() {
            return isPool;
        }

        public String getIsRoundTrip() {
            return isRoundTrip;
        }

        public String getIs_manual() {
            return is_manual;
        }

        public Location getLocation() {
            return location;
        }

        public String getNotes() {
            return notes;
        }

        public Integer getPaymentMode() {
            return paymentMode;
        }

        public String getPrePayment() {
            return prePayment;
        }

        public Integer getRequestTime() {
            return requestTime;
        }

        public Long getReturnTime() {
            return returnTime;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * Returns an empty string instead of null, so callers can concatenate it or call length()
         * on it directly; a missing key and an explicitly empty trip_number read the same way.
         */
        public String getTripNumber() {
            if (tripNumber == null) {
                return "";
            }
            return tripNumber;
        }

        public Integer getType() {
            return type;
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

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsPool(String isPool) {
            this.isPool = isPool;
        }

        public void setIsRoundTrip(String isRoundTrip) {
            this.isRoundTrip = isRoundTrip;
        }

        public void setIs_manual(String is_manual) {
            this.is_manual = is_manual;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPaymentMode(Integer paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPrePayment(String prePayment) {
            this.prePayment = prePayment;
        }

        public void setRequestTime(Integer requestTime) {
            this.requestTime = requestTime;
        }

        public void setReturnTime(Long returnTime) {
            this.returnTime = returnTime;
        }

        public void setService_type_id(String service_type_id) {
            this.service_type_id = service_type_id;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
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

        public String getPassenger_type() {
            return passenger_type;
        }

        public void setPassenger_type(String passenger_type) {
            this.passenger_type = passenger_type;
        }

        public String getPassenger_type_id() {
            return passenger_type_id;
        }

        public void setPassenger_type_id(String passenger_type_id) {
            this.passenger_type_id = passenger_type_id;
        }

        /**
         * Price breakdown for the ride, all amounts Double. Six getters (additional discount,
         * exchange rate, extra charge, gov tax, service tax, user-added cancellation) substitute a
         * value for null; every other getter returns null when its key is missing, so a sum built
         * from them needs null checks.
         */
        public class Fare implements Serializable {
            @Expose
            @SerializedName("base_fare")
            private Double baseFare;
            @Expose
            @SerializedName("distance_fare")
            private Double distanceFare;
            @Expose
            @SerializedName("time_fare")
            private Double timeFare;
            @Expose
            @SerializedName("minimum_fare")
            private Double minimumFare;
            @Expose
            @SerializedName("total_fare")
            private Double totalFare;
            /**
             * Mapped from cabe_fare and one of the four fields copied into the RideFare built by
             * clone.
             */
            @Expose
            @SerializedName("cabe_fare")
            private Double cabeFare;
            @Expose
            @SerializedName("gov_tax")
            private Double gov_tax;
            @Expose
            @SerializedName("service_tax")
            private Double serviceTax;

            @Expose
            @SerializedName("extra_charge")
            private Double extraCharge;
            /**
             * Unlike additionalDiscount, this has no fallback: getDiscount returns null when the
             * key is missing.
             */
            @Expose
            @SerializedName("discount")
            private Double discount;
            @Expose
            @SerializedName("additional_discount")
            private Double additionalDiscount;
            @Expose
            @SerializedName("tolls_amount")
            private Double tollsAmount;
            @Expose
            @SerializedName("charge_per_kilometer")
            private Double chargePerKilometer;
            @Expose
            @SerializedName("extra_time_amount")
            private Double extraTimeAmount;
            @Expose
            @SerializedName("ride_time_charge")
            private Double rideTimeCharge;
            /**
             * Returned as sent and null when absent; nothing in this class applies it to any other
             * amount.
             */
            @Expose
            @SerializedName("surge_multiplier")
            private Double surgeMultiplier;
            /**
             * Copied into the RideFare built by clone, along with cabeFare, serviceTax and
             * totalFare.
             */
            @Expose
            @SerializedName("trip_fare")
            private Double tripFare;
            @Expose
            @SerializedName("trip_driver_allowance_amount")
            private Double tripDriverAllowanceAmount;
            @Expose
            @SerializedName("trip_per_night_charge")
            private Double tripPerNightCharge;
            @Expose
            @SerializedName("trip_extra_km_amount")
            private Double tripExtraKmAmount;
            @Expose
            @SerializedName("package_fare")
            private Double packageFare;

            @Expose
            @SerializedName("commission")
            private Double commission;
            @Expose
            @SerializedName("driver_fare")
            private Double driver_fare;

            @Expose
            @SerializedName("passenger_fare")
            private Double passenger_fare;

            @Expose
            @SerializedName("user_added_cancellation")
            private Double userAddedCancellation;

            /**
             * The getter's fallback applies only when this stays null; an explicit 0.0 from the
             * JSON or a setter is returned as 0.0.
             */
            @Expose
            @SerializedName("exchange_rate")
            private Double exchange_rate;

            /**
             * Returns 0 for a missing value so it can be subtracted directly: with
             * additional_discount absent the result is 0.0, and with 12.5 sent it is 12.5.
             */
            public Double getAdditionalDiscount() {
                if (additionalDiscount == null) {
                    return 0D;
                } else {
                    return additionalDiscount;
                }
            }

            public Double getBaseFare() {
                return baseFare;
            }

            public Double getCabeFare() {
                return cabeFare;
            }

            public Double getChargePerKilometer() {
                return chargePerKilometer;
            }

            public Double getCommission() {
                return commission;
            }

            public Double getDiscount() {
                return discount;
            }

            public Double getDistanceFare() {
                return distanceFare;
            }

            public Double getDriver_fare() {
                return driver_fare;
            }

            /**
             * Returns the fixed fallback 0.0025 when exchange_rate is missing, not 0, so a product
             * with it does not collapse to zero. For example, a caller multiplying 400.0 by the
             * result gets 1.0 when no rate was sent, and 800.0 when the rate is 2.0.
             */
            public Double getExchange_rate() {
                if (exchange_rate == null) {
                    return 0.0025D;
                } else {
                    return exchange_rate;
                }

            }

            /**
             * Defaults a missing extra_charge to 0.0 so it can be added without a null check.
             */
            public Double getExtraCharge() {
                if (extraCharge == null) {
                    return 0D;
                } else {
                    return extraCharge;
                }
            }

            public Double getExtraTimeAmount() {
                return extraTimeAmount;
            }

            /**
             * Defaults a missing gov_tax to 0.0; a sent value is returned unchanged.
             */
            public Double getGov_tax() {
                if (gov_tax == null) {
                    return 0D;
                } else {
                    return gov_tax;
                }
            }

            public Double getMinimumFare() {
                return minimumFare;
            }

            public Double getPackageFare() {
                return packageFare;
            }

            public Double getPassenger_fare() {
                return passenger_fare;
            }

            public Double getRideTimeCharge() {
                return rideTimeCharge;
            }

            /**
             * Defaults a missing service_tax to 0.0. clone reads the field directly, so it does
             * not apply this default.
             */
            public Double getServiceTax() {
                if (serviceTax == null) {
                    return 0D;
                } else {
                    return serviceTax;
                }
            }

            public Double getSurgeMultiplier() {
                return surgeMultiplier;
            }

            public Double getTimeFare() {
                return timeFare;
            }

            public Double getTollsAmount() {
                return tollsAmount;
            }

            public Double getTotalFare() {
                return totalFare;
            }

            public Double getTripDriverAllowanceAmount() {
                return tripDriverAllowanceAmount;
            }

            public Double getTripExtraKmAmount() {
                return tripExtraKmAmount;
            }

            public Double getTripFare() {
                return tripFare;
            }

            public Double getTripPerNightCharge() {
                return tripPerNightCharge;
            }

            /**
             * Defaults a missing user_added_cancellation to 0.0, so a total that includes it stays
             * numeric.
             */
            public Double getUserAddedCancellation() {
                if (userAddedCancellation == null) {
                    return 0D;
                }
                return userAddedCancellation;
            }

            public void setAdditionalDiscount(Double additionalDiscount) {
                this.additionalDiscount = additionalDiscount;
            }

            public void setBaseFare(Double baseFare) {
                this.baseFare = baseFare;
            }

            public void setCabeFare(Double cabeFare) {
                this.cabeFare = cabeFare;
            }

            public void setChargePerKilometer(Double chargePerKilometer) {
                this.chargePerKilometer = chargePerKilometer;
            }

            public void setCommission(Double commission) {
                this.commission = commission;
            }

            public void setDiscount(Double discount) {
                this.discount = discount;
            }

            public void setDistanceFare(Double distanceFare) {
                this.distanceFare = distanceFare;
            }

            public void setDriver_fare(Double driver_fare) {
                this.driver_fare = driver_fare;
            }

            /**
             * Storing null brings back the 0.0025 fallback on the next getExchange_rate call.
             */
            public void setExchange_rate(Double exchange_rate) {
                this.exchange_rate = exchange_rate;
            }

            public void setExtraCharge(Double extraCharge) {
                this.extraCharge = extraCharge;
            }

            public void setExtraTimeAmount(Double extraTimeAmount) {
                this.extraTimeAmount = extraTimeAmount;
            }

            public void setGov_tax(Double gov_tax) {
                this.gov_tax = gov_tax;
            }

            public void setMinimumFare(Double minimumFare) {
                this.minimumFare = minimumFare;
            }

            public void setPackageFare(Double packageFare) {
                this.packageFare = packageFare;
            }

            public void setPassenger_fare(Double passenger_fare) {
                this.passenger_fare = passenger_fare;
            }

            public void setRideTimeCharge(Double rideTimeCharge) {
                this.rideTimeCharge = rideTimeCharge;
            }

            public void setServiceTax(Double serviceTax) {
                this.serviceTax = serviceTax;
            }

            public void setSurgeMultiplier(Double surgeMultiplier) {
                this.surgeMultiplier = surgeMultiplier;
            }

            public void setTimeFare(Double timeFare) {
                this.timeFare = timeFare;
            }

            public void setTollsAmount(Double tollsAmount) {
                this.tollsAmount = tollsAmount;
            }

            public void setTotalFare(Double totalFare) {
                this.totalFare = totalFare;
            }

            public void setTripDriverAllowanceAmount(Double tripDriverAllowanceAmount) {
                this.tripDriverAllowanceAmount = tripDriverAllowanceAmount;
            }

            public void setTripExtraKmAmount(Double tripExtraKmAmount) {
                this.tripExtraKmAmount = tripExtraKmAmount;
            }

            public void setTripFare(Double tripFare) {
                this.tripFare = tripFare;
            }

            public void setTripPerNightCharge(Double tripPerNightCharge) {
                this.tripPerNightCharge = tripPerNightCharge;
            }

            public void setUserAddedCancellation(Double userAddedCancellation) {
                this.userAddedCancellation = userAddedCancellation;
            }

            /**
             * Builds a new RideFare, a different type from Fare, and copies only cabeFare,
             * serviceTax, totalFare and tripFare into it. It reads the raw fields, not the
             * getters, so a missing service_tax arrives as null rather than the 0 that
             * getServiceTax gives. Fare is not Cloneable but super.clone is never called, so no
             * CloneNotSupportedException arises; the other fare fields are not set on the copy
             * here.
             */
            @Override
            public RideFare clone() {
               RideFare f = new RideFare();
                f.setCabeFare(this.cabeFare);
                f.setServiceTax(this.serviceTax);
                f.setTotalFare(this.totalFare);
                f.setTripFare(this.tripFare);
                return f;
            }
        }

        /**
         * Pickup and drop-off points plus an image String separate from Ride's image. Origin and
         * Destination have identical fields but are separate classes, so code handling both treats
         * them as two types.
         */
        public class Location implements Serializable {
            @Expose
            @SerializedName("Destination")
            private Destination destination;
            @Expose
            @SerializedName("Origin")
            private Origin origin;
            @Expose
            @SerializedName("image")
            private String image;

            public Destination getDestination() {
                return destination;
            }

            public String getImage() {
                return image;
            }

            public Origin getOrigin() {
                return origin;
            }

            public void setDestination(Destination destination) {
                this.destination = destination;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOrigin(Origin origin) {
                this.origin = origin;
            }

            /**
             * Latitude and longitude arrive as Strings, so callers parse them, for example with
             * Double.parseDouble, and must handle null or non-numeric text before using them as a
             * point.
             */
            public class Destination implements Serializable {
                @Expose
                @SerializedName("latitude")
                private String latitude;
                @Expose
                @SerializedName("longitude")
                private String longitude;
                @Expose
                @SerializedName("location")
                private String location;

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
             * Same keys and String types as Destination, read from the Origin key; a change to one
             * class is not carried over to the other.
             */
            public class Origin implements Serializable {
                @Expose
                @SerializedName("latitude")
                private String latitude;
                @Expose
                @SerializedName("longitude")
                private String longitude;
                @Expose
                @SerializedName("location")
                private String location;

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
     * Driver profile with a nested Company. It uses phone_no for the number, as User does, while
     * AdditionalPassengerInfo uses phone_number.
     */
    public class Driver implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("city")
        private String city;
        /**
         * Kept as text, so showing it as a number means parsing, for example Double.parseDouble on
         * "4.5"; null when the key is missing.
         */
        @Expose
        @SerializedName("ratings")
        private String ratings;
        /**
         * Company is an inner class of Driver, so creating one with new needs a Driver instance,
         * as in driver.new Company().
         */
        @Expose
        @SerializedName("Company")
        private Company company;
        /**
         * Also a String, parsed by callers that need a count, and null when missing.
         */
        @Expose
        @SerializedName("total_reviews")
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
         * Operator data for the driver: id, name, country, and currency code and symbol kept as
         * two separate Strings.
         */
        public class Company implements Serializable {
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("name")
            private String name;
            /**
             * Typed Object, so Gson fills it with whatever the JSON holds: a String for text, a
             * Double for a number, a Map for an object, a List for an array, or null. Callers must
             * check the type before casting the result of getCountry.
             */
            @Expose
            @SerializedName("country")
            private Object country;
            @Expose
            @SerializedName("currency")
            private String currency;
            @Expose
            @SerializedName("currency_symbol")
            private String currencySymbol;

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
     * The assigned vehicle. Brand, model and type each come both as an id and as a name, all
     * Strings; luggage_capacity and no_of_seat are Integer and may be null.
     */
    public class Vehicle implements Serializable {
        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("brand_name")
        private String brandName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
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
        @SerializedName("model_name")
        private String modelName;
        @Expose
        @SerializedName("no_of_seat")
        private Integer noOfSeat;
        @Expose
        @SerializedName("number_plate")
        private String numberPlate;
        /**
         * A String here, while VehicleType holds a String type plus a separate Integer
         * vehicle_type, so the two values are not interchangeable.
         */
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("type_id")
        private String typeId;
        @Expose
        @SerializedName("type_name")
        private String typeName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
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

        public String getModelName() {
            return modelName;
        }

        public Integer getNoOfSeat() {
            return noOfSeat;
        }

        public String getNumberPlate() {
            return numberPlate;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setNoOfSeat(Integer noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public void setNumberPlate(String numberPlate) {
            this.numberPlate = numberPlate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Rate data for the vehicle's type: base, per-kilometre, ride time, waiting time and minimum
     * amounts as Doubles that may be null, plus two Integer codes whose getters fall back to 1.
     */
    public class VehicleType implements Serializable {
        @Expose
        @SerializedName("base_fare")
        private Double baseFare;
        @Expose
        @SerializedName("charge_per_kilometer")
        private Double chargePerKilometer;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("minimum_fare")
        private Double minimumFare;
        @Expose
        @SerializedName("ride_time_charge")
        private Double rideTimeCharge;
        @Expose
        @SerializedName("waiting_time_charge")
        private Double waitingTimeCharge;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("price_type")
        private Integer priceType;
        @Expose
        @SerializedName("vehicle_type")
        private Integer vehicleType;

        public Double getBaseFare() {
            return baseFare;
        }

        public Double getChargePerKilometer() {
            return chargePerKilometer;
        }

        public String getImage() {
            return image;
        }

        public Double getMinimumFare() {
            return minimumFare;
        }

        /**
         * Returns 1 when price_type is missing, so a switch on the result always gets a number:
         * absent gives 1, a sent 2 gives 2. Because the fallback matches a real value, a sent 1
         * cannot be told apart from a missing key.
         */
        public Integer getPriceType() {
            if (priceType == null) {
                return 1;
            } else {
                return priceType;
            }
        }

        public Double getRideTimeCharge() {
            return rideTimeCharge;
        }

        public String getType() {
            return type;
        }

        /**
         * Same rule as getPriceType: a missing vehicle_type reads as 1, and any sent value is
         * returned unchanged.
         */
        public Integer getVehicleType() {
            if (vehicleType == null) {
                return 1;
            } else {
                return vehicleType;
            }
        }

        public Double getWaitingTimeCharge() {
            return waitingTimeCharge;
        }

        public void setBaseFare(Double baseFare) {
            this.baseFare = baseFare;
        }

        public void setChargePerKilometer(Double chargePerKilometer) {
            this.chargePerKilometer = chargePerKilometer;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMinimumFare(Double minimumFare) {
            this.minimumFare = minimumFare;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public void setRideTimeCharge(Double rideTimeCharge) {
            this.rideTimeCharge = rideTimeCharge;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVehicleType(Integer vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setWaitingTimeCharge(Double waitingTimeCharge) {
            this.waitingTimeCharge = waitingTimeCharge;
        }
    }

    /**
     * Account data sharing Driver's id, name, phone_no, dial_code, email and image keys, without
     * ratings or a company.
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
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * Typed Object like Company.country, so it may be a String, Double, Map, List or null,
         * depending on the JSON; getCity returns it without conversion.
         */
        @Expose
        @SerializedName("city")
        private Object city;
        @Expose
        @SerializedName("image")
        private String image;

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
}
