/*
 * Runs ApiRequest against DispatchServer over HTTP, with ApiClient.baseUrl pointed at the server
 * before each test and the server stopped after it. Every request goes through send, which turns
 * off the progress dialog, collects the callback into an Outcome and runs the looper until one
 * callback has fired. The tests then read the success object, the failure message or the result
 * code. The session the calls are made with lives in AppPrefs as token and token_token, set either
 * by saving the login's Token object or by writing them directly.
 */
package com.telteren.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * ApiRequest against the dispatch-server stand-in over real HTTP: a password login gives the
 * session whose token the following calls carry, a wrong password fails with the server's
 * message, and an unknown token is a session that has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestSessionTest {

    private Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DispatchServer.start(0);
        // baseUrl is a static field, so every ApiRequest made in the test goes to the server just
        // started.
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void loginGivesTheSessionTheNextCallsCarry() throws Exception {
        Outcome login = send("driver/login", login("secret123"));
        assertNull(login.failure);
        // Saving the login's Token object in AppPrefs is the only step between the two calls, so
        // the homepage call's success rests on it.
        new AppPrefs(context).saveToken(login.success.getJSONObject("Token"));

        Outcome home = send("trip/driverhomepage", new HashMap<String, String>());
        assertNull(home.failure);
        // After this login the driver is offline, N, and the wallet holds 80.
        assertEquals("N", home.success.getString("is_online"));
        assertEquals(80.0, home.success.getDouble("wallet_balance"), 0.001);
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        Outcome login = send("driver/login", login("not-the-password"));
        assertNull(login.success);
        // On failure the success object stays null and the message is the server's own text.
        assertEquals("Invalid phone number or password", login.failure);
    }

    @Test
    public void unknownTokenIsAnExpiredSession() throws Exception {
        AppPrefs prefs = new AppPrefs(context);
        // An unknown token with the Bearer type makes the request carry a session the server
        // doesn't know.
        prefs.putString("token", "unknown");
        prefs.putString("token_token", "Bearer");

        Outcome profile = send("driver/getprofile", new HashMap<String, String>());
        // Outcome keeps the code whichever callback delivered it, so this holds even if
        // SESSION_EXPIRED came through onSuccess.
        assertEquals(ApiRequest.SESSION_EXPIRED, profile.code);
        // the stored session is cleared
        assertEquals("", prefs.getString("token", ""));
    }

    /**
     * Only the password differs between tests; the dial code and phone number are fixed.
     */
    private static HashMap<String, String> login(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", "+60");
        params.put("phone_no", "123456789");
        params.put("password", password);
        return params;
    }

    /** Sends the request and runs the main looper until its answer has been handled. */
    private Outcome send(String endpoint, HashMap<String, String> params) throws InterruptedException {
        Outcome outcome = new Outcome();
        ApiRequest request = new ApiRequest(context, endpoint);
        request.setShowProgress(false);
        request.setCallback(outcome);
        request.execute(params);
        // ScreenFlow.until yields true once done is set. The conditional turns false into null, so
        // assertNotNull fails with the endpoint named in its message.
        assertNotNull("no answer from " + endpoint, ScreenFlow.until(() -> outcome.done) ? "" : null);
        return outcome;
    }

    /** Keeps what the request reported. */
    private static final class Outcome implements ResponseCallback {
        JSONObject success;
        String failure;
        int code;
        boolean done;

        @Override
        public void onSuccess(int resultCode, JSONObject object) {
            success = object;
            code = resultCode;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String message) {
            failure = message;
            code = errorCode;
            done = true;
        }
    }
}
