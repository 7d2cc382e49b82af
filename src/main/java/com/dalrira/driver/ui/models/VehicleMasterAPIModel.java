/*
 * Gson and Serializable holder for vehicle master lists: vehicle types, brands and models, each
 * read from its own capitalised JSON key. Getters hand out the stored lists themselves, so a
 * caller's edits change this object's data. Setters store the given list without copying.
 */
package com.dalrira.driver.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleMasterAPIModel implements Serializable {

    /**
     * The lists start as null and stay null when the matching key is absent, so callers must check
     * before iterating.
     */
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
     * Non-static nested classes, so each Brand, Model and VehicleType keeps a reference to its
     * enclosing model, and Java serialization writes that enclosing object too.
     */
    public class Brand implements Serializable {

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

    public class Model implements Serializable {

        /**
         * Holds the "brand_id" string for this model. Nothing here links it to a Brand object.
         */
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
         * Boxed Integer seat count, null when "no_of_seat" is missing.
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

        /**
         * The setters in the nested classes assign without validation, and ids and titles stay
         * strings as received.
         */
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
