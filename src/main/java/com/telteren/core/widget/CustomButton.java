/*
 * Gives a button the app font named by app:fontName. The two constructors that layout inflation
 * uses pass their attributes to CustomFont.apply; the code-only constructor has none and keeps the
 * theme's font.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in one of the app's fonts, named by the layout's app:fontName.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, attrs);
    }
}
