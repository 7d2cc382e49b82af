/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, PhilJay), which is not served
 * here.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis (left or right of the bars), with the space it leaves above the tallest bar.
 */
public class YAxis extends AxisBase {

    /** Whether the labels stand beside the plot or inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    /** Space above the tallest bar, in percent of the value range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
