/*
 * Gives a Material TextInputLayout's hint and error the font named by app:fontName, read and
 * looked up through FontManager the same way as for the text widgets. It repeats the lookup itself
 * because CustomFont.apply takes a TextView, and a TextInputLayout is not one. A layout made from
 * code without attributes keeps the default font.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.R;
import com.telteren.core.utils.FontManager;

/**
 * A Material input layout whose hint and error are in the font the layout names with
 * app:fontName.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }

    /**
     * Null attributes, from a caller that passes none, leave the font as it is.
     */
    private void applyFont(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView);
        try {
            String fontName = array.getString(R.styleable.CustomFontView_fontName);
            if (fontName != null && !fontName.isEmpty()) {
                setTypeface(FontManager.getInstance().getFont(getContext(), fontName));
            }
        } finally {
            // Recycled in finally so the pooled array is given back even if the lookup throws.
            array.recycle();
        }
    }
}
