/*
 * Turns the weekly chart's x values into day labels by array lookup.
 */
package app.earnings;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the weekly chart's x axis: bar index 0 to 6 shows as the weekday letter of
 * WeeklyEarningFragment.DAY_LABELS, Monday first.
 */
class DayAxisFormatter implements IAxisValueFormatter {
    final WeeklyEarningFragment fragment;

    DayAxisFormatter(WeeklyEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated to an index, so 2.0 and 2.7 both give DAY_LABELS[2]; a value
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        return WeeklyEarningFragment.DAY_LABELS[(int) value];
    }
}
