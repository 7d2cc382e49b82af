/*
 * Holds one week as a title plus a start and an end value, set together by the constructor and
 * replaceable through setters.
 */
package com.telteren.bookingnormal.ui.models;

import java.io.Serializable;

public class WeekModel implements Serializable {

    private String weekTitle;
    private long startDate;
    private long endDate;

    /**
     * No no-argument constructor exists, so every instance needs all three values; nothing checks
     * that startDate comes before endDate.
     */
    public WeekModel(String weekTitle, long startDate, long endDate) {
        this.weekTitle = weekTitle;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
    }
}
