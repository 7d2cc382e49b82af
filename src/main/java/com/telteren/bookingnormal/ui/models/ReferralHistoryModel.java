/*
 * Holds one referral entry: its own id, the referral amount and date, and a nested UserDetail with
 * the contact fields of the user tied to it. Gson fills both levels from the annotated keys.
 * Callers read them through plain getters that add no defaults, so any missing key reads as null.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralHistoryModel {
    /**
     * This id belongs to the referral entry. UserDetail carries a separate id for the user, and
     * the two are not interchangeable.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Double amount, so a missing key gives null, and unboxing it for display throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("referral_amount")
    private Double referralAmount;

    /**
     * A Long, so a date value past the int range still parses. It is returned as sent with no
     * conversion.
     */
    @Expose
    @SerializedName("referral_date")
    private Long referralDate;

    @Expose
    @SerializedName("UserDetail")
    private UserDetail userDetail;

    public String getId() {
        return id;
    }

    public Double getReferralAmount() {
        return referralAmount;
    }

    public Long getReferralDate() {
        return referralDate;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReferralAmount(Double referralAmount) {
        this.referralAmount = referralAmount;
    }

    public void setReferralDate(Long referralDate) {
        this.referralDate = referralDate;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * UserDetail is a non-static inner class and, like its outer class, is not Serializable, so
     * neither can be written with Java object serialization.
     */
    public class UserDetail {

        /**
         * Dial code and phone number are kept apart as Strings. Building a full number means
         * joining them, and either can be null on its own.
         */
        @Expose
        @SerializedName("dial_code")
        private String dialCode;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("first_name")
        private String firstName;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("last_name")
        private String lastName;

        @Expose
        @SerializedName("phone_no")
        private String phoneNo;

        public String getDialCode() {
            return dialCode;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setDialCode(String dialCode) {
            this.dialCode = dialCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
