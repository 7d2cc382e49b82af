package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ViewIds;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * For the earnings and wallet tests: starts the dispatch-server stand-in, logs the seeded driver
 * in as the login screen does (user and token in the preferences), sends a request of the test's
 * own, and runs the main looper until a condition holds.
 */
public final class MoneyTestSupport {

    private MoneyTestSupport() {
    }

    /** Starts the stand-in and logs the seeded driver in. */
    public static void startAndLogin(Context context) throws Exception {
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", "+60");
        params.put("phone_no", "123456789");
        params.put("password", "secret123");
        JSONObject login = send(context, "driver/login", params);
        AppPrefs prefs = new AppPrefs(context);
        prefs.saveUser(login.getJSONObject("User"));
        prefs.saveToken(login.getJSONObject("Token"));
    }

    /** Sends a request (the other side of a test: a second driver, a trip) and returns its answer. */
    public static JSONObject send(Context context, String endpoint, HashMap<String, String> params) {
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
        assertTrue(endpoint + ": " + failure[0], answer[0] != null);
        return answer[0];
    }

    /** A street-hail trip of the given length, started and ended now; returns its id. */
    public static String completeManualTrip(Context context, String km) throws Exception {
        HashMap<String, String> start = new HashMap<>();
        start.put("pickup_location", "Suria KLCC");
        start.put("pickup_latitude", "3.1579");
        start.put("pickup_longitude", "101.7123");
        String tripId = send(context, "manualtrip/start", start).getJSONObject("Ride").getString("id");
        HashMap<String, String> end = new HashMap<>();
        end.put("trip_id", tripId);
        end.put("distance", km);
        send(context, "manualtrip/end", end);
        return tripId;
    }

    /** The text of the Snackbar the screen shows last, or null when none is shown. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = lastSnackbar(activity.getWindow().getDecorView(), null);
        return last == null ? null : last.getText().toString();
    }

    private static TextView lastSnackbar(View view, TextView found) {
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
        return dialog != null && dialog.isShowing() && dialog.findViewById(ViewIds.btnDone) != null ? dialog : null;
    }

    /** Runs the main looper, with short sleeps for OkHttp's threads, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
