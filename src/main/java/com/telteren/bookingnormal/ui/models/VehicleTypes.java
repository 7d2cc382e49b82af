/*
 * Describes one vehicle category from JSON, with pricing, seat count and display fields bound by
 * @SerializedName. It also carries a local selection flag that setSelected toggles and isSelected
 * reads.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleTypes implements Serializable {

    private boolean isSelected=false;
    /**
     * Charges are boxed Long, so only whole numbers fit and a missing key yields null rather than
     * zero.
     */
    @SerializedName("charge_per_km")
    private Long mChargePerKm;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("id")
    private String mId;
    @SerializedName("min_charge")
    private Long mMinCharge;
    @SerializedName("no_of_seat")
    private Long mNoOfSeat;
    @SerializedName("type")
    private String mType;

    public Long getChargePerKm() {
        return mChargePerKm;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getId() {
        return mId;
    }

    public Long getMinCharge() {
        return mMinCharge;
    }

    public Long getNoOfSeat() {
        return mNoOfSeat;
    }

    public String getType() {
        return mType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChargePerKm(Long mChargePerKm) {
        this.mChargePerKm = mChargePerKm;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setMinCharge(Long mMinCharge) {
        this.mMinCharge = mMinCharge;
    }

    public void setNoOfSeat(Long mNoOfSeat) {
        this.mNoOfSeat = mNoOfSeat;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
