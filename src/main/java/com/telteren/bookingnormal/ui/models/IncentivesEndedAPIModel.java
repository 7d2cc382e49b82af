/*
 * Holds the Gson-decoded form of a JSON reply that lists incentives. The top-level "Incentive"
 * array becomes a list of Incentive objects. Each one is a flat record of an amount, start and end
 * date strings, two identifiers, a rating-based flag, and achieved-versus-target figures for
 * trips, rating and online hours. The getters and setters only read and write fields, so whatever
 * the JSON carries, including missing keys, reaches callers unchanged; no value is checked,
 * converted or defaulted.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncentivesEndedAPIModel {
    /**
     * Starts as null and stays null when the reply has no "Incentive" key or sends it as JSON
     * null, so callers must check before iterating; an empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("Incentive")
    private List<Incentive> incentive = null;

    public List<Incentive> getIncentive() {
        return incentive;
    }

    public void setIncentive(List<Incentive> incentive) {
        this.incentive = incentive;
    }

    /**
     * One element of the list. Each achieved figure sits beside its target, e.g. noOfTrips beside
     * noOfTripsTarget and rating beside ratingTarget, and working out progress from the pair is
     * left to whoever reads them.
     */
    public class Incentive {
        /**
         * The numeric fields are boxed, so a key absent from the JSON leaves them null, and
         * unboxing one to a primitive would then throw NullPointerException.
         */
        @Expose
        @SerializedName("amount")
        private Double amount;
        /**
         * Dates are kept as the raw strings the server sends; no parsing happens here, so format
         * handling belongs to the caller.
         */
        @Expose
        @SerializedName("end_date")
        private String endDate;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("incentive_id")
        private String incentiveId;
        /**
         * Kept as the raw string from the JSON; unlike Target.getIsRatingBased in the
         * ongoing-incentive model, this getter applies no default, so a missing key reads as null
         * here.
         */
        @Expose
        @SerializedName("is_rating_based")
        private String isRatingBased;
        @Expose
        @SerializedName("no_of_trips")
        private Integer noOfTrips;
        @Expose
        @SerializedName("no_of_trips_target")
        private Integer noOfTripsTarget;
        @Expose
        @SerializedName("rating")
        private Double rating;
        @Expose
        @SerializedName("rating_target")
        private Double ratingTarget;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("total_online_hours")
        private Integer totalOnlineHours;
        @Expose
        @SerializedName("total_online_hours_target")
        private Integer totalOnlineHoursTarget;

        public Double getAmount() {
            return amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getIncentiveId() {
            return incentiveId;
        }

        public String getIsRatingBased() {
            return isRatingBased;
        }

        public Integer getNoOfTrips() {
            return noOfTrips;
        }

        public Integer getNoOfTripsTarget() {
            return noOfTripsTarget;
        }

        public Double getRating() {
            return rating;
        }

        public Double getRatingTarget() {
            return ratingTarget;
        }

        public String getStartDate() {
            return startDate;
        }

        public Integer getTotalOnlineHours() {
            return totalOnlineHours;
        }

        public Integer getTotalOnlineHoursTarget() {
            return totalOnlineHoursTarget;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncentiveId(String incentiveId) {
            this.incentiveId = incentiveId;
        }

        public void setIsRatingBased(String isRatingBased) {
            this.isRatingBased = isRatingBased;
        }

        public void setNoOfTrips(Integer noOfTrips) {
            this.noOfTrips = noOfTrips;
        }

        public void setNoOfTripsTarget(Integer noOfTripsTarget) {
            this.noOfTripsTarget = noOfTripsTarget;
        }

        public void setRating(Double rating) {
            this.rating = rating;
        }

        public void setRatingTarget(Double ratingTarget) {
            this.ratingTarget = ratingTarget;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTotalOnlineHours(Integer totalOnlineHours) {
            this.totalOnlineHours = totalOnlineHours;
        }

        public void setTotalOnlineHoursTarget(Integer totalOnlineHoursTarget) {
            this.totalOnlineHoursTarget = totalOnlineHoursTarget;
        }
    }
}
