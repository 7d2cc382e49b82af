/*
 * Static helpers that let Robolectric tests drive the onboarding screens while the app works on
 * other threads. until is the core: it polls a condition while advancing the main looper in small
 * real-time steps, so HTTP and socket answers finished elsewhere get their main-thread callbacks
 * run. next, snackbar, tapDialog and pickDialogItem build on until to wait for a started intent, a
 * Snackbar text or a showing AlertDialog before acting. tap sends a real down/up pair through the
 * root view, open builds the activity an intent names, and photo writes a small JPEG into the
 * cache. After acting, each helper idles the main looper so the effects of the step have run
 * before the test reads them.
 */
package com.dalrira.driver.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the onboarding screens: runs the main looper while a request to the
 * dispatch-server stand-in is under way, follows the screen a screen starts, and reads the
 * Snackbar message a screen shows.
 */
public final class ScreenFlow {

    /**
     * Never instantiated; every helper is static.
     */
    private ScreenFlow() {
    }

    /**
     * How long a wait for the app's work on other threads (HTTP answers, the socket) may take in
     * wall time: the first request of a new JVM on a loaded machine takes seconds.
     */
    private static final long WAIT_NANOS = Duration.ofSeconds(60).toNanos();

    /**
     * Idles the main looper with short sleeps until done holds, or a minute of wall time passes.
     * done is asked once a round: a condition may take what it looks at (the next started screen).
     */
    public static boolean until(BooleanSupplier done) {
        // The deadline comes from nanoTime, which is monotonic, so a change of the wall clock
        // neither shortens nor stretches the wait.
        long end = System.nanoTime() + WAIT_NANOS;
        // The condition is asked before any sleep, so one that already holds returns at once
        // without idling the looper.
        boolean reached = done.getAsBoolean();
        while (!reached && System.nanoTime() < end) {
            try {
                // The real sleep gives the app's other threads time to finish. idleFor then moves
                // the looper clock 25 ms and runs what is due, so a post delayed 100 ms comes due
                // after four rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop goes on. Each later sleep then
                // throws at once, so the loop keeps idling without pausing until the condition
                // holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            reached = done.getAsBoolean();
        }
        // On timeout this returns false rather than failing, so callers must check the result or
        // cope with the null that follows.
        return reached;
    }

    /** The next activity the screen starts, waiting for it; null when none comes. */
    public static Intent next(Activity activity) {
        // peek leaves the intent in place, so the condition can be asked many times.
        // getNextStartedActivity then takes it, so a second call returns the screen started after
        // this one. After a timeout both give null.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must be explicit; without a component this throws. The cast is unchecked, so
        // a T that does not match the named class fails only where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the Snackbar shown on the screen, waiting for it; null when none comes. */
    public static String snackbar(Activity activity) {
        // The text is read again after the wait; it is null when no Snackbar appeared within the
        // minute.
        until(() -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog showing. */
    public static void tapDialog(int which) {
        // If the wait times out, the cast or getButton fails with an exception instead of tapping.
        // which is one of the DialogInterface button constants.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // the dialog hands the click on through its handler
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the single-choice list in the dialog shown last. */
    public static void pickDialogItem(int position) {
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        // Idling lets the selection handler run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger does: scrolls it into its window, then touches the window at the
     * view's centre. Fails when the view has no size or no scrolling brings its centre inside the
     * window, where no finger can reach it.
     */
    public static void tap(View view) {
        // Idling first runs pending layout passes, so the size and location read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        // The rectangle is in the view's own coordinates and covers all of it; true asks for the
        // scroll at once, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // A second idle lets the scroll's relayout land before the location is read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        // Window coordinates are the ones the root view's dispatchTouchEvent expects.
        view.getLocationInWindow(at);
        // For example, a 200x80 view at 40,600 is touched at 140,640.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // A zero size, a hidden view or a centre outside the root's bounds makes the tap
        // impossible, and the test fails here instead of touching nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()
                || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            // The error names the view by its resource entry name when it has an id, and by
            // toString otherwise.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " can't be touched: "
                    + view.getWidth() + "x" + view.getHeight() + " px at " + at[0] + "," + at[1]
                    + " in a " + window.getWidth() + "x" + window.getHeight() + " window");
        }
        // Both events share the down time, and the up comes 50 ms later, well within a tap rather
        // than a long press.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The events go to the root, so the hierarchy hands them to whatever view lies under the
        // point. A view laid over the target would get them, as it would from a real finger.
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        // The events go back to the pool once they have been dispatched.
        down.recycle();
        up.recycle();
        // A View performs its click through a post made on ACTION_UP, so this idle is what runs
        // the click listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a small JPEG photo into the cache, as a camera would. */
    public static File photo(Activity activity, String name) throws IOException {
        // The file sits in the activity's cache directory; calling this again with the same name
        // overwrites it.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 64x48 bitmap is compressed as a JPEG at quality 90. Try-with-resources closes
            // the stream even when compress throws.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The Snackbar text on the screen now, without waiting; null when none. */
    public static String snackbarText(Activity activity) {
        // This looks up Material's snackbar_text id anywhere under the decor view and takes the
        // first match.
        View view = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
