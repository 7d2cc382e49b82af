/*
 * Holds a points-redemption history reply: the list of past redemptions plus remaining, total and
 * used point counts. Gson fills the fields from the annotated keys. The getters and setters add no
 * defaults or checks, so any missing key reads as null.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the subscription, request and ratings models, this one does not implement Serializable.
 * Neither it nor its Reward entries can go through Java object serialization as they are.
 */
public class RedeemHistoryModel {
    @Expose
    @SerializedName("Reward")
    private List<Reward> redeemHistoryList;

    /**
     * The three point counts are stored as sent. Nothing here checks that remaining equals total
     * minus used.
     */
    @Expose
    @SerializedName("remaining_point")
    private Integer remainingPoints;

    @Expose
    @SerializedName("total_point")
    private Integer totalPoints;

    @Expose
    @SerializedName("total_used_point")
    private Integer totalUsedPoints;

    public List<Reward> getRedeemHistoryList() {
        return redeemHistoryList;
    }

    public Integer getRemainingPoints() {
        return remainingPoints;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public Integer getTotalUsedPoints() {
        return totalUsedPoints;
    }

    public void setRedeemHistoryList(List<Reward> redeemHistoryList) {
        this.redeemHistoryList = redeemHistoryList;
    }

    public void setRemainingPoints(Integer remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalUsedPoints(Integer totalUsedPoints) {
        this.totalUsedPoints = totalUsedPoints;
    }

    public class Reward {

        @Expose
        @SerializedName("amount")
        private Double amount;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("point")
        private Integer point;

        /**
         * A Long can hold values beyond the int range that an Integer field would reject. Its unit
         * is whatever the reply uses.
         */
        @Expose
        @SerializedName("redeem_date")
        private Long redeemDate;

        public Double getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public Integer getPoint() {
            return point;
        }

        public Long getRedeemDate() {
            return redeemDate;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public void setRedeemDate(Long redeemDate) {
            this.redeemDate = redeemDate;
        }
    }
}
