/*
 * Sets up the helpers every screen shares before the screen's own onCreate code runs, and owns one
 * progress dialog per screen. showProgress builds that dialog on first use and later calls only
 * change its message, so repeated calls never stack dialogs. hideProgress and onDestroy dismiss
 * it, so a screen's dialog is always closed by the time the screen is destroyed.
 */
package app.resources;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrira.driver.ui.activity.MessageHelper;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.AppUtils;

/**
 * Base of the app's screens: gives each one the stored preferences, the message helper, a
 * progress dialog shown while a request runs, and the way to the app's system settings page.
 */
public class BaseActivity extends AppCompatActivity {

    /** The app's stored settings and session. */
    public AppPrefs preferences;

    /** Shows this screen's Snackbar messages. */
    public MessageHelper messageHelper;

    /**
     * Null until the first showProgress call, then kept and reused for the life of the screen.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before the screen's own onCreate code runs, which reads them at once.
        preferences = new AppPrefs(this);
        messageHelper = new MessageHelper(this);
        super.onCreate(savedInstanceState);
    }

    /** Shows the progress dialog without a message. */
    public void showProgress() {
        showProgress(null);
    }

    /** Shows the progress dialog with the given message; it cannot be cancelled by the user. */
    public void showProgress(String message) {
        // No dialog is shown for a screen that is already finishing; the call does nothing.
        if (isFinishing()) return;
        // Built once; it is not cancelable, so only hideProgress or onDestroy can close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // A null message, as from showProgress(), clears any text left by an earlier call.
        progressDialog.setMessage(message);
        // When the dialog is already up only its message changes, so back-to-back calls show a
        // single dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Hides the progress dialog if it is showing. */
    public void hideProgress() {
        // May be called at any time, even before any showProgress or twice in a row; both checks
        // make it do nothing then.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Opens the system's settings page of this app, where the user can grant permissions. */
    public void openAppSettings() {
        AppUtils.openAppSettings(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog left showing would leak the window of the finished screen.
        hideProgress();
        super.onDestroy();
    }
}
