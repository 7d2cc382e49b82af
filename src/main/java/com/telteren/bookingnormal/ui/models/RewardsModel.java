/*
 * Holds a rewards reply: a list of RewardModel entries plus remaining points, total points and a
 * total amount. Gson fills the fields from the annotated keys. getTotalPoints and getTotalRewards
 * return zero when their key is missing, while getRemainingPoint and getRewards pass null through.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsModel {

    @Expose
    @SerializedName("Reward")
    private List<RewardModel> rewards;

    @Expose
    @SerializedName("remaining_point")
    private Integer remainingPoint;

    @Expose
    @SerializedName("total_point")
    private Integer totalPoints;

    /**
     * Mapped from total_amount even though the Java name is totalRewards. The key string alone
     * decides the mapping.
     */
    @Expose
    @SerializedName("total_amount")
    private Double totalRewards;

    public Integer getRemainingPoint() {
        return remainingPoint;
    }

    public List<RewardModel> getRewards() {
        return rewards;
    }

    public Integer getTotalPoints() {
        // Null becomes 0 here and 0.0 in getTotalRewards, so a display never shows null. However,
        // a missing total cannot be told apart from a real zero.
        return totalPoints==null?0:totalPoints;
    }

    public Double getTotalRewards() {
        return totalRewards==null?0.0:totalRewards;
    }

    public void setRemainingPoint(Integer remainingPoint) {
        this.remainingPoint = remainingPoint;
    }

    public void setRewards(List<RewardModel> rewards) {
        this.rewards = rewards;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalRewards(Double totalRewards) {
        this.totalRewards = totalRewards;
    }

    public class RewardModel {
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("reward_amount_value")
        private Double rewardAmountValue;



        public String getId() {
            return id;
        }

        public Double getRewardAmountValue() {
            return rewardAmountValue;
        }

        public Integer getRewardType() {
            return rewardType;
        }

        /**
         * Declared after its getter, but field order has no effect on Gson. reward_type is kept as
         * the raw integer code sent, with no range check.
         */
        @Expose
        @SerializedName("reward_type")
        private Integer rewardType;

        public void setId(String id) {
            this.id = id;
        }

        public void setRewardAmountValue(Double rewardAmountValue) {
            this.rewardAmountValue = rewardAmountValue;
        }

        public void setRewardType(Integer rewardType) {
            this.rewardType = rewardType;
        }
    }
}
