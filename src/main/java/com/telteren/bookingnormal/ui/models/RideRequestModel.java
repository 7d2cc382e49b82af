/*
 * Gathers the fields of a ride request: pickup and drop-off place names with coordinates, cab
 * type, vehicle, payment mode, promo code and date. It carries no Gson annotations and is filled
 * through its setters. Fields start with defaults, so most getters return usable values before
 * anything is set.
 */
package com.telteren.bookingnormal.ui.models;

import java.io.Serializable;

public class RideRequestModel implements Serializable {
    /**
     * Strings default to "" and the two ids to "0". Every getter except getDate therefore returns
     * non-null until a setter stores null. The fields are package-private, so same-package code
     * can also read them directly.
     */
    String pickUpLocation = "";
    /**
     * Coordinates start at 0, the same value a setter would store for a point on the equator or
     * prime meridian, so 0 alone does not show whether a point was set.
     */
    double pickUpLatitude = 0;
    double pickUpLongitude = 0;
    String dropOffLocation = "";
    double dropOffLatitude = 0;
    double dropOffLongitude = 0;
    String cabTypeId = "0";
    String vehicleId = "0";
    String paymentMode = "";
    String promoCode = "";
    /**
     * This is the only field without a default and the only private one, so getDate returns null
     * until setDate is called.
     */
    private String date;

    public String getCabTypeId() {
        return cabTypeId;
    }

    public String getDate() {
        return date;
    }

    public double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public String getDropOffLocation() {
        return dropOffLocation;
    }

    public double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCabTypeId(String cabTypeId) {
        this.cabTypeId = cabTypeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropOffLatitude(double dropOffLatitude) {
        this.dropOffLatitude = dropOffLatitude;
    }

    public void setDropOffLocation(String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public void setDropOffLongitude(double dropOffLongitude) {
        this.dropOffLongitude = dropOffLongitude;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPickUpLatitude(double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public void setPickUpLongitude(double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
