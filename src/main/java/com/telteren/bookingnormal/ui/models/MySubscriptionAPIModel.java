/*
 * Holds the parsed reply of a subscription lookup: a top-level flag and message plus two nested
 * objects, Driver with the driver's subscription period and completed-ride count, and Subscription
 * with the plan's terms. Gson fills the private fields by reflection from the annotated keys, and
 * callers read them through the getters. The setters only overwrite a field and do no checks.
 * Every field is a wrapper type or String, so any key missing from the reply leaves its field null
 * rather than zero or false.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response model for the subscription endpoint; the string passed to each SerializedName annotation is the
 * JSON key the field is read from, so renaming a Java field is harmless but editing the key string
 * breaks the mapping.
 */
public class MySubscriptionAPIModel implements Serializable {

    @Expose
    @SerializedName("Driver")
    private Driver driver;

    /**
     * Kept as a String. Gson's string adapter also accepts a JSON boolean or number here and
     * stores its text, so a JSON true arrives as the text true and callers must compare strings,
     * not booleans.
     */
    @Expose
    @SerializedName("is_subscribe")
    private String isSubscribe;


    @Expose
    @SerializedName("message")
    private String message;


    public MySubscriptionAPIModel.Driver getDriver() {
        return driver;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public String getMessage() {
        return message;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    /**
     * Declared after the getters only by placement. Gson finds fields by reflection, so their
     * order in the class has no effect on parsing.
     */
    @Expose
    @SerializedName("Subscription")
    private Subscription subscription;


    public void setDriver(MySubscriptionAPIModel.Driver driver) {
        this.driver = driver;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Driver is an inner, non-static class, so each instance holds a hidden reference to its
     * enclosing model. Java serialization writes that reference too, which is why
     * MySubscriptionAPIModel itself must stay Serializable for a Driver to serialize.
     */
    public class Driver implements Serializable{
        /**
         * An Integer field makes Gson read the number as an int. A value outside the 32-bit range,
         * or one with a fraction such as 12.5, fails the whole parse with a JsonSyntaxException
         * rather than being truncated.
         */
        @Expose
        @SerializedName("end_date")
        private Integer endDate;

        /**
         * Read the same way as isSubscribe. A missing key leaves null, so calling a method on the
         * returned value needs a null check first.
         */
        @Expose
        @SerializedName("is_expired")
        private String isExpired;

        @Expose
        @SerializedName("num_of_completed_rides")
        private Integer numOfCompletedRides;

        @Expose
        @SerializedName("start_date")
        private Integer startDate;

        public Integer getEndDate() {
            return endDate;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public Integer getNumOfCompletedRides() {
            return numOfCompletedRides;
        }

        public Integer getStartDate() {
            return startDate;
        }

        public void setEndDate(Integer endDate) {
            this.endDate = endDate;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }

        public void setNumOfCompletedRides(Integer numOfCompletedRides) {
            this.numOfCompletedRides = numOfCompletedRides;
        }

        public void setStartDate(Integer startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Also an inner class. Its fields hold the plan record as sent with no defaults, so each
     * getter returns null for any key the reply left out.
     */
    public class Subscription  implements Serializable{

        /**
         * Commission and plan price are Double, a binary floating-point type, so amounts such as
         * 0.1 are not held exactly. Summing or displaying them needs rounding.
         */
        @Expose
        @SerializedName("commission")
        private Double commission;

        @Expose
        @SerializedName("duration_in_days")
        private Integer durationInDays;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("included_service_type")
        private String includedServiceType;

        @Expose
        @SerializedName("number_of_rides")
        private Integer numberOfRides;

        @Expose
        @SerializedName("plan_price")
        private Double planPrice;

        /**
         * priceType and subscriptionPlanType hold the raw integer codes sent. This class gives
         * them no meaning and does not check their range.
         */
        @Expose
        @SerializedName("price_type")
        private Integer priceType;

        @Expose
        @SerializedName("service_type_id")
        private String serviceTypeId;

        @Expose
        @SerializedName("subscription_plan_type")
        private Integer subscriptionPlanType;

        @Expose
        @SerializedName("subscription_title")
        private String subscriptionTitle;

        @Expose
        @SerializedName("vehicle_type_id")
        private String vehicleTypeId;

        public Double getCommission() {
            return commission;
        }

        public Integer getDurationInDays() {
            return durationInDays;
        }

        public String getId() {
            return id;
        }

        public String getIncludedServiceType() {
            return includedServiceType;
        }

        public Integer getNumberOfRides() {
            return numberOfRides;
        }

        public Double getPlanPrice() {
            return planPrice;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public String getServiceTypeId() {
            return serviceTypeId;
        }

        public Integer getSubscriptionPlanType() {
            return subscriptionPlanType;
        }

        public String getSubscriptionTitle() {
            return subscriptionTitle;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public void setDurationInDays(Integer durationInDays) {
            this.durationInDays = durationInDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncludedServiceType(String includedServiceType) {
            this.includedServiceType = includedServiceType;
        }

        public void setNumberOfRides(Integer numberOfRides) {
            this.numberOfRides = numberOfRides;
        }

        public void setPlanPrice(Double planPrice) {
            this.planPrice = planPrice;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public void setServiceTypeId(String serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public void setSubscriptionPlanType(Integer subscriptionPlanType) {
            this.subscriptionPlanType = subscriptionPlanType;
        }

        public void setSubscriptionTitle(String subscriptionTitle) {
            this.subscriptionTitle = subscriptionTitle;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }
    }
}
