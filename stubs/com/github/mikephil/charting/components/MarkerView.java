/*
 * Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting, PhilJay), which is not
 * served here.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A small view the chart draws over the selected bar. A subclass fills it in refreshContent;
 * the chart it is set on keeps it inside its bounds.
 */
public class MarkerView extends RelativeLayout {

    /**
     * Held strongly here; the library's MarkerView keeps the chart only through a WeakReference.
     */
    private BarChart chart;

    /** An empty marker, which the subclass fills with its own views. */
    public MarkerView(Context context) {
        super(context);
    }

    /** The marker shows the given layout. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(BarChart chart) {
        this.chart = chart;
    }

    public BarChart getChartView() {
        return chart;
    }

    /**
     * Shows the selected value; a subclass sets its texts and then calls this, which sizes the
     * marker to its content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
