/*
 * Holds a ride's four fare amounts, parsed by Gson from the keys service_tax, cabe_fare, trip_fare
 * and total_fare. It matches the inner fare type of Ride key for key but is top-level, so it can
 * be built without an enclosing Ride. Each amount is a boxed Double that stays null when its key
 * is absent, and nothing here computes a total.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RideFare implements Serializable {

    @SerializedName("service_tax")
    @Expose
    private Double serviceTax;
    @SerializedName("cabe_fare")
    @Expose
    private Double cabeFare;
    @SerializedName("trip_fare")
    @Expose
    private Double tripFare;
    @SerializedName("total_fare")
    @Expose
    private Double totalFare;

    public Double getCabeFare() {
        return cabeFare;
    }

    public Double getServiceTax() {
        return serviceTax;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public Double getTripFare() {
        return tripFare;
    }

    public void setCabeFare(Double cabeFare) {
        this.cabeFare = cabeFare;
    }

    public void setServiceTax(Double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTripFare(Double tripFare) {
        this.tripFare = tripFare;
    }
}
