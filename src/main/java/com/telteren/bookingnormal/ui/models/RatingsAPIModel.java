/*
 * Holds a ratings reply: a Myrating summary with a rating value and review and trip counts, plus a
 * list of individual Review entries. Gson fills both from the Myrating and Reviews keys, and
 * callers read them through the getters. getRatings is the only getter that supplies a fallback;
 * every other getter passes null through when its key is missing.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RatingsAPIModel implements Serializable {
    @Expose
    @SerializedName("Myrating")
    private Myrating myrating;

    /**
     * Starts as null and stays null when the Reviews key is absent, so callers must check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("Reviews")
    private List<Review> reviews = null;

    public RatingsAPIModel.Myrating getMyrating() {
        return myrating;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setMyrating(Myrating myrating) {
        this.myrating = myrating;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    /**
     * The counts are held as Strings, so Gson keeps whatever text or number the reply sends, and
     * callers must parse them before doing arithmetic.
     */
    public class Myrating implements Serializable {
        @Expose
        @SerializedName("ratings")
        private String ratings;

        @Expose
        @SerializedName("total_reviews")
        private String totalReviews;

        /**
         * total_trips has a getter but no setter, so outside this class only Gson's reflection
         * fills it.
         */
        @Expose
        @SerializedName("total_trips")
        private String total_trips;

        public String getRatings() {
            // A missing rating reads as "0.0", so code fed from this never receives null. A
            // present value is returned exactly as sent.
            return ratings==null?"0.0":ratings;
        }

        public String getTotalReviews() {
            return totalReviews;
        }

        public String getTotal_trips() {
            return total_trips;
        }

        public void setRatings(String ratings) {
            this.ratings = ratings;
        }

        public void setTotalReviews(String totalReviews) {
            this.totalReviews = totalReviews;
        }
    }


    public class Review implements Serializable {
        /**
         * date is an Integer, so a value beyond the 32-bit range makes Gson's parse fail with a
         * JsonSyntaxException.
         */
        @Expose
        @SerializedName("date")
        private Integer date;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("last_name")
        private String lastName;

        @Expose
        @SerializedName("rate")
        private Double rate;

        @Expose
        @SerializedName("review")
        private String review;

        @Expose
        @SerializedName("user_first_name")
        private String userFirstName;

        @Expose
        @SerializedName("user_id")
        private String userId;

        @Expose
        @SerializedName("user_image")
        private String userImage;

        public Integer getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public Double getRate() {
            return rate;
        }

        public String getReview() {
            return review;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setDate(Integer date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }
    }
}
