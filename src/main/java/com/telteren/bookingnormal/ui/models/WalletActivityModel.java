/*
 * Models a wallet response made of balances, a list of transactions and transfer limits, bound
 * from JSON by Gson through @SerializedName. Every field carries @Expose, so the mapping still
 * holds when Gson is set to skip unexposed fields. The outer model holds the balances and two flag
 * strings, Wallet holds one transaction and WalletConfig the transfer rules. A few getters replace
 * null with a default so callers can use the value directly, while the rest return what was
 * parsed, null included.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WalletActivityModel {
    /**
     * Flag kept as a String, not a Boolean; getIsShowLowBal turns null into "N".
     */
    @Expose
    @SerializedName("is_show_low_bal")
    private String isShowLowBal;
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Balances are boxed Double, so an absent key gives null; only underprocessBalance has a
     * getter default.
     */
    @Expose
    @SerializedName("underprocess_balance")
    private Double underprocessBalance;
    @Expose
    @SerializedName("min_amount_for_withdraw")
    private Double minAmountForWithdraw;
    @Expose
    @SerializedName("min_balance")
    private Double minBalance;
    @Expose
    @SerializedName("wallet_balance")
    private Double walletBalance;
    @Expose
    @SerializedName("nonrefundable_balance")
    private Double nonrefundableBalance;
    @Expose
    @SerializedName("refundable_balance")
    private Double refundableBalance;
    /**
     * Another String flag with no default, so getIsLast can return null.
     */
    @Expose
    @SerializedName("is_last")
    private String isLast;
    /**
     * The JSON key is capitalised "Wallet" and matching is case-sensitive, so a lowercase "wallet"
     * key would not bind. The field stays null when the key is missing, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("Wallet")
    private List<Wallet> wallet = null;
    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @Expose
    @SerializedName("wallet_config")
    private WalletConfig walletConfig = null;

    public String getIsLast() {
        return isLast;
    }

    /**
     * Returns "N" when the key was absent or null, otherwise the received text unchanged; for
     * example, a response without is_show_low_bal reads as "N".
     */
    public String getIsShowLowBal() {if (isShowLowBal == null)
        return "N";
    else
        return isShowLowBal;
    }

    public Double getMinAmountForWithdraw() {
        return minAmountForWithdraw;
    }

    public Double getMinBalance() {
        return minBalance;
    }

    public Double getNonrefundableBalance() {
        return nonrefundableBalance;
    }

    public Double getRefundableBalance() {
        return refundableBalance;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Null becomes 0.0, so a missing underprocess_balance can be summed or formatted without a
     * null check; the other balance getters give no such default.
     */
    public Double getUnderprocessBalance() {
        if (underprocessBalance == null)
            return 0.0;
        else

            return underprocessBalance;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public WalletConfig getWalletConfig() {
        return walletConfig;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public void setIsShowLowBal(String isShowLowBal) {
        this.isShowLowBal = isShowLowBal;
    }

    public void setMinAmountForWithdraw(Double minAmountForWithdraw) {
        this.minAmountForWithdraw = minAmountForWithdraw;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public void setNonrefundableBalance(Double nonrefundableBalance) {
        this.nonrefundableBalance = nonrefundableBalance;
    }

    public void setRefundableBalance(Double refundableBalance) {
        this.refundableBalance = refundableBalance;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUnderprocessBalance(Double underprocessBalance) {
        this.underprocessBalance = underprocessBalance;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }


    /**
     * Non-static inner class holding transfer limits and charges as boxed Doubles and three is_
     * flags as Strings; none of its getters supply defaults.
     */
    public class WalletConfig implements Serializable {

        @Expose
        @SerializedName("max_transfer_amount")
        private Double max_transfer_amount;
        @Expose
        @SerializedName("receiving_charge")
        private Double receiving_charge;
        @Expose
        @SerializedName("sending_charge")
        private Double sending_charge;
        @Expose
        @SerializedName("min_transfer_amount")
        private Double min_transfer_amount;
        @Expose
        @SerializedName("min_balance_required_transfer")
        private Double min_balance_required_transfer;
        @Expose
        @SerializedName("is_max_tranfer_amount")
        private String is_max_tranfer_amount;

        public String getIs_max_tranfer_amount() {
            return is_max_tranfer_amount;
        }

        public String getIs_min_balance_for_transfer() {
            return is_min_balance_for_transfer;
        }

        public String getIs_min_transfer_amount() {
            return is_min_transfer_amount;
        }

        public Double getMax_transfer_amount() {
            return max_transfer_amount;
        }

        public Double getMin_balance_required_transfer() {
            return min_balance_required_transfer;
        }

        public Double getMin_transfer_amount() {
            return min_transfer_amount;
        }

        public Double getReceiving_charge() {
            return receiving_charge;
        }

        public Double getSending_charge() {
            return sending_charge;
        }

        public void setIs_max_tranfer_amount(String is_max_tranfer_amount) {
            this.is_max_tranfer_amount = is_max_tranfer_amount;
        }

        public void setIs_min_balance_for_transfer(String is_min_balance_for_transfer) {
            this.is_min_balance_for_transfer = is_min_balance_for_transfer;
        }

        public void setIs_min_transfer_amount(String is_min_transfer_amount) {
            this.is_min_transfer_amount = is_min_transfer_amount;
        }

        public void setMax_transfer_amount(Double max_transfer_amount) {
            this.max_transfer_amount = max_transfer_amount;
        }

        public void setMin_balance_required_transfer(Double min_balance_required_transfer) {
            this.min_balance_required_transfer = min_balance_required_transfer;
        }

        public void setMin_transfer_amount(Double min_transfer_amount) {
            this.min_transfer_amount = min_transfer_amount;
        }

        public void setReceiving_charge(Double receiving_charge) {
            this.receiving_charge = receiving_charge;
        }

        public void setSending_charge(Double sending_charge) {
            this.sending_charge = sending_charge;
        }

        /**
         * These two fields are declared after the methods but are mapped like the others, since
         * field order has no effect on Gson binding.
         */
        @Expose
        @SerializedName("is_min_balance_for_transfer")
        private String is_min_balance_for_transfer;
        @Expose
        @SerializedName("is_min_transfer_amount")
        private String is_min_transfer_amount;

    }

    /**
     * One wallet transaction entry; amount and description have null-safe getters, while the other
     * fields are returned as parsed.
     */
    public class Wallet {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("amount")
        private Double amount;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("trip_id")
        private String tripId;
        @Expose
        @SerializedName("payment_type")
        private String paymentType;
        /**
         * Boxed Integer, so a missing key gives null and a caller that unboxes must check first;
         * values beyond the int range cannot be held.
         */
        @Expose
        @SerializedName("topup_date")
        private Integer topupDate;
        @Expose
        @SerializedName("currency_id")
        private String currencyId;


        /**
         * Returns 0.0 in place of a missing amount, so a transaction without one reads as zero
         * instead of throwing when unboxed.
         */
        public Double getAmount() {
            if (amount != null)
                return amount;
            else
                return 0.0;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        /**
         * Returns an empty string in place of null, so callers can apply String methods without a
         * null check.
         */
        public String getDescription() {
if (description==null)
    return "";
else
            return description;
        }

        public String getId() {
            return id;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getStatus() {
            return status;
        }

        public Integer getTopupDate() {
            return topupDate;
        }

        public String getTripId() {
            return tripId;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTopupDate(Integer topupDate) {
            this.topupDate = topupDate;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }
    }}
