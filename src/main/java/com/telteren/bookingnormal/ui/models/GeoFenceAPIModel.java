/*
 * Holds a list of queues decoded by Gson, each with an id, title, auto-enter value and a polygon
 * given as lat and lng string pairs. The one derived step is Queue.getGeoFenceLatLngs, which turns
 * those string pairs into Google Maps LatLng points in list order; the rest is plain getters and
 * setters.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeoFenceAPIModel implements Serializable {
    @Expose
    @SerializedName("Queue")
    private List<GeoFenceAPIModel.Queue> queue = null;

    public List<GeoFenceAPIModel.Queue> getQueue() {
        return this.queue;
    }

    public void setQueue(List<GeoFenceAPIModel.Queue> queue) {
        this.queue = queue;
    }

    /**
     * Coordinates are held as strings and are only parsed when getGeoFenceLatLngs runs, so bad
     * text surfaces there rather than during JSON decoding.
     */
    public class Geofence implements Serializable {
        @Expose
        @SerializedName("lat")
        private String lat;
        @Expose
        @SerializedName("lng")
        private String lng;

        public Geofence() {
        }

        public String getLat() {
            return this.lat;
        }

        public String getLng() {
            return this.lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }

    public class Queue implements Serializable {
        @Expose
        @SerializedName("geofence")
        private List<GeoFenceAPIModel.Geofence> geofence = null;
        @Expose
        @SerializedName("queue_id")
        private String queueId;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * The raw Integer from auto_enter, null when the key is absent, since no getter supplies a
         * default.
         */
        @Expose
        @SerializedName("auto_enter")
        private Integer isAutoEnter;

        public Queue() {
        }

        /**
         * Builds a fresh list on each call by parsing each Geofence's lat and lng with
         * Double.parseDouble, keeping input order; e.g. lat "12.5" and lng "-3.25" give
         * LatLng(12.5, -3.25). A null geofence list or null coordinate throws NullPointerException
         * and non-numeric text throws NumberFormatException, so callers must handle those.
         */
        public ArrayList<LatLng> getGeoFenceLatLngs() {
            ArrayList<LatLng> data = new ArrayList();
            // The raw Iterator makes the cast below necessary; an empty geofence list yields an
            // empty result.
            Iterator iterator = this.geofence.iterator();

            while (iterator.hasNext()) {
                GeoFenceAPIModel.Geofence geofence = (GeoFenceAPIModel.Geofence) iterator.next();
                data.add(new LatLng(Double.parseDouble(geofence.getLat()), Double.parseDouble(geofence.getLng())));
            }

            return data;
        }

        public List<GeoFenceAPIModel.Geofence> getGeofence() {
            return this.geofence;
        }

        public Integer getIsAutoEnter() {
            return this.isAutoEnter;
        }

        public String getQueueId() {
            return this.queueId;
        }

        public String getTitle() {
            return this.title;
        }

        public void setGeofence(List<GeoFenceAPIModel.Geofence> geofence) {
            this.geofence = geofence;
        }

        public void setIsAutoEnter(Integer isAutoEnter) {
            this.isAutoEnter = isAutoEnter;
        }

        public void setQueueId(String queueId) {
            this.queueId = queueId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
