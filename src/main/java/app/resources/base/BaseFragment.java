/*
 * Gives each fragment the same shared helpers as BaseActivity, but builds them in onAttach from
 * the host context rather than on creation. Progress calls are routed to the host's single dialog,
 * so a fragment and its activity never show two dialogs. The public fields are null until onAttach
 * runs, so code that reads them must run after the fragment is attached.
 */
package app.resources.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.resources.BaseActivity;
import com.dalrira.driver.ui.activity.MessageHelper;
import com.telteren.core.utils.AppPrefs;

/**
 * Base of the app's fragments: keeps the host activity and context, the stored preferences and the
 * message helper from the moment the fragment is attached, and shows progress through the host.
 */
public class BaseFragment extends Fragment {

    /** The host activity, set in onAttach. */
    public AppCompatActivity activity;

    /** The host context, set in onAttach. */
    public Context context;

    /** The app's stored settings and session. */
    public AppPrefs preferences;

    /** Shows this fragment's Snackbar messages. */
    public MessageHelper messageHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host context is not an AppCompatActivity, so
        // these fragments may only live in such activities.
        this.activity = (AppCompatActivity) context;
        // Built anew on every attach, so a fragment re-attached to another host uses that host's
        // context.
        preferences = new AppPrefs(context);
        messageHelper = new MessageHelper(activity);
    }

    /** Shows the host's progress dialog without a message. */
    public void showProgress() {
        showProgress(null);
    }

    /** Shows the host's progress dialog with the given message. */
    public void showProgress(String message) {
        // A host that is not a BaseActivity shows nothing; the call is silently ignored.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(message);
        }
    }

    /** Hides the host's progress dialog. */
    public void hideProgress() {
        // Like showProgress, this does nothing when the host is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    /** Loads the fragment's data again; fragments that show server data override it. */
    public void reload() {
    }
}
