/*
 * Wraps Snackbar for one activity. The View overload makes a long Snackbar on the given anchor and
 * shows it, and the String and resource overloads route to it with the activity's content view as
 * the anchor. Each call replaces the held Snackbar with the new one, so only the latest message is
 * kept.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the app's short messages (validation errors, server failures, confirmations) as a
 * Snackbar, either anchored on the view the message is about or on the screen's content.
 * BaseActivity and BaseFragment each hold one as {@code messageHelper}.
 */
public class MessageHelper {

    private final Activity activity;

    /**
     * The message last shown, kept while its screen lives: Material's SnackbarManager holds a
     * message that waits behind another one only weakly, and a garbage collection in that wait
     * would lose it.
     */
    private Snackbar snackbar;

    public MessageHelper(Activity activity) {
        this.activity = activity;
    }

    /** Shows the message in a Snackbar found from the given view (a field, button or layout). */
    public void showMessage(View anchor, String message) {
        snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /** Shows the message over the whole screen's content. */
    public void showMessage(String message) {
        // android.R.id.content is the container of the activity's own layout, so the message is
        // placed on the whole screen rather than near one view.
        showMessage(activity.findViewById(android.R.id.content), message);
    }

    /** Shows a string resource over the whole screen's content. */
    public void showMessage(int messageRes) {
        // The resource id is turned into text with the activity's resources before the String
        // overload shows it.
        showMessage(activity.getString(messageRes));
    }
}
