/*
 * Gson data classes for vehicle master data: three lists read from "VehicleType", "Brand" and
 * "Model", each item an inner class holding String ids and titles. Nothing here links the lists: a
 * Model's brand_id is a plain String that callers compare with Brand ids, for example to list the
 * models of one brand. Each list is null when its key is absent and empty for an empty array.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleMasterAPIModel implements Serializable {

    @Expose
    @SerializedName("VehicleType")
    private List<VehicleType> vehicleType = null;
    @Expose
    @SerializedName("Brand")
    private List<Brand> brand = null;
    @Expose
    @SerializedName("Model")
    private List<Model> model = null;

    public List<Brand> getBrand() {
        return brand;
    }

    public List<Model> getModel() {
        return model;
    }

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }

    public void setBrand(List<Brand> brand) {
        this.brand = brand;
    }

    public void setModel(List<Model> model) {
        this.model = model;
    }

    public void setVehicleType(List<VehicleType> vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * A brand is only an id and a title; its id is what Model.brandId refers to.
     */
    public class Brand implements Serializable
    {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


    /**
     * brand_id ties a model to a Brand by id, and matching must use equals because both values are
     * Strings.
     */
    public class Model implements Serializable {


        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;

        public String getBrandId() {
            return brandId;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


    public class VehicleType implements Serializable {


        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Integer, so it is null when "no_of_seat" is absent; unboxing it for a seat count then
         * throws NullPointerException.
         */
        @Expose
        @SerializedName("no_of_seat")
        private Integer noOfSeat;
        @Expose
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public Integer getNoOfSeat() {
            return noOfSeat;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoOfSeat(Integer noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
