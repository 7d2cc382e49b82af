/*
 * Holds one vehicle record as Gson maps it from JSON: each field is bound to a snake_case key by
 * @SerializedName, and plain getters and setters read and replace the values with no checks or
 * conversion. Implementing Serializable lets a whole instance be written out and read back with
 * Java serialization.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleModel implements Serializable {

    /**
     * The JSON key in the annotation, not the Java field name, decides binding, so renaming a
     * field keeps parsing intact but changing an annotation string stops that value from being
     * read. A key absent from the JSON leaves its field null.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("manufacturer")
    private String mManufacturer;
    @SerializedName("model_name")
    private String model_name;
    @SerializedName("number_plate")
    private String mNumberPlate;
    @SerializedName("color")
    private String color;
    @SerializedName("image")
    private String image;
    /**
     * Seat and luggage counts are boxed Long, so callers must allow for null before unboxing, for
     * example in arithmetic or when comparing with a primitive.
     */
    @SerializedName("no_of_seat")
    private Long mNoOfSeat;
    @SerializedName("luggage_capacity")
    private Long mLuggageCapacity;
    @SerializedName("case_id")
    private String case_id;
    @SerializedName("type_id")
    private String mTypeId;
    @SerializedName("brand_id")
    private String mBrandId;
    @SerializedName("model_id")
    private String mModelId;


    /**
     * Getters return each field as stored, null included; none of them substitutes a default.
     */
    public String getBrandId() {
        return mBrandId;
    }

    public String getCase_id() {
        return case_id;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return image;
    }

    public Long getLuggageCapacity() {
        return mLuggageCapacity;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModelId() {
        return mModelId;
    }

    public String getModel_name() {
        return model_name;
    }

    public Long getNoOfSeat() {
        return mNoOfSeat;
    }

    public String getNumberPlate() {
        return mNumberPlate;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public void setBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLuggageCapacity(Long mLuggageCapacity) {
        this.mLuggageCapacity = mLuggageCapacity;
    }

    public void setManufacturer(String mManufacturer) {
        this.mManufacturer = mManufacturer;
    }

    public void setModelId(String mModelId) {
        this.mModelId = mModelId;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setNoOfSeat(Long mNoOfSeat) {
        this.mNoOfSeat = mNoOfSeat;
    }

    public void setNumberPlate(String mNumberPlate) {
        this.mNumberPlate = mNumberPlate;
    }

    public void setTypeId(String mTypeId) {
        this.mTypeId = mTypeId;
    }
}
