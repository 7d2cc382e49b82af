/*
 * Prepares the Robolectric app for screen tests. It creates the database provider, starts the
 * dispatch server and points ApiClient at it, grants and simulates location, and logs the seeded
 * driver in through the same ApiRequest path the app uses. Requests finish on HTTP threads and
 * answer on the main looper, so every wait goes through idleUntil, which runs both until a
 * condition holds and fails the test on a time-out. The other helpers read the screen back: the
 * last Snackbar text and a shown success dialog.
 */
package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ViewIds;

import dispatch.DispatchServer;

/**
 * The home, wallet and earnings screens' tests start from here: the dispatch-server stand-in
 * running, the seeded driver logged in through driver/login (session, user and vehicle kept as
 * the login screen keeps them) and location granted; requests sent as the app sends them, trips
 * made on the stand-in, and the main looper run until an answer has been handled.
 */
public final class HomeSession {

    private HomeSession() {
    }

    /**
     * Creates the app's database provider as the system does at the app's start: Robolectric
     * makes a manifest's provider only when its authority is first asked for, and the app reads
     * the provider's table URIs (set in its onCreate) before that.
     */
    public static void createDbProvider() {
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.dalrira.driver.internal.dbprovider");
    }

    /** Starts the stand-in and logs the seeded driver in; returns the app's preferences. */
    public static AppPrefs login() throws Exception {
        return login("123456789");
    }

    /** Starts the stand-in and logs in the seeded driver of the phone number. */
    public static AppPrefs login(String phoneNo) throws Exception {
        // The provider comes first, then the server, then the base URL, so the login request goes
        // to the server just started.
        createDbProvider();
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The driver stands at the seed's pickup place, inside the KLCC taxi stand's geofence.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(3.1579);
        here.setLongitude(101.7123);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before login, so the LocationManager already has it when the
        // screens ask for location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", "+60");
        params.put("phone_no", phoneNo);
        params.put("password", "secret123");
        JSONObject answer = call(app, "driver/login", params);
        AppPrefs prefs = new AppPrefs(app);
        prefs.saveToken(answer.getJSONObject("Token"));
        prefs.saveUser(answer.getJSONObject("User"));
        // A login answer without a Vehicle object skips saveVehicle.
        if (answer.optJSONObject("Vehicle") != null) {
            prefs.saveVehicle(answer.getJSONObject("Vehicle"));
        }
        prefs.setLoggedIn(true);
        return prefs;
    }

    /** Sends a request as the app does and waits for its answer; fails on a refusal. */
    public static JSONObject call(Context context, String endpoint, HashMap<String, String> params) {
        // One-element arrays let the anonymous callback store results in locals it cannot
        // reassign.
        final JSONObject[] answer = new JSONObject[1];
        final String[] failure = new String[1];
        ApiRequest request = new ApiRequest(context, endpoint);
        request.setShowProgress(false);
        request.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(int code, JSONObject object) {
                answer[0] = object;
            }

            @Override
            public void onFailure(int code, String message) {
                failure[0] = message;
            }
        });
        request.execute(params);
        idleUntil(() -> answer[0] != null || failure[0] != null);
        // Only onFailure having run fails the test with the endpoint and the refusal message.
        assertTrue(endpoint + ": " + failure[0], answer[0] != null);
        return answer[0];
    }

    /**
     * Runs the drawer's slide until it is open (or shut): a device's frames step it, which
     * Robolectric doesn't draw.
     */
    public static void settleDrawer(MainActivity activity, boolean open) {
        idleUntil(() -> {
            // Each turn calls computeScroll once, as a drawn frame would. Shutting waits until the
            // drawer is no longer visible, so the slide has finished and not just begun.
            activity.drawerLayout.computeScroll();
            return open ? activity.drawerLayout.isDrawerOpen(GravityCompat.START)
                    : !activity.drawerLayout.isDrawerVisible(GravityCompat.START);
        });
    }

    /** Runs the main looper, with short sleeps for the HTTP threads, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        boolean done = ScreenFlow.until(condition);
        // The looper is idled once more after the condition holds, so callbacks posted with the
        // answer also run; the time-out is asserted only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done);
    }

    /** A street-hail trip of the given length, started and ended now; returns its id. */
    public static String completeManualTrip(Context context, String km) throws Exception {
        HashMap<String, String> start = new HashMap<>();
        start.put("pickup_location", "Suria KLCC");
        start.put("pickup_latitude", "3.1579");
        start.put("pickup_longitude", "101.7123");
        // The id from the start answer's Ride object ends the same trip; km is sent unchanged as
        // the distance.
        String tripId = call(context, "manualtrip/start", start).getJSONObject("Ride").getString("id");
        HashMap<String, String> end = new HashMap<>();
        end.put("trip_id", tripId);
        end.put("distance", km);
        call(context, "manualtrip/end", end);
        return tripId;
    }

    /** The text of the Snackbar the screen shows last, or null when none is up. */
    public static String shownMessage(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = lastSnackbar(activity.getWindow().getDecorView(), null);
        return last == null ? null : last.getText().toString();
    }

    private static TextView lastSnackbar(View view, TextView found) {
        // Depth-first over the whole view tree; every match overwrites found, so the last snackbar
        // text view in child order wins, or null when there is none.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = lastSnackbar(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The shown dialog with a Done button (a success dialog), or null while there is none. */
    public static Dialog doneDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing that holds a btnDone view counts; a dismissed latest dialog
        // gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(ViewIds.btnDone) != null ? dialog : null;
    }
}
