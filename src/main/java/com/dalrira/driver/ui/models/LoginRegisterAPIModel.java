/*
 * Gson data holder for a login or registration response, with nested Token, User, Company and
 * Vehicle objects mapped from the JSON keys in each @SerializedName. Most getters return the
 * parsed value as is, so absent keys give null. Only the vehicle registration and vehicle
 * assignment getters supply defaults. The registration dismiss listener reads
 * getVehicleRegistration to choose between login and adding a vehicle, and reads the user's id for
 * the next screen.
 */
package com.dalrira.driver.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRegisterAPIModel {

    /**
     * Free-text message from the server with no default, so an absent key reads as null.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stored as the raw string from the JSON with no default, so an absent key reads as null.
     */
    @Expose
    @SerializedName("subscription_assign")
    private String subscriptionAssign;
    /**
     * Boxed Boolean: an absent key leaves it null, and unboxing it in a plain if statement would
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Read from the capitalised "Token" key. The key's letter case must match exactly for Gson to
     * fill it.
     */
    @Expose
    @SerializedName("Token")
    private Token token;
    /**
     * Null when the "User" key is missing. The dismiss listener calls getUser().getId() on the
     * add-vehicle path, which would then throw.
     */
    @Expose
    @SerializedName("User")
    private User user;
    /**
     * Filled from the capitalised "Vehicle" key, and null when that key is absent.
     */
    @Expose
    @SerializedName("Vehicle")
    private Vehicle vehicle;

    /**
     * Raw flag string. getVehicleAssign substitutes "Y" when it is null.
     */
    @Expose
    @SerializedName("vehicle_assign")
    private String vehicleAssign;

    /**
     * Raw flag string. getVehicleRegistration substitutes "N" when it is null.
     */
    @Expose
    @SerializedName("vehicle_registration")
    private String vehicleRegistration;

    /**
     * Returns "N" for a null field, so a response without the key routes the dismiss listener to
     * login. Other values, including an empty string, pass through unchanged.
     */
    public String getVehicleRegistration() {
        return vehicleRegistration == null ? "N" : vehicleRegistration;
    }

    /**
     * Passing null restores the "N" default on the next read.
     */
    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    /**
     * Defaults to "Y" when null, the opposite default from getVehicleRegistration. An empty string
     * is returned as is.
     */
    public String getVehicleAssign() {
        return vehicleAssign == null ? "Y" : vehicleAssign;
    }

    /**
     * Setting null brings back the "Y" default.
     */
    public void setVehicleAssign(String vehicleAssign) {
        this.vehicleAssign = vehicleAssign;
    }




    public String getMessage() {
        return message;
    }

    public String getSubscriptionAssign() {
        return subscriptionAssign;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns the parsed Token object or null. The token string inside it is read through that
     * object's own getToken.
     */
    public Token getToken() {
        return token;
    }

    /**
     * Returns the stored User object itself rather than a copy, so changes made through it show up
     * in this model.
     */
    public User getUser() {
        return user;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubscriptionAssign(String subscriptionAssign) {
        this.subscriptionAssign = subscriptionAssign;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Non-static nested class, so each Token holds a reference to its enclosing response. It
     * carries the "token" and "type" strings with no defaults.
     */
    public class Token {

        @Expose
        @SerializedName("token")
        private String token;
        @Expose
        @SerializedName("type")
        private String type;

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Non-static nested class filled from the "User" object. Numeric fields are boxed Double
     * values and the rest are strings, so any of them may be null when its key is absent.
     */
    public class User {

        @Expose
        @SerializedName("avg_rating")
        private Double avg_rating;
        /**
         * Company nested inside the user, read from the capitalised "Company" key.
         */
        @Expose
        @SerializedName("Company")
        private Company company;
        /**
         * User-level currency, separate from Company.currency. The two are parsed independently
         * and may differ.
         */
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("currency_symbol")
        private String currency_symbol;
        /**
         * Dial code string as sent. Nothing here checks its format.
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
        /**
         * Identifier kept as a string. The dismiss listener passes it to the add-vehicle screen.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * The "is_outstation", "is_rental", "is_reward_enabled" and "phone_verified" values are
         * all plain strings, so callers compare text, not booleans.
         */
        @Expose
        @SerializedName("is_outstation")
        private String isOutstation;
        @Expose
        @SerializedName("is_rental")
        private String isRental;
        /**
         * The field name differs from the JSON key "is_reward_enabled". The annotation, not the
         * field name, decides the mapping.
         */
        @Expose
        @SerializedName("is_reward_enabled")
        private String isReward;
        @Expose
        @SerializedName("language")
        private String language;
        @Expose
        @SerializedName("language_name")
        private String language_name;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;
        @Expose
        @SerializedName("phone_verified")
        private String phoneVerified;
        /**
         * Both amounts are boxed Double values kept apart. "reference_amount" and
         * "referral_amount" are separate keys, so neither falls back to the other.
         */
        @Expose
        @SerializedName("reference_amount")
        private Double referenceAmount;
        @Expose
        @SerializedName("referral_amount")
        private Double referralAmount;
        @Expose
        @SerializedName("referral_code")
        private String referralCode;

        public Double getAvg_rating() {
            return avg_rating;
        }

        public Company getCompany() {
            return company;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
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

        public String getIsOutstation() {
            return isOutstation;
        }

        public String getIsRental() {
            return isRental;
        }

        public String getIsReward() {
            return isReward;
        }

        public String getLanguage() {
            return language;
        }

        public String getLanguage_name() {
            return language_name;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPhoneVerified() {
            return phoneVerified;
        }

        public Double getReferenceAmount() {
            return referenceAmount;
        }

        public Double getReferralAmount() {
            return referralAmount;
        }

        public String getReferralCode() {
            return referralCode;
        }

        /**
         * The User setters only assign. None of them validates or normalises the value.
         */
        public void setAvg_rating(Double avg_rating) {
            this.avg_rating = avg_rating;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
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

        public void setIsOutstation(String isOutstation) {
            this.isOutstation = isOutstation;
        }

        public void setIsRental(String isRental) {
            this.isRental = isRental;
        }

        public void setIsReward(String isReward) {
            this.isReward = isReward;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLanguage_name(String language_name) {
            this.language_name = language_name;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPhoneVerified(String phoneVerified) {
            this.phoneVerified = phoneVerified;
        }

        public void setReferenceAmount(Double referenceAmount) {
            this.referenceAmount = referenceAmount;
        }

        public void setReferralAmount(Double referralAmount) {
            this.referralAmount = referralAmount;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

    }

    /**
     * Non-static nested class for the "Company" object under User. Country is a boxed Integer and
     * every other field is a string.
     */
    public class Company {

        @Expose
        @SerializedName("country")
        private Integer country;
        @Expose
        @SerializedName("currency")
        private String currency;
        /**
         * Mapped from "currency_symbol". User has its own field for a key of the same name.
         */
        @Expose
        @SerializedName("currency_symbol")
        private String currencySymbol;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public Integer getCountry() {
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

        public void setCountry(Integer country) {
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

    /**
     * Non-static nested class filled from the "Vehicle" object. Ids such as brand, model and type
     * are strings, and only the seat count is numeric.
     */
    public class Vehicle {

        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("case_id")
        private String caseId;
        @Expose
        @SerializedName("color")
        private String color;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Luggage capacity is a string while the seat count is a boxed Integer, so only the seat
         * count can be used as a number without parsing.
         */
        @Expose
        @SerializedName("luggage_capacity")
        private String luggageCapacity;
        @Expose
        @SerializedName("manufacturer")
        private String manufacturer;
        @Expose
        @SerializedName("model_id")
        private String modelId;
        @Expose
        @SerializedName("model_name")
        private String modelName;
        /**
         * Boxed Integer, null when "no_of_seat" is missing.
         */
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

        public String getCaseId() {
            return caseId;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLuggageCapacity() {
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

        public String getTypeId() {
            return typeId;
        }

        /**
         * Vehicle setters assign directly with no checks.
         */
        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLuggageCapacity(String luggageCapacity) {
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

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

    }

}
