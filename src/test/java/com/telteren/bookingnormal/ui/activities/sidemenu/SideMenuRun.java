/*
 * Gives the side-menu tests one way in. loggedIn starts the dispatch server, points the app's
 * ApiClient at it and saves a session. post sends forms to the server directly, with that session
 * or with none, and completedTrip chains such posts into a whole trip. Screens are started with
 * start and kept moving with settle and waitFor, which alternate real sleeps with main-looper
 * idling so that answers from background threads get handled. texts and its helpers read what a
 * screen shows. loggedIn must come first, since every other call reaches the server through the
 * address it sets up.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * Runs the side menu's screens as a logged-in driver would: starts the dispatch-server stand-in,
 * logs the seeded driver in through it and stores the session as the login screen does, starts a
 * screen and idles the main looper until its requests have been answered.
 */
public final class SideMenuRun {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private SideMenuRun() {
    }

    /** Starts the stand-in and stores the seeded driver's session (token, user, vehicle). */
    public static AppPrefs loggedIn() throws Exception {
        // The app's own requests and the test's posts reach the same server, because baseUrl comes
        // from the same apiUrl that post uses.
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // There is no session yet, so the login goes out without an Authorization header.
        JSONObject login = post("driver/login", "dial_code=%2B60&phone_no=123456789&password=secret123", null);
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(context);
        // The token is required, so a login answer without it throws here. User and vehicle are
        // optional and are passed on as null when absent.
        prefs.saveToken(login.getJSONObject("Token"));
        prefs.saveUser(login.optJSONObject("User"));
        prefs.saveVehicle(login.optJSONObject("Vehicle"));
        prefs.setLoggedIn(true);
        // Marks a password login. Tests that need another login type overwrite this value on the
        // returned prefs.
        prefs.putString("login_type", "P");
        return prefs;
    }

