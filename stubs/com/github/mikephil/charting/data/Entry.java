/*
 * Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting, PhilJay), which is not served
 * here.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a chart: its place on the x axis and its amount.
 */
public class Entry {

    /**
     * The library's Entry also has setX and setY.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
