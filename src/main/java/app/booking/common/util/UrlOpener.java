/*
 * Static helper that hands a URL to whatever app handles a view intent for it.
 */
package app.booking.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page (about, terms, privacy) in the device's browser.
 */
public final class UrlOpener {

    private UrlOpener() {
    }

    public static void openUrl(Activity activity, String url) {
        // If no installed app can view the parsed URI, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
