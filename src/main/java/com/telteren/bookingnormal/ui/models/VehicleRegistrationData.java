/*
 * Collects vehicle and document values in a mutable bean, all as Strings except the vehicle type,
 * with each setter storing its argument unchanged and each getter returning it. With no Gson
 * annotations, any JSON mapping would use the field names as written. Serializable lets the whole
 * bean, including its VehicleTypes, be written and restored through Java serialization.
 */
package com.telteren.bookingnormal.ui.models;

import java.io.Serializable;

public class VehicleRegistrationData implements Serializable {

    /**
     * Year is kept as a String, so no numeric range or format is enforced; any text, empty or
     * null, is accepted as is.
     */
    private String brandId, model,  vehicleInsurance, vehiclePermit, vehicleRegistration,year, bodyColor, interiorColor, carImage, driverLicence,profilePic;
    /**
     * Stays null until setTypes is called.
     */
    private VehicleTypes types;

    public String getBodyColor() {
        return bodyColor;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCarImage() {
        return carImage;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public String getInteriorColor() {
        return interiorColor;
    }


    public String getModel() {
        return model;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getVehicleInsurance() {
        return vehicleInsurance;
    }

    public String getVehiclePermit() {
        return vehiclePermit;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    /**
     * Getter and setter names differ: getVehicleTypes reads and setTypes writes the same types
     * field.
     */
    public VehicleTypes getVehicleTypes() {
        return types;
    }

    public String getYear() {
        return year;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public void setInteriorColor(String interiorColor) {
        this.interiorColor = interiorColor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setTypes(VehicleTypes types) {
        this.types = types;
    }

    public void setVehicleInsurance(String vehicleInsurance) {
        this.vehicleInsurance = vehicleInsurance;
    }

    public void setVehiclePermit(String vehiclePermit) {
        this.vehiclePermit = vehiclePermit;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
