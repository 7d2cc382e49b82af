/*
 * Holds a review's text, rating and date as Gson reads them; all three are boxed, so any missing
 * key reads as null.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One review of the driver as the reviews list shows it: the rider's comment, the rating and the
 * date.
 */
public class Reviews implements Serializable {

    @Expose
    @SerializedName("review")
    private String review;
    @Expose
    @SerializedName("rate")
    private Double rate;
    @Expose
    @SerializedName("date")
    private Integer date;

    public String getReview() {
        return review;
    }

    public Double getRate() {
        return rate;
    }

    /**
     * An Integer, unlike the Long and long dates of the notification and chat models, so callers
     * must not treat the three dates alike.
     */
    public Integer getDate() {
        return date;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setDate(Integer date) {
        this.date = date;
    }
}
