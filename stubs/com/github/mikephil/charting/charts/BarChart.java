/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, PhilJay), which is not
 * served here. Only the members the app calls, what its marker and axis formatter need, and the
 * library's getBarBounds, by which a bar is found on the screen.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart view: draws the bars of its data over the x axis, with the left (and right) axis
 * labels, grid lines, values and legend as set up, and reports a tapped bar to its listener (a tap
 * on the selected bar or beside the bars clears the selection). The selected bar is shaded and the
 * marker, if any, drawn over it. It does not zoom or scroll.
 */
public class BarChart extends View {

    private static final float OFFSET_DP = 10f;
    private static final float LABEL_GAP_DP = 4f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");

    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    /**
     * The grid background is on by default here, while the library leaves it off until
     * setDrawGridBackground(true).
     */
    private boolean drawGridBackground = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;

    /** The selected bar, or null. */
    private BarEntry selectedEntry;
    private Highlight selectedHighlight;
    private float downX;
    private float downY;

    // The plot area and value ranges of the last drawing, which taps are matched against
    private final RectF plot = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Whether a grey shadow fills the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /** Whether the values stand above the bars, or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
        invalidate();
    }

    public Description getDescription() {
        // This stub never draws the description, whatever its settings, while the library draws it
        // in the bottom right corner when it is enabled.
        return description;
    }

    /** Values are written on the bars only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
        invalidate();
    }

    /**
     * Whether a pinch zooms both axes together. This chart does not zoom, so the setting is only
     * kept.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Whether a light grey background fills the plot area. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    /** Whether gestures may scale the chart. This chart does not scale, so it is only kept. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The view drawn over the selected bar. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    /** The data shown, or null before setData. */
    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        clearSelection();
        invalidate();
    }

    /** Shows the data anew after its values changed; the selection is dropped. */
    public void notifyDataSetChanged() {
        clearSelection();
        invalidate();
    }

    private void clearSelection() {
        selectedEntry = null;
        selectedHighlight = null;
    }

    private float dp(float value) {
        return value * density;
    }

    private void setTextPaint(AxisBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(component.getTextColor());
        paint.setTypeface(component.getTypeface());
        paint.setTextSize(dp(component.getTextSize()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTypeface(null);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        List<Float> yLabels = yLabelValues();
        layoutPlot(yLabels);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, axisLeft, yLabels, true);
        // The right labels stand at the values worked out from the left axis, so the right axis's
        // own label count, granularity and minimum are ignored here, while the library works out
        // each axis from its own settings.
        drawYAxis(canvas, axisRight, yLabels, false);
        drawXGridLines(canvas);
        drawBars(canvas);
        drawXAxis(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    /** The x range covers every bar whole; the y range starts at zero (or the set minimum). */
    private void computeRanges() {
        float half = data.getBarWidth() / 2f;
        xMin = data.getXMin() - half;
        xMax = data.getXMax() + half;
        Float fixedMin = axisLeft.getAxisMinimum();
        yMin = fixedMin != null ? fixedMin : Math.min(0f, data.getYMin());
        float top = Math.max(yMin, data.getYMax());
        if (top <= yMin) {
            top = yMin + 1f;
        }
        yMax = top + (top - yMin) * axisLeft.getSpaceTop() / 100f;
    }

    /** The values the y axis labels and grid lines stand at. */
    private List<Float> yLabelValues() {
        List<Float> values = new ArrayList<>();
        int count = axisLeft.getLabelCount();
        if (axisLeft.isForceLabelsEnabled()) {
            float step = (yMax - yMin) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(yMin + step * i);
            }
            return values;
        }
        float step = niceStep((yMax - yMin) / (count - 1));
        step = Math.max(step, axisLeft.getGranularity());
        for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax + step / 1000f; v += step) {
            values.add(v);
        }
        return values;
    }

    /** A round step (1, 2, 5 times a power of ten) not smaller than the raw one. */
    private static float niceStep(float raw) {
        if (raw <= 0f) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    /** Leaves room around the plot for the axis labels, the x labels and the legend. */
    private void layoutPlot(List<Float> yLabels) {
        float offset = dp(OFFSET_DP);
        float left = offset;
        float right = getWidth() - offset;
        float top = offset;
        float bottom = getHeight() - offset;
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(axisLeft, yLabels) + dp(LABEL_GAP_DP);
        }
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= maxLabelWidth(axisRight, yLabels) + dp(LABEL_GAP_DP);
        }
        if (xAxis.isEnabled()) {
            float labelHeight = dp(xAxis.getTextSize()) + dp(LABEL_GAP_DP);
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight;
            } else {
                bottom -= labelHeight;
            }
        }
        if (legend.isEnabled()) {
            bottom -= dp(legend.getTextSize()) + dp(LABEL_GAP_DP) * 2;
        }
        plot.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float maxLabelWidth(YAxis axis, List<Float> values) {
        setTextPaint(axis);
        float max = 0f;
        for (Float v : values) {
            max = Math.max(max, paint.measureText(axis.getFormattedLabel(v)));
        }
        return max;
    }

    private float xToPixel(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float yToPixel(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.GRAY);
            for (Float v : values) {
                float y = yToPixel(v);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
        setTextPaint(axis);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float gap = dp(LABEL_GAP_DP);
        float x;
        if (left) {
            paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? plot.left - gap : plot.left + gap;
        } else {
            paint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? plot.right + gap : plot.right - gap;
        }
        for (Float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), x, yToPixel(v) + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float barWidth = data.getBarWidth();
        int entryCount = 0;
        for (BarDataSet set : data.getDataSets()) {
            entryCount += set.getValues().size();
        }
        boolean drawValues = data.isDrawValuesEnabled() && entryCount < maxVisibleValueCount;
        RectF bar = new RectF();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float left = xToPixel(e.getX() - barWidth / 2f);
                float right = xToPixel(e.getX() + barWidth / 2f);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, plot.top, right, plot.bottom, paint);
                }
                float base = yToPixel(Math.max(yMin, Math.min(0f, yMax)));
                float value = yToPixel(e.getY());
                bar.set(left, Math.min(base, value), right, Math.max(base, value));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (e == selectedEntry) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, paint);
                }
                if (drawValues) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTypeface(null);
                    paint.setTextSize(dp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? bar.top - dp(LABEL_GAP_DP)
                            : bar.top + paint.getTextSize() + dp(LABEL_GAP_DP);
                    canvas.drawText(valueFormat.format(e.getY()), bar.centerX(), y, paint);
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(data.getXMin() / step) * step;
        setTextPaint(xAxis);
        paint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? plot.bottom + dp(LABEL_GAP_DP) + paint.getTextSize() : plot.top - dp(LABEL_GAP_DP);
        // Skip labels (every second, third, ...) while they would overlap
        float widest = 0f;
        for (float x = first; x <= data.getXMax(); x += step) {
            widest = Math.max(widest, paint.measureText(xAxis.getFormattedLabel(x)));
        }
        float spacing = xToPixel(first + step) - xToPixel(first);
        int every = spacing <= 0 ? 1 : Math.max(1, (int) Math.ceil((widest + dp(LABEL_GAP_DP)) / spacing));
        int i = 0;
        for (float x = first; x <= data.getXMax(); x += step, i++) {
            if (i % every == 0) {
                canvas.drawText(xAxis.getFormattedLabel(x), xToPixel(x), y, paint);
            }
        }
    }

    /** The x axis grid lines, one at each label value, under the bars. */
    private void drawXGridLines(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        for (float x = (float) Math.ceil(data.getXMin() / step) * step; x <= data.getXMax(); x += step) {
            canvas.drawLine(xToPixel(x), plot.top, xToPixel(x), plot.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float size = dp(legend.getTextSize());
        float x = plot.left;
        float y = getHeight() - dp(OFFSET_DP);
        paint.setTypeface(legend.getTypeface());
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, paint);
            x += size + dp(LABEL_GAP_DP);
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(OFFSET_DP);
        }
    }

    /** Draws the marker centred over the selected bar, kept inside the view. */
    private void drawMarker(Canvas canvas) {
        if (marker == null || selectedEntry == null) {
            return;
        }
        marker.refreshContent(selectedEntry, selectedHighlight);
        if (marker.getWidth() == 0) {
            marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        }
        // This stub centres the marker above the bar's top. The library instead puts the marker's
        // top left at that point, moved by the offset the marker gives.
        float x = xToPixel(selectedEntry.getX()) - marker.getWidth() / 2f;
        float y = yToPixel(selectedEntry.getY()) - marker.getHeight();
        x = Math.max(0f, Math.min(x, getWidth() - marker.getWidth()));
        y = Math.max(0f, Math.min(y, getHeight() - marker.getHeight()));
        int saved = canvas.save();
        canvas.translate(x, y);
        marker.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The pixel bounds of a bar as last drawn, in the view's coordinates. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = data.getBarWidth() / 2f;
        // For a value below zero, top lies below bottom here, while the library puts the zero line
        // on top. An entry that is not in the data still gets bounds here, where the library sets
        // Float.MIN_VALUE on every side.
        outputRect.set(xToPixel(e.getX() - half), yToPixel(e.getY()), xToPixel(e.getX() + half), yToPixel(0f));
    }

    /** Selects the bar under the tap, or clears the selection. */
    private void onTap(float px, float py) {
        if (data == null || plot.isEmpty()) {
            return;
        }
        BarEntry hit = null;
        int hitSet = -1;
        // Here only a tap inside the plot and within a bar's x span hits that bar. The library
        // takes the bar nearest the tap, within its highlight distance.
        if (px >= plot.left && px <= plot.right && py >= plot.top && py <= plot.bottom) {
            float half = data.getBarWidth() / 2f;
            List<BarDataSet> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (BarEntry e : sets.get(i).getValues()) {
                    if (px >= xToPixel(e.getX() - half) && px <= xToPixel(e.getX() + half)) {
                        hit = e;
                        hitSet = i;
                    }
                }
            }
        }
        if (hit == null || hit == selectedEntry) {
            clearSelection();
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        selectedEntry = hit;
        selectedHighlight = new Highlight(hit.getX(), hit.getY(), hitSet);
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(hit, selectedHighlight);
        }
    }
}
