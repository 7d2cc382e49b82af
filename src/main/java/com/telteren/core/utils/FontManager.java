/*
 * Keeps one process-wide cache of typefaces keyed by asset file name, filled the first time each
 * name is asked for. The lazy singleton and the lookup are both synchronized, so widgets share one
 * Typeface per font.
 */
package com.telteren.core.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the app's fonts from its assets ("fonts/" + name) once each and keeps them; a font the
 * assets lack falls back to the system's default.
 */
public class FontManager {

    private static FontManager instance;

    private final HashMap<String, Typeface> fonts = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public synchronized Typeface getFont(Context context, String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                Logger.warn("Font " + name + " not found, using the default");
                typeface = Typeface.DEFAULT;
            }
            // The default is cached too, so a missing font is looked up and warned about only
            // once.
            fonts.put(name, typeface);
        }
        return typeface;
    }
}
