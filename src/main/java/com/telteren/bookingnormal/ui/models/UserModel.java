/*
 * Gson data class for a user profile that maps snake_case JSON keys to fields and exposes each
 * field through a plain getter and setter. getCurrency is the only method with logic: it turns a
 * null or empty currency into an empty string. Every other getter returns the stored value, which
 * is null when its key is absent. Flags such as phone_verified, manual_trip_enable and
 * is_wallet_enable are kept as raw Strings, so callers compare them as text.
 */
package com.telteren.bookingnormal.ui.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile model for the signed-in user. Most fields carry only SerializedName, while the currency and
 * language fields also carry Expose.
 */
public class UserModel implements Serializable {

    /**
     * A Gson instance built with excludeFieldsWithoutExposeAnnotation skips every field that has
     * only SerializedName, and would then fill just the currency and language fields.
     */
    @SerializedName("city")
    private String mCity;
    /**
     * While this field is non-null, Java serialization of a UserModel succeeds only if
     * CompanyModel is itself Serializable; otherwise writeObject throws NotSerializableException.
     */
    @SerializedName("Company")
    private CompanyModel mCompany;
    @SerializedName("dial_code")
    private String dial_code;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("id")
    private String mId;
    @SerializedName("image")
    private String mImage;
    /**
     * Both expiry dates and both document numbers are stored as the Strings sent, and no date
     * parsing happens here.
     */
    @SerializedName("insurance_expiry_date")
    private String mInsuranceExpiryDate;
    @SerializedName("insurance_number")
    private String mInsuranceNumber;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("license_expiry_date")
    private String mLicenseExpiryDate;
    @SerializedName("license_number")
    private String mLicenseNumber;
    @SerializedName("phone_no")
    private String mPhoneNo;
    /**
     * The phone-verified flag is a String, so it is tested by comparing text, not as a boolean.
     */
    @SerializedName("phone_verified")
    private String mPhoneVerified;
    @SerializedName("ratings")
    private String ratings;
    @SerializedName("manual_trip_enable")
    private String manual_trip_enable;

    public String getManual_trip_enable() {
        return manual_trip_enable;
    }

    public void setManual_trip_enable(String manual_trip_enable) {
        this.manual_trip_enable = manual_trip_enable;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so this never returns null: a missing currency
     * gives "" and "USD" gives "USD". getCurrency_symbol has no such guard and can return null.
     */
    public String getCurrency() {
        return TextUtils.isEmpty(currency) ? "" : currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getTotal_reviews() {
        return total_reviews;
    }

    public void setTotal_reviews(String total_reviews) {
        this.total_reviews = total_reviews;
    }

    /**
     * These fields sit between methods; their placement does not affect how Gson maps them by key.
     */
    @SerializedName("total_reviews")
    private String total_reviews;
    @Expose
    @SerializedName("currency_symbol")
    private String currency_symbol;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Kept as a String, so the wallet flag is compared as text.
     */
    @SerializedName("is_wallet_enable")
    private String is_wallet_enable;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("language_name")
    private String language_name;

    public String getIs_wallet_enable() {
        return is_wallet_enable;
    }

    public void setIs_wallet_enable(String is_wallet_enable) {
        this.is_wallet_enable = is_wallet_enable;
    }



    public String getCity() {
        return mCity;
    }

    public CompanyModel getCompany() {
        return mCompany;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getInsuranceExpiryDate() {
        return mInsuranceExpiryDate;
    }

    public String getInsuranceNumber() {
        return mInsuranceNumber;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLicenseExpiryDate() {
        return mLicenseExpiryDate;
    }

    public String getLicenseNumber() {
        return mLicenseNumber;
    }

    public String getPhoneNo() {
        return mPhoneNo;
    }

    public String getPhoneVerified() {
        return mPhoneVerified;
    }

    /**
     * The rating is returned as the String received, so callers parse it before numeric use.
     */
    public String getRatings(){
        return ratings;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCompany(CompanyModel company) {
        mCompany = company;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setFirstName(String first) {
        mFirstName = first;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        mInsuranceExpiryDate = insuranceExpiryDate;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        mInsuranceNumber = insuranceNumber;
    }

    public void setLastName(String last) {
        mLastName = last;
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        mLicenseExpiryDate = licenseExpiryDate;
    }

    public void setLicenseNumber(String licenseNumber) {
        mLicenseNumber = licenseNumber;
    }

    public void setPhoneNo(String phone) {
        mPhoneNo = phone;
    }

    public void setPhoneVerified(String phoneVerified) {
        mPhoneVerified = phoneVerified;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

}
