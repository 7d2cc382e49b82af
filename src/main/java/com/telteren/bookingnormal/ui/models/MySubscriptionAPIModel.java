package com.telteren.bookingnormal.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Response model for the subscription endpoint; the string passed to each c_2 annotation is the
 * JSON key the field is read from, so renaming a Java field is harmless but editing the key string
 * breaks the mapping.
 */
public class MySubscriptionAPIModel implements Serializable {

    @a_2
    @c_2("Driver")
    private Driver driver;

    /**
     * Carried as a string rather than a boolean, so callers compare its text value; a missing key
     * leaves it null.
     */
    @a_2
    @c_2("is_subscribe")
    private String isSubscribe;


    @a_2
    @c_2("message")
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
     * Declared after the getters, but field order has no effect on how it maps; only the key
     * string matters.
     */
    @a_2
    @c_2("Subscription")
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
     * Inner (non-static) class, so each Driver instance holds a reference to its enclosing
     * MySubscriptionAPIModel, and Java serialization of a Driver also writes out that outer
     * object.
     */
    public class Driver implements Serializable{
        /**
         * The start and end dates are Integer, not Long, so any date value above Integer.MAX_VALUE
         * cannot be held here.
         */
        @a_2
        @c_2("end_date")
        private Integer endDate;

        /**
         * A string flag like isSubscribe; null when the key is absent.
         */
        @a_2
        @c_2("is_expired")
        private String isExpired;

        @a_2
        @c_2("num_of_completed_rides")
        private Integer numOfCompletedRides;

        @a_2
        @c_2("start_date")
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
     * Non-static inner class as well, so serializing it also serializes the outer model that owns
     * it.
     */
    public class Subscription  implements Serializable{

        /**
         * Commission and plan price are Double, so amounts are binary floating point and may not
         * hold exact decimal values.
         */
        @a_2
        @c_2("commission")
        private Double commission;

        @a_2
        @c_2("duration_in_days")
        private Integer durationInDays;

        @a_2
        @c_2("id")
        private String id;

        @a_2
        @c_2("included_service_type")
        private String includedServiceType;

        @a_2
        @c_2("number_of_rides")
        private Integer numberOfRides;

        @a_2
        @c_2("plan_price")
        private Double planPrice;

        @a_2
        @c_2("price_type")
        private Integer priceType;

        @a_2
        @c_2("service_type_id")
        private String serviceTypeId;

        @a_2
        @c_2("subscription_plan_type")
        private Integer subscriptionPlanType;

        @a_2
        @c_2("subscription_title")
        private String subscriptionTitle;

        @a_2
        @c_2("vehicle_type_id")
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
