/*
 * Holds the operator's id, name, currency code and currency symbol as Gson reads them from the
 * Company object; each getter returns the raw string, or null when the key is absent.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The company (operator) a user belongs to, the "Company" object of UserModel: its id, name and
 * the currency its fares are shown in.
 */
public class CompanyModel implements Serializable {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("currency_symbol")
    private String mCurrencySymbol;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getCurrency() {
        return mCurrency;
    }

    /**
     * AppPrefs.saveUser stores the same currency_symbol value under company_currency_symbol, so
     * screens can read it without this object.
     */
    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }
}
