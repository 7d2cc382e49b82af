/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, PhilJay), which is not
 * served here.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend: a colour square and the label of each data set, under the chart.
 */
public class Legend extends ComponentBase {
}
