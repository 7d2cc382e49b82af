/*
 * Shared by the custom button, text field and text view: it reads app:fontName from the inflated
 * attributes, fetches that font from FontManager's cache and sets it on the view. A missing or
 * empty name leaves the view's own font.
 */
package com.telteren.core.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telteren.core.R;
import com.telteren.core.utils.FontManager;

/**
 * Sets the font that a layout names with app:fontName on one of the custom text widgets.
 */
final class CustomFont {

    private CustomFont() {
    }

    static void apply(TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // obtainStyledAttributes returns a pooled TypedArray that must be recycled; the finally
        // block recycles it even when the font lookup throws.
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontView);
        try {
            String fontName = array.getString(R.styleable.CustomFontView_fontName);
            if (fontName != null && !fontName.isEmpty()) {
                view.setTypeface(FontManager.getInstance().getFont(view.getContext(), fontName));
            }
        } finally {
            array.recycle();
        }
    }
}
