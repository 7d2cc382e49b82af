/*
 * Holds one earnings response as decoded by Gson: top-level flags and totals, one Earning
 * breakdown, and lists of Trip and Payment entries, each a plain holder with getter and setter
 * pairs. Data flows one way, from JSON into the fields through reflection, then out through the
 * getters; no method computes across fields or depends on call order. A few getters put a default
 * in place of a null field, so callers can unbox those without a check, while the rest return null
 * for keys missing from the JSON.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response body for earnings; each field is filled from the JSON key named in its SerializedName annotation.
 * Boxed types keep absent keys as null rather than a default.
 */
public class EarningModel implements Serializable {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("Earning")
    private EarningModel.Earning earning;
    /**
     * The explicit null initializer matches the default; Gson only replaces it when the Trips key
     * is present, so getTrips can return null rather than an empty list.
     */
    @Expose
    @SerializedName("Trips")
    private List<EarningModel.Trip> trips = null;
    @Expose
    @SerializedName("Payment")
    private List<EarningModel.Payment> payment = null;
    @Expose
    @SerializedName("online_time")
    private Long online_time;

    /**
     * Returns null when the Earning key is absent, so a chained call such as
     * getEarning().getTotal() needs a null check on the first step.
     */
    public EarningModel.Earning getEarning() {
        return this.earning;
    }

    /**
     * Puts 0 in place of null, so callers can unbox to long without a check; e.g. JSON without
     * online_time yields 0L.
     */
    public Long getOnline_time() {
        return this.online_time == null ? 0L : this.online_time;
    }

