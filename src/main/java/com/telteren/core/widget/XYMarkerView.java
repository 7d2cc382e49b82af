/*
 * Draws the value of the highlighted chart entry as the unit followed by the value, with thousands
 * separators and two decimals, in a centred label that is the marker's only child.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.view.Gravity;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * The bar chart's marker: a label over the selected bar with its value after a unit (the
 * currency), e.g. "MYR 125.00".
 */
public class XYMarkerView extends MarkerView {

    private final CustomTextView label;
    private String unit = "";

    public XYMarkerView(Context context) {
        super(context);
        label = new CustomTextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text put before each value.
     */
    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The unit is joined with no separator, so a unit of "MYR " gives "MYR 1,234.50" for
        // 1234.5. Locale.ENGLISH keeps the comma and the dot whatever the device locale.
        label.setText(unit + String.format(Locale.ENGLISH, "%,.2f", e.getY()));
        // The text is set first so that the base class sizes the marker around the new label.
        super.refreshContent(e, highlight);
    }
}
