package com.telteren.bookingnormal.ui.models;

import c.d.c.a.c_2;

import java.io.Serializable;

public class VehicleModel implements Serializable {

    @c_2("id")
    private String mId;
    @c_2("manufacturer")
    private String mManufacturer;
    @c_2("model_name")
    private String model_name;
    @c_2("number_plate")
    private String mNumberPlate;
    @c_2("color")
    private String color;
    @c_2("image")
    private String image;
    @c_2("no_of_seat")
    private Long mNoOfSeat;
    @c_2("luggage_capacity")
    private Long mLuggageCapacity;
    /**
     * Key spellings differ from field names; only the annotation value has to match the payload.
     */
    @c_2("case_id")
    private String case_id;
    @c_2("type_id")
    private String mTypeId;
    @c_2("brand_id")
    private String mBrandId;
    @c_2("model_id")
    private String mModelId;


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