    public List<EarningModel.Payment> getPayment() {
        return this.payment;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public List<EarningModel.Trip> getTrips() {
        return this.trips;
    }

    public void setEarning(EarningModel.Earning earning) {
        this.earning = earning;
    }

    public void setOnline_time(Long online_time) {
        this.online_time = online_time;
    }

    public void setPayment(List<EarningModel.Payment> payment) {
        this.payment = payment;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTrips(List<EarningModel.Trip> trips) {
        this.trips = trips;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an enclosing
     * EarningModel; Java serialization of an Earning also writes that outer object, which requires
     * EarningModel itself to be Serializable.
     */
    public class Earning implements Serializable {
        @Expose
        @SerializedName("cash")
        private Double cash;
        @Expose
        @SerializedName("fare")
        private Double fare;
        @Expose
        @SerializedName("fee")
        private Double fee;
        @Expose
        @SerializedName("tax")
        private Double tax;
        /**
         * Filled from the key addition_discount, so the annotation value, not the Java field name,
         * must match the JSON.
         */
        @Expose
        @SerializedName("addition_discount")
        private Double additionalDiscount;
        @Expose
        @SerializedName("tolls")
        private Double tolls;
        @Expose
        @SerializedName("bank_deposit")
        private Double bankDeposit;
        @Expose
        @SerializedName("total")
        private Double total;
        @Expose
        @SerializedName("cancelled_rides")
        private Integer cancelledRides;
        @Expose
        @SerializedName("completed_rides")
        private Integer completedRides;
        @Expose
        @SerializedName("discount")
        private Double discount;
        @Expose
        @SerializedName("surge")
        private Double surge;

        /**
         * Even though it is written with no parameters, as an inner-class constructor it still
         * takes the enclosing EarningModel as a hidden argument.
         */
        public Earning() {
        }

        /**
         * One of four getters here, with tax, tolls and total, that turn null into 0.0, so a sum
         * such as getTotal() + getTolls() cannot unbox null; e.g. an absent addition_discount
         * gives 0.0.
         */
        public Double getAdditionalDiscount() {
            return this.additionalDiscount == null ? 0.0D : this.additionalDiscount;
        }

        /**
         * Returns the raw field, so a missing bank_deposit comes back as null; the same holds for
         * cash, fare, fee, discount and surge.
         */
        public Double getBankDeposit() {
            return this.bankDeposit;
        }

        /**
         * Ride counts have no null default, unlike tax, tolls, total and additional discount, so
         * callers must check for null before unboxing to int.
         */
        public Integer getCancelledRides() {
            return this.cancelledRides;
        }

        public Double getCash() {
            return this.cash;
        }

        public Integer getCompletedRides() {
            return this.completedRides;
        }

        public Double getDiscount() {
            return this.discount;
        }

        public Double getFare() {
            return this.fare;
        }

        public Double getFee() {
            return this.fee;
        }

        public Double getSurge() {
            return this.surge;
        }

        public Double getTax() {
            return this.tax == null ? 0.0D : this.tax;
        }

        public Double getTolls() {
            return this.tolls == null ? 0.0D : this.tolls;
        }

        public Double getTotal() {
            return this.total == null ? 0.0D : this.total;
        }

        public void setAdditionalDiscount(Double additionalDiscount) {
            this.additionalDiscount = additionalDiscount;
        }

        public void setBankDeposit(Double bankDeposit) {
            this.bankDeposit = bankDeposit;
        }

        public void setCancelledRides(Integer cancelledRides) {
            this.cancelledRides = cancelledRides;
        }

        public void setCash(Double cash) {
            this.cash = cash;
        }

        public void setCompletedRides(Integer completedRides) {
            this.completedRides = completedRides;
        }

        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public void setFare(Double fare) {
            this.fare = fare;
        }

        public void setFee(Double fee) {
            this.fee = fee;
        }

        public void setSurge(Double surge) {
            this.surge = surge;
        }

        public void setTax(Double tax) {
            this.tax = tax;
        }

        public void setTolls(Double tolls) {
            this.tolls = tolls;
        }

        public void setTotal(Double total) {
            this.total = total;
        }
    }

    /**
     * Payment implements Serializable, like the other types here, so an EarningModel whose
     * payment list holds entries can be serialized.
     */
    public class Payment implements Serializable {
        /**
         * Null when amount is absent; no getter in Payment supplies a default.
         */
        @Expose
        @SerializedName("amount")
        private Double amount;
        /**
         * The numeric mode and its display name are stored side by side; nothing in this class
         * checks that they agree.
         */
        @Expose
        @SerializedName("payment_mode")
        private Integer paymentMode;
        @Expose
        @SerializedName("payment_name")
        private String paymentName;

        public Payment() {
        }

        public Double getAmount() {
            return this.amount;
        }

        public Integer getPaymentMode() {
            return this.paymentMode;
        }

        public String getPaymentName() {
            return this.paymentName;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setPaymentMode(Integer paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }
    }

    /**
     * One trip entry; two getters, for is_manual and payment_mode, supply defaults, while id,
     * amount, count and request time stay nullable.
     */
    public class Trip implements Serializable {
        @Expose
        @SerializedName("payment_name")
        private String payment_name;
        @Expose
        @SerializedName("is_manual")
        private String is_manual;
        @Expose
        @SerializedName("payment_mode")
        private Integer payment_mode;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("final_amount")
        private Double finalAmount;
        @Expose
        @SerializedName("count")
        private Integer count;
        /**
         * Holds the raw request_time number; no conversion is applied here.
         */
        @Expose
        @SerializedName("request_time")
        private Long requestTime;

        public Trip() {
        }

        public Integer getCount() {
            return this.count;
        }

        public Double getFinalAmount() {
            return this.finalAmount;
        }

        public String getId() {
            return this.id;
        }

        /**
         * A missing is_manual reads as "N"; any stored value is returned unchanged.
         */
        public String getIs_manual() {
            return is_manual == null ? "N" : this.is_manual;
        }

        /**
         * A missing payment_mode reads as 1, so a trip without the key cannot be told apart from
         * one sent with 1; e.g. null gives 1, 3 gives 3.
         */
        public Integer getPayment_mode() {
            return this.payment_mode == null ? 1 : this.payment_mode;
        }

        public String getPayment_name() {
            return this.payment_name;
        }

        public Long getRequestTime() {
            return this.requestTime;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setFinalAmount(Double finalAmount) {
            this.finalAmount = finalAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_manual(String is_manual) {
            this.is_manual = is_manual;
        }

        public void setPayment_mode(Integer payment_mode) {
            this.payment_mode = payment_mode;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }
    }
}
