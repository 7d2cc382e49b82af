package com.telteren.bookingnormal.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import java.util.List;

/**
 * Points summary plus redeem history; unlike the other models it is not Serializable, so it cannot
 * be passed where Serializable is required.
 */
public class RedeemHistoryModel {
    /**
     * Null, not empty, when the Reward key is absent.
     */
    @a_2
    @c_2("Reward")
    private List<Reward> redeemHistoryList;

    /**
     * The three point totals are stored as sent; nothing here checks that remaining plus used
     * equals total.
     */
    @a_2
    @c_2("remaining_point")
    private Integer remainingPoints;

    @a_2
    @c_2("total_point")
    private Integer totalPoints;

    @a_2
    @c_2("total_used_point")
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

        @a_2
        @c_2("amount")
        private Double amount;

        @a_2
        @c_2("id")
        private String id;

        @a_2
        @c_2("point")
        private Integer point;

        /**
         * A Long here, so it can hold values beyond the Integer range used by the date fields in
         * other models.
         */
        @a_2
        @c_2("redeem_date")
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
