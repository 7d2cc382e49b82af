/*
 * Keeps one static foreground flag shared by all screens, false until the first resume. Because it
 * is a flag and not a count, whichever of resume or pause ran last decides.
 */
package com.telteren.core.network;

/**
 * Tracks whether one of the app's screens is in the foreground: screens call {@link #resume()}
 * from onResume and {@link #pause()} from onPause. While a screen is shown, a push message is
 * handed to it as an event; otherwise the app shows a notification instead.
 */
public class ConnectionManager {

    private static boolean connected;

    /**
     * A screen came to the foreground.
     */
    public static void resume() {
        connected = true;
    }

    /**
     * The screen in the foreground left it.
     */
    public static void pause() {
        connected = false;
    }

    /**
     * Whether a screen of the app is in the foreground.
     */
    public static boolean isConnected() {
        return connected;
    }
}
