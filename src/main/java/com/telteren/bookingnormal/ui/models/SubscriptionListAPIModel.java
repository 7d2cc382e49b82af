/*
 * Holds the list of subscription plans returned with a message, read by Gson through each field's
 * @SerializedName key. The root carries the message and a list of Subscription, and each
 * Subscription describes one plan. Each plan also has a local isChecked flag that sits outside the
 * JSON mapping. Two getters replace a null with a default value, while the rest return their
 * fields exactly as stored.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionListAPIModel implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The JSON key is "Subscription" with a capital S. The list is null when that key is absent,
     * so check it before iterating.
     */
    @Expose
    @SerializedName("Subscription")
    private List<Subscription> subscription = null;

    public String getMessage() {
        return message;
    }

    public List<Subscription> getSubscription() {
        return subscription;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.subscription = subscription;
    }

    /**
     * One plan. Unlike the root model, this class does not implement Serializable.
     */
    public class Subscription {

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
        @Expose
        @SerializedName("price_type")
        private Integer priceType;
        @Expose
        @SerializedName("subscription_description")
        private String subscriptionDescription;
        @Expose
        @SerializedName("subscription_plan_type")
        private Integer subscriptionPlanType;
        @Expose
        @SerializedName("subscription_title")
        private String subscriptionTitle;

        private boolean isChecked;

        /**
         * Maps a null commission to 0.0 so callers can unbox the result without a check. For
         * example, a plan sent without commission, or one set with setCommission(null), returns
         * 0.0, while a sent 5.5 returns 5.5.
         */
        public Double getCommission() {
            return commission == null? 0d:commission;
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

        /**
         * Unlike getCommission, this has no default: a missing plan_price returns null, and
         * unboxing it throws NullPointerException.
         */
        public Double getPlanPrice() {
            return planPrice;
        }

        /**
         * Falls back to 1 when price_type is null. For example, a plan sent without price_type
         * reads as 1, while a sent 2 returns 2. Because setPriceType(null) stores null, this
         * getter still returns 1 afterwards.
         */
        public Integer getPriceType() {
            return priceType == null?1:priceType;
        }

        public String getSubscriptionDescription() {
            return subscriptionDescription;
        }

        /**
         * No default here: a missing subscription_plan_type returns null.
         */
        public Integer getSubscriptionPlanType() {
            return subscriptionPlanType;
        }

        public String getSubscriptionTitle() {
            return subscriptionTitle;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public void setSubscriptionDescription(String subscriptionDescription) {
            this.subscriptionDescription = subscriptionDescription;
        }

        public void setSubscriptionPlanType(Integer subscriptionPlanType) {
            this.subscriptionPlanType = subscriptionPlanType;
        }

        public void setSubscriptionTitle(String subscriptionTitle) {
            this.subscriptionTitle = subscriptionTitle;
        }

    }

}
