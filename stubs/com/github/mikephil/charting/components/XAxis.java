/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, PhilJay), which is not served
 * here.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, with its labels above or below the bars.
 */
public class XAxis extends AxisBase {

    /** Where the labels go. */
    public enum XAxisPosition {
        /**
         * The library's enum also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
         */
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
