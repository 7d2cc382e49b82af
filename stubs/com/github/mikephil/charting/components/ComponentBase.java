/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting, PhilJay), which is
 * not served here.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * What every part of a chart (axis, legend, description) has: whether it is shown, and the
 * colour, typeface and size (in dp) of its text.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextSize(float size) {
        // This stub does not clamp the size, unlike the library, which holds it between 6 and 24.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