    /** Posts a form straight to the stand-in (the rider's or the test's own side). */
    public static JSONObject post(String endpoint, String form, AppPrefs session) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(DispatchServer.apiUrl() + endpoint).openConnection();
        connection.setDoOutput(true);
        // Request properties must be set before the output stream opens, since HttpURLConnection
        // refuses them once connected.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) {
            // The header is the token type and the token joined by a space. Missing values fall
            // back to empty strings.
            connection.setRequestProperty("Authorization",
                    session.getString("token_token", "") + " " + session.getString("token", ""));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder body = new StringBuilder();
        // Answers with status 400 or more are read from the error stream, so their JSON body is
        // returned instead of an IOException being thrown. A body that is not JSON makes the
        // JSONObject constructor throw.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream(),
                StandardCharsets.UTF_8))) {
            // Lines are appended without their breaks, which JSON parsing does not need.
            for (String line; (line = in.readLine()) != null; ) {
                body.append(line);
            }
        }
        return new JSONObject(body.toString());
    }

    /**
     * Drives one normal trip to its end through the stand-in, as the driver's ride screens and
     * the rider do; returns its id.
     */
    public static String completedTrip(AppPrefs session) throws Exception {
        // The driver goes online before the booking. The trip then moves through accept, arrived
        // and start in that order before it is ended.
        post("driver/changeonlinestatus", "is_online=Y", session);
        JsonObject booked = DispatchServer.book("normal");
        String trip = "trip_id=" + booked.get("trip_id").getAsString();
        for (String step : new String[]{"trip/accept", "trip/arrived", "trip/start"}) {
            post(step, trip, session);
        }
        // the drop-off screen ends it where the device is, with the name its geocoder found: here none
        post("trip/end", trip + "&dropoff_location=&dropoff_latitude=" + booked.get("dropoff_latitude").getAsString()
                + "&dropoff_longitude=" + booked.get("dropoff_longitude").getAsString(), session);
        // The driver ends offline and each call goes online again first, so several trips can be
        // driven one after another.
        post("driver/changeonlinestatus", "is_online=N", session);
        // Strips the "trip_id=" prefix back off: "trip_id=42" gives "42".
        return trip.substring("trip_id=".length());
    }

    /**
     * After a tap that asks for a photo: runs Dexter's own screen if it opened, picks "gallery"
     * in the camera-or-gallery choice and returns a small JPEG from the picker.
     */
    public static void pickPhotoFromGallery(Activity screen) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permission screen's intent is looked for on the application's shadow, not the
        // activity's. It is built and set up only when one was queued.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        if (dexter != null) {
            // asked for what is not granted yet: Dexter's own screen asks
            Robolectric.buildActivity(Class.forName(dexter.getComponent().getClassName()).asSubclass(Activity.class), dexter).setup();
        }
        // Waits until the latest dialog is an AppCompat alert dialog that is showing.
        waitFor(screen, "the camera or gallery choice",
                () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                        && ShadowDialog.getLatestDialog().isShowing());
        // Position 1 is the second item of the dialog's list.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The picker must have been started for a result, since the photo comes back through
        // receiveResult below.
        assertTrue("no gallery", gallery != null);
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // A 40 by 60 bitmap, compressed as JPEG at quality 90 into the cache directory, gives a
        // real small file for the screen to read.
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the same intent that was started, with the file's Uri as its
        // data. settle then lets the screen handle it.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
    }

    /** Starts the screen and lets its first requests come back. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible. settle
        // then gives the requests those steps sent time to come back.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Idles the main looper for a while, so that answers already on their way are handled. */
    public static void settle() {
        // Twelve rounds of 25 ms give about 300 ms of real time and 300 ms of looper time.
        for (int i = 0; i < 12; i++) {
            idle();
        }
    }

    /** Idles the main looper until the condition holds (answers come on OkHttp's threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(null, what, condition);
    }

    /** As waitFor, telling on failure what the screen shows. */
    public static void waitFor(Activity screen, String what, BooleanSupplier condition) {
        // The shown texts are added to the failure message only when a screen is given. The pass
        // or fail comes from ScreenFlow.until.
        assertTrue("never came: " + what + (screen == null ? "" : "; shown: " + texts(screen.getWindow().getDecorView())),
                ScreenFlow.until(condition));
    }

    private static void idle() {
        try {
            // The real sleep gives background threads time to post their answers. Idling then runs
            // them on the main looper and moves its clock by the same 25 ms.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the looper is still idled.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The walk is depth-first, parents before children, in child order. A view that is not
        // VISIBLE is skipped along with everything under it.
        collect(view, texts);
        return texts;
    }

    /** The texts shown in the figure's row: its label, then the figure. */
    public static List<String> row(View figure) {
        // The figure's parent is taken as the row, so its texts come back label first when the
        // label comes before the figure there.
        return texts((View) figure.getParent());
    }

    /** The first text shown in the figure's row: its label. */
    public static String label(View figure) {
        // Throws IndexOutOfBoundsException if the row shows no text.
        return texts((View) figure.getParent()).get(0);
    }

    /** Whether a shown text view of the screen holds the text. */
    public static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity.getWindow().getDecorView())) {
            // This is a substring match, so "2" is also found inside "12".
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the square, shown, holds the photo placeholder: no picture was loaded into it. */
    public static boolean showsPhotoPlaceholder(View square) {
        // The cast fails with ClassCastException for a view that is not an ImageView. The
        // drawable's source resource is compared, so any picture loaded into the view fails the
        // check.
        return square.isShown() && ((ImageView) square).getDrawable() != null
                && shadowOf(((ImageView) square).getDrawable()).getCreatedFromResId() == com.dalrira.driver.R.drawable.ic_photo_placeholder;
    }

    /** The screen's fragment of the given kind, such as one page of its tabs. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> kind) {
        // Returns the first match in the manager's list order. Only the activity's own manager is
        // searched, not the child fragments of fragments.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static void collect(View view, List<String> texts) {
        // Only the view's own flag is read. Because the walk stops at any hidden parent, every
        // text kept also has visible ancestors up to the starting view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
