/*
 * Gson data classes for a response that lists upcoming rides: a boxed success flag and an array
 * under the key "Upcomming". Each array entry bundles four objects: a Driver, a Ride, a User and a
 * Vehicle, and the Driver also carries a Company. Gson maps each JSON key named in a
 * SerializedName annotation onto the field it marks. Callers reach the nested data through
 * getters, e.g. getUpcomming().get(0).getDriver().getCompany(). Every class implements
 * Serializable, so the parsed tree can be written with Java serialization, for example as an
 * Intent extra. The only logic is User.clone, which copies part of a user into a new Passenger.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpcomingAPIModel implements Serializable {

    /**
     * Boxed, so it is null when the key is absent or sent as JSON null; unboxing it in a condition
     * such as if (model.getSuccess()) then throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Stays null when the response has no "Upcomming" key, while an empty JSON array gives an
     * empty list, so callers check both. Gson matches keys exactly, so this spelling must match
     * the server's key letter for letter.
     */
    @Expose
    @SerializedName("Upcomming")
    private List<Upcomming> upcomming = null;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * model.
     */
    public List<Upcomming> getUpcomming() {
        return upcomming;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUpcomming(List<Upcomming> upcomming) {
        this.upcomming = upcomming;
    }

    /**
     * One ride entry. As a non-static inner class, each instance holds a hidden reference to an
     * enclosing UpcomingAPIModel, and Driver, Vehicle and User hold one to their Upcomming; Java
     * serialization writes that enclosing object too whenever the reference is set.
     */
    public class Upcomming implements Serializable {

        /**
         * Any of these four objects is null when its key is missing from the entry, so callers
         * check before chaining getters.
         */
        @Expose
        @SerializedName("Driver")
        private Driver driver;
        @Expose
        @SerializedName("Ride")
        private Ride ride;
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

        public void setUser(User user) {
            this.user = user;
        }

        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Every scalar here is a String, including the numeric-looking ratings and total_reviews.
         * Gson also fills a String field from a JSON number by keeping its text, so 4.5 becomes
         * "4.5". Callers therefore parse these values before doing any arithmetic.
         */
        public class Driver implements Serializable {

            @Expose
            @SerializedName("city")
            private String city;
            /**
             * The key is "Company" with a capital C, unlike the snake_case keys around it; the
             * field is null when the driver entry has no such object.
             */
            @Expose
            @SerializedName("Company")
            private Company company;
            @Expose
            @SerializedName("dial_code")
            private String dialCode;
            @Expose
            @SerializedName("email")
            private String email;
            @Expose
            @SerializedName("first_name")
            private String firstName;
            /**
             * The id is kept as a String, so comparisons between ids must use equals rather than
             * ==.
             */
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
            @Expose
            @SerializedName("ratings")
            private String ratings;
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
             * Company block nested inside Driver, holding a currency code, a currency symbol, an
             * id, a name and an untyped country.
             */
            public class Company implements Serializable {

                /**
                 * Declared as Object, so Gson chooses the Java type from the JSON value: a string
                 * stays a String, a number becomes a Double, an object becomes a Map and an array
                 * a List. Callers check the type before casting.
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
                @Expose
                @SerializedName("id")
                private String id;
                @Expose
                @SerializedName("name")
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
         * Vehicle for the ride. brand_id, model_id and type_id are String ids, while
         * luggage_capacity and no_of_seat are read as Integer.
         */
        public class Vehicle implements Serializable
        {

            @Expose
            @SerializedName("brand_id")
            private String brandId;
            @Expose
            @SerializedName("id")
            private String id;
            /**
             * Both Integer fields in this class are null when their key is absent, and
             * auto-unboxing them then throws NullPointerException. A fractional JSON value such as
             * 2.5 makes Gson reject the whole response with a parse error.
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


        /**
         * User attached to the ride. It has fewer fields than Driver: no image, no ratings and no
         * company, and its dial_code is untyped.
         */
        public class User implements Serializable {


            /**
             * Object, like Company.country: a JSON string gives a String, but a number gives a
             * Double, so 7 becomes 7.0 and String.valueOf shows the trailing ".0".
             */
            @Expose
            @SerializedName("dial_code")
            private Object dialCode;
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
            @SerializedName("last_name")
            private String lastName;
            @Expose
            @SerializedName("phone_no")
            private String phoneNo;

            public Object getDialCode() {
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

            public String getLastName() {
                return lastName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setDialCode(Object dialCode) {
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

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            /**
             * Overrides Object.clone with a covariant Passenger return type and builds a fresh
             * Passenger instead of calling super.clone. Because of that, no Cloneable marker is
             * needed and no CloneNotSupportedException can arise. Only id, first and last name,
             * email and phone number are copied; dialCode is not carried over.
             */
            @Override
            public Passenger clone() {
                Passenger passenger = new Passenger();
                passenger.setId(this.id);
                passenger.setFirstName(this.firstName);
                passenger.setLastName(this.lastName);
                passenger.setEmail(this.email);
                passenger.setPhoneNo(this.phoneNo);
                return passenger;
            }

        }

    }


}
