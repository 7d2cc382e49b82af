/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, PhilJay), which is not
 * served here.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description label. The app sets no text, only whether it is shown, so the chart
 * has nothing to write for it.
 */
public class Description extends ComponentBase {
}
