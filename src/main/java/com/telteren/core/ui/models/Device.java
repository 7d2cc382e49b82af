/*
 * Serializable holder for device and SIM details, each stored as a string. Gson maps each field to
 * a fixed JSON key through its annotation. Getters and setters only read and write the matching
 * field, with no checks, so any value, null included, passes through. toString renders the current
 * fields as JSON under those keys.
 */
package com.telteren.core.ui.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {

    /**
     * The serialized names are the JSON contract. Renaming a Java field does not change the
     * output, but changing one of these strings does.
     */
    @SerializedName("BuildVersion")
    private String mBuildVersion;

    @SerializedName("DeviceManufacturer")
    private String mDeviceManufacturer;

    @SerializedName("DeviceOS")
    private String mDeviceOs;

    @SerializedName("DeviceVersion")
    private String mDeviceVersion;

    @SerializedName("IMEINumber")
    private String mIMEINumber;

    @SerializedName("NetworkCountryISO")
    private String mNetworkCountryISO;

    @SerializedName("PhoneNumber")
    private String mPhoneNumber;

    @SerializedName("SIMCountryISO")
    private String mSIMCountryISO;

    @SerializedName("SIMSerialID")
    private String mSIMSerialID;

    @SerializedName("SIMState")
    private String mSIMState;

    @SerializedName("UUIDNumber")
    private String mUUIDNumber;

    /**
     * Getters return the stored reference as it is, so a field that was never set returns null.
     */
    public String getBuildVersion() {
        return mBuildVersion;
    }

    public String getDeviceManufacturer() {
        return mDeviceManufacturer;
    }

    public String getDeviceOs() {
        return mDeviceOs;
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    public String getIMEINumber() {
        return mIMEINumber;
    }

    public String getNetworkCountryISO() {
        return mNetworkCountryISO;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getSIMCountryISO() {
        return mSIMCountryISO;
    }

    public String getSIMSerialID() {
        return mSIMSerialID;
    }

    public String getSIMState() {
        return mSIMState;
    }

    public String getUUIDNumber() {
        return mUUIDNumber;
    }

    /**
     * Setters assign without validation. An empty string is stored and printed as is, and a null
     * value drops the key from toString.
     */
    public void setBuildVersion(String buildVersion) {
        mBuildVersion = buildVersion;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        mDeviceManufacturer = deviceManufacturer;
    }

    public void setDeviceOs(String deviceOs) {
        mDeviceOs = deviceOs;
    }

    public void setDeviceVersion(String deviceVersion) {
        mDeviceVersion = deviceVersion;
    }

    public void setIMEINumber(String IMEINumber) {
        mIMEINumber = IMEINumber;
    }

    public void setNetworkCountryISO(String networkCountryISO) {
        mNetworkCountryISO = networkCountryISO;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setSIMCountryISO(String SIMCountryISO) {
        mSIMCountryISO = SIMCountryISO;
    }

    public void setSIMSerialID(String SIMSerialID) {
        mSIMSerialID = SIMSerialID;
    }

    public void setSIMState(String SIMState) {
        mSIMState = SIMState;
    }

    public void setUUIDNumber(String UUIDNumber) {
        mUUIDNumber = UUIDNumber;
    }

    @Override
    public String toString() {
        // A new default Gson is built on each call, and by default it leaves null fields out of
        // the JSON. For example, an object with only the build version set to "x" yields
        // {"BuildVersion":"x"}.
        return new GsonBuilder().create()
                .toJson(this);
    }
}
