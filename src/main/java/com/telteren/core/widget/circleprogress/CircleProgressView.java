/*
 * Draws a progress ring sized to the view's padded area: a full grey track, then a
 * primary-coloured arc from the top for the clamped share of value over maxValue, with that share
 * as a rounded percentage centred in the ring. The setters only store the number and invalidate,
 * so all the maths runs in onDraw on each redraw.
 */
package com.telteren.core.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telteren.core.R;

/**
 * A ring that shows a value out of a maximum: a grey track and, from the top clockwise, an arc
 * in the primary colour as long as the value's share of the maximum, with that share as a
 * percentage in its middle.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;
    private float maxValue = 100f;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 6dp in pixels, shared by the track and the arc so that the arc covers the track
        // exactly; at density 2 it is 12px.
        float width = 6f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16f * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the padded area; a 12px stroke
        // moves every edge in by 6px.
        float inset = trackPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        // A zero or negative maximum gives 0 instead of dividing by it. Otherwise the share is
        // clamped to 0..1, so a value of 150 over 100 draws a full ring and "100%".
        float share = maxValue <= 0f ? 0f : Math.max(0f, Math.min(1f, value / maxValue));
        // Android measures angles from three o'clock, so -90 starts the arc at the top. A value of
        // 30 out of 120 gives 0.25 and a 90 degree sweep.
        canvas.drawArc(bounds, -90f, 360f * share, false, arcPaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to centre the text vertically.
        canvas.drawText(Math.round(share * 100f) + "%", bounds.centerX(),
                bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
