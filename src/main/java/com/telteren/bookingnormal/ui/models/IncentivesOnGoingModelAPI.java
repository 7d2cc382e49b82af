/*
 * Decodes the JSON reply for running incentives. It has a top-level "User" object with the
 * driver's trips, online hours and rating, and an "Incentive" array whose entries each carry a
 * title, a time-based flag and a "target" array of tiers. Achieved values live in User and
 * required values in each Target, so showing progress needs both parts of the reply. Data flows
 * only from Gson into fields and out through getters; the one rule applied is the default for a
 * missing rating-based flag.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncentivesOnGoingModelAPI {
    @Expose
    @SerializedName("User")
    private User user;
    /**
     * Null when the key is absent, as with the other list fields here; no empty-list default is
     * supplied.
     */
    @Expose
    @SerializedName("Incentive")
    private List<Incentive> incentive = null;

    public List<Incentive> getIncentive() {
        return incentive;
    }

    public User getUser() {
        return user;
    }

    public void setIncentive(List<Incentive> incentive) {
        this.incentive = incentive;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * One incentive scheme. It has its own User field under the same "User" key, separate from the
     * top-level one, and either may be null depending on what the server nests.
     */
    public class Incentive {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("is_time_based")
        private String isTimeBased;
        @Expose
        @SerializedName("target")
        private List<Target> targetList;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("User")
        private User user;

        public String getId() {
            return id;
        }

        public String getIsTimeBased() {
            return isTimeBased;
        }

        public List<Target> getTargetList() {
            return targetList;
        }

        public String getTitle() {
            return title;
        }

        public User getUser() {
            return user;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTimeBased(String isTimeBased) {
            this.isTimeBased = isTimeBased;
        }

        public void setTargetList(List<Target> targetList) {
            this.targetList = targetList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * One tier of requirements inside an Incentive. isTimeBased appears both here and on the
         * parent Incentive, and the two are stored and read independently.
         */
        public class Target {
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("incentive_price")
            private Double incentivePrice;
            @Expose
            @SerializedName("is_rating_based")
            private String isRatingBased;
            @Expose
            @SerializedName("is_time_based")
            private String isTimeBased;
            @Expose
            @SerializedName("no_of_trips_target")
            private Integer noOfTripsTarget;
            @Expose
            @SerializedName("online_hours_required")
            private Integer onlineHoursRequired;
            @Expose
            @SerializedName("rating")
            private Double rating;

            public String getId() {
                return id;
            }

            public Double getIncentivePrice() {
                return incentivePrice;
            }

            /**
             * Returns "Y" when the JSON gave no is_rating_based value, so a missing flag counts as
             * rating-based. For example, a tier sent without the key yields "Y", while an explicit
             * "N" is returned as is. A comparison against "Y" therefore treats an absent flag and
             * "Y" alike.
             */
            public String getIsRatingBased() {
                if (isRatingBased == null) {
                    return "Y";
                }
                return isRatingBased;
            }

            public String getIsTimeBased() {
                return isTimeBased;
            }

            public Integer getNoOfTripsTarget() {
                return noOfTripsTarget;
            }

            public Integer getOnlineHoursRequired() {
                return onlineHoursRequired;
            }

            public Double getRating() {
                return rating;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIncentivePrice(Double incentivePrice) {
                this.incentivePrice = incentivePrice;
            }

            public void setIsRatingBased(String isRatingBased) {
                this.isRatingBased = isRatingBased;
            }

            public void setIsTimeBased(String isTimeBased) {
                this.isTimeBased = isTimeBased;
            }

            public void setNoOfTripsTarget(Integer noOfTripsTarget) {
                this.noOfTripsTarget = noOfTripsTarget;
            }

            public void setOnlineHoursRequired(Integer onlineHoursRequired) {
                this.onlineHoursRequired = onlineHoursRequired;
            }

            public void setRating(Double rating) {
                this.rating = rating;
            }
        }
    }

    /**
     * The driver's progress figures. driverRating is a String while Target.rating is a Double, so
     * comparing them needs a parse such as Double.parseDouble, which throws NumberFormatException
     * on a non-numeric value.
     */
    public class User {
        @Expose
        @SerializedName("driver_rating")
        private String driverRating;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("no_of_trips")
        private Integer noOfTrips;
        /**
         * Boxed counts are null when absent, so unboxing them must be guarded.
         */
        @Expose
        @SerializedName("online_hours")
        private Integer onlineHours;

        public String getDriverRating() {
            return driverRating;
        }

        public String getId() {
            return id;
        }

        public Integer getNoOfTrips() {
            return noOfTrips;
        }

        public Integer getOnlineHours() {
            return onlineHours;
        }

        public void setDriverRating(String driverRating) {
            this.driverRating = driverRating;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoOfTrips(Integer noOfTrips) {
            this.noOfTrips = noOfTrips;
        }

        public void setOnlineHours(Integer onlineHours) {
            this.onlineHours = onlineHours;
        }
    }
}
