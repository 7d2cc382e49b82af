/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting, PhilJay), which
 * is not served here.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Writes the label of a value on an axis.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
