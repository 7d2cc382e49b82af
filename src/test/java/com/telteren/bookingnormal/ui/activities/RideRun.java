package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * What the ride-flow tests share: the dispatch-server stand-in with the seed's driver logged in
 * on this device (and online, for a booking), the main looper run until an answer is handled,
 * and the texts a screen shows.
 */
public final class RideRun {

    public static final String DRIVER = "101";

    private RideRun() {
    }

    /** Starts the stand-in, points the app at it and logs the seed's driver in. */
    public static Context startLoggedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the app's database provider, as the system creates it when the app starts
        org.robolectric.Robolectric.setupContentProvider(com.telteren.bookingnormal.database.YelowTaxiDBProvider.class,
                "com.dalrira.driver.internal.dbprovider");
        DispatchServer.start(0);
        DispatchServer.pointAppHere();
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // ApiClient builds its service once, on the first base URL: a new stand-in has another port
        java.lang.reflect.Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
        Map<String, String> login = new HashMap<>();
        login.put("dial_code", "+60");
        login.put("phone_no", "123456789");
        login.put("password", "secret123");
        JsonObject body = server("driver/login", login);
        AppPrefs prefs = new AppPrefs(context);
        prefs.saveToken(new JSONObject(body.get("Token").toString()));
        prefs.saveUser(new JSONObject(body.get("User").toString()));
        return context;
    }

    /** Puts the driver online, so that a ride can be booked for them. */
    public static void online() {
        Map<String, String> params = new HashMap<>();
        params.put("is_online", "Y");
        server("driver/changeonlinestatus", params);
    }

    /** The device's position, as its location provider last reported it. */
    public static void at(double latitude, double longitude) {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs an endpoint as the driver on the server's side (what another device or the rider does). */
    public static JsonObject server(String endpoint, Map<String, String> params) {
        dispatch.Dispatch.Answer answer = DispatchServer.dispatch().perform(endpoint, DRIVER, params);
        if (answer.status != 200) {
            fail(endpoint + ": " + answer.body);
        }
        return answer.body;
    }

    /** A one-field form. */
    public static Map<String, String> form(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** Runs the main looper, with short sleeps for OkHttp's threads, until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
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

    /** Stops the stand-in; the screens of the test, left registered on the bus, are let go. */
    public static void stop() throws Exception {
        DispatchServer.stop();
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
    }
}
