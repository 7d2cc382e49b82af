/*
 * Sends the app's messages to logcat at debug, info, warn or error level, under the fixed tag
 * "DriverApp" unless log(tag, message) names another tag. Each message passes through
 * String.valueOf, so a null message is logged as the text "null".
 */
package com.telteren.core.utils;

import android.util.Log;

/**
 * The app's log, written to logcat under one tag.
 */
public class Logger {

    private static final String TAG = "DriverApp";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
