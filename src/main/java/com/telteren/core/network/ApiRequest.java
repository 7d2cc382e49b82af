/*
 * An instance is given a callback and, optionally, progress settings and extra headers, and then
 * execute is called. Each execute checks the network, shows the dialog, builds fresh headers from
 * AppPrefs and enqueues a Retrofit call. ServerCallback reads the answer and hands it to
 * handleResponse or handleError on the main thread; these hide the dialog and route the outcome to
 * the callback, and a 401 also wipes the stored prefs and restarts at login. The callback,
 * progress settings, extra headers and dialog belong to one request, while the two screen classes
 * are static and shared.
 */
package com.telteren.core.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telteren.core.R;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.LoadingDialog;
import com.telteren.core.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One call to the dispatch server: built with a context and an endpoint relative to
 * {@link ApiClient#baseUrl} ("driver/login", ...), it posts its parameters through
 * {@link ApiInterface} (a form, or a multipart body when files go along), with the session's
 * headers, and reports the outcome to its {@link ResponseCallback} on the main thread.
 *
 * <p>The server answers with a JSON object; an HTTP success whose "success" field is not false
 * goes to onSuccess, anything else to onFailure with the server's "message" (each also to the
 * callback's tagged form, with the endpoint as tag). An HTTP 401 means
 * the session has expired: the stored session is cleared and the login screen opens.
 */
public class ApiRequest {

    /** Progress mode of {@link #setProgressView}: the loading dialog in the view's window. */
    public static final int PROGRESS_DIALOG = 1;

    /** HTTP status with which the server refuses a token that has expired. */
    static final int SESSION_EXPIRED = 401;

    /**
     * The app's home and login screens. Core does not compile against the app's screens, so it
     * names them; the app's notifications, logout and session expiry open them through these.
     */
    public static Class<?> mainActivity = screen("com.telteren.bookingnormal.ui.activities.MainActivity");
    /**
     * Both screen classes are looked up by name once, when this class loads. When the login class
     * is null, endSession only clears the prefs and shows the toast.
     */
    public static Class<?> loginActivityClass = screen("com.dalrira.driver.ui.activity.LoginActivity");

    /**
     * Bound to the main looper, so callbacks, dialogs and toasts run on the UI thread whatever
     * thread Retrofit answers on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String endpoint;
    /**
     * May stay null: every use is guarded, so a request without a callback still runs and still
     * shows its dialogs.
     */
    private ResponseCallback callback;
    /**
     * The two shorter execute overloads read this at call time, so set it before calling execute.
     */
    private boolean showProgress = true;
    private View progressView;
    private final HashMap<String, String> extraHeaders = new HashMap<>();
    /**
     * Set by showLoading and dropped by hideLoading. It stays null when no Activity window was
     * available, and hiding then does nothing.
     */
    private LoadingDialog loadingDialog;

    public ApiRequest(Context context, String endpoint) {
        this.context = context;
        this.endpoint = endpoint;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Whether this request shows its own loading dialog while it runs (it does by default).
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Shows this request's progress in the window of the given view: {@link #PROGRESS_DIALOG}
     * shows the loading dialog there, any other mode shows none.
     */
    public void setProgressView(int mode, View view) {
        this.progressView = view;
        // The last call wins between this and setShowProgress: any mode other than PROGRESS_DIALOG
        // turns progress off even after setShowProgress(true).
        this.showProgress = mode == PROGRESS_DIALOG;
    }

    /**
     * Headers sent besides the session's own; a header given here replaces the session's one of
     * the same name.
     */
    public void setHeaders(HashMap<String, String> headers) {
        // Entries build up over calls and are never removed; a later call overrides an earlier
        // value of the same name.
        extraHeaders.putAll(headers);
    }

    public void execute(Map<String, String> params) {
        execute(params, null, showProgress);
    }

    public void execute(Map<String, String> params, Map<String, File> files) {
        execute(params, files, showProgress);
    }

    /**
     * Sends the parameters, and the files as multipart parts when there are any.
     */
    public void execute(Map<String, String> params, Map<String, File> files, boolean showProgress) {
        if (callback != null) {
            // Callers show their own progress here, so it comes before the request goes out.
            callback.onFinished();
        }
        // Without a network nothing is sent. The failure goes out with code 0 and the no_internet
        // text, and since no loading dialog was shown, none needs hiding.
        if (!isNetworkAvailable(context)) {
            showNoInternetDialog();
            String message = context.getString(R.string.no_internet);
            if (callback != null) {
                callback.onFailure(0, message);
                callback.onNetworkNotAvailable(endpoint, message);
            }
            return;
        }
        // Here the parameter decides, not the field, so the three-argument overload can override
        // the field for one call.
        if (showProgress) {
            showLoading();
        }
        // Plain concatenation: the endpoint "driver/login" is appended directly after baseUrl.
        String url = ApiClient.baseUrl + endpoint;
        // Headers are built for each call, so a token saved after this object was built is already
        // used.
        HashMap<String, String> headers = buildHeaders();
        Logger.log("API " + url);
        Call<ResponseBody> call;
        // A null or empty file map takes the form path, and null params then send an empty form
        // instead of failing.
        if (files != null && !files.isEmpty()) {
            call = ApiClient.getApiService().APICallMultipart(url, headers, buildParts(params, files));
        } else {
            HashMap<String, String> fields = new HashMap<>();
            if (params != null) {
                fields.putAll(params);
            }
            call = ApiClient.getApiService().APICall(url, headers, fields);
        }
        // Asynchronous: execute returns before the server answers, and ServerCallback hands the
        // result back later.
        call.enqueue(new ServerCallback());
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The session's headers: its token, the device and the chosen language.
     */
    private HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        AppPrefs prefs = new AppPrefs(context);
        String token = prefs.getString("token", "");
        // Sent only when a token is stored. For example, type "Bearer" and token "abc" give
        // "Bearer abc", while an empty type gives " abc", which trims to "abc".
        if (token != null && !token.isEmpty()) {
            // The token is sent after its type ("Bearer ..."), as saved at login.
            headers.put("Authorization", (prefs.getString("token_token", "") + " " + token).trim());
        }
        String deviceId = prefs.getDeviceId();
        if (deviceId != null && !deviceId.isEmpty()) {
            headers.put("device_id", deviceId);
        }
        // Always sent, even without a session.
        headers.put("device_type", "A");
        String language = prefs.getString("language_id", "");
        // language_id is what saveUser stores from the server's language field, and it goes out
        // under the header name language.
        if (language != null && !language.isEmpty()) {
            headers.put("language", language);
        }
        headers.putAll(extraHeaders);
        return headers;
    }

    /**
     * Text parameters as plain parts and each file as a part carrying its file name.
     */
    private static HashMap<String, RequestBody> buildParts(Map<String, String> params, Map<String, File> files) {
        HashMap<String, RequestBody> parts = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value goes as an empty text part, since RequestBody needs text.
                String value = entry.getValue() == null ? "" : entry.getValue();
                parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), value));
            }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // A null file is left out, so its key is not sent at all.
            if (file == null) {
                continue;
            }
            // Retrofit names a PartMap part after its key; the file name is added to that
            // Content-Disposition so the server takes the part as an uploaded file.
            String key = entry.getKey() + "\"; filename=\"" + file.getName();
            // For example, key "image" with file "a.png" becomes the name image"; filename="a.png,
            // which Retrofit wraps in quotes to give name="image"; filename="a.png".
            parts.put(key, RequestBody.create(MediaType.parse(mimeType(file)), file));
        }
        return parts;
    }

    private static String mimeType(File file) {
        // Lowercased first, so "Photo.JPG" gives image/jpeg; any other ending, or none, falls back
        // to application/octet-stream.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private void showLoading() {
        // The progress view's window is preferred, because the request's context may not be an
        // Activity.
        Context window = progressView != null ? progressView.getContext() : context;
        // A finishing Activity gets no dialog because its window is going away; the request still
        // goes out.
        if (window instanceof Activity && !((Activity) window).isFinishing()) {
            loadingDialog = new LoadingDialog((Activity) window);
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showNoInternetDialog() {
        // Shown only on a live Activity; with any other context, the failure is reported through
        // the callback alone.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.no_internet)
                    .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                    .show();
        }
    }

    private void reportFailure(int code, String message) {
        if (callback != null) {
            // Both forms always fire together; the tagged one carries the endpoint and gives the
            // code as text, so 401 becomes "401".
            callback.onFailure(code, message);
            callback.onRequestFailed(endpoint, String.valueOf(code), message);
        }
    }

    /**
     * Handles the server's answer: reads the body as JSON and passes it on.
     */
    void handleResponse(int code, String body) {
        // The dialog is hidden first, so it is gone whichever branch follows.
        hideLoading();
        JSONObject json = null;
        if (body != null && !body.isEmpty()) {
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                Logger.error("API " + endpoint + " answered no JSON: " + body);
            }
        }
        // A missing or empty message falls back to the generic text, so callers always get
        // something to show.
        String message = json != null ? json.optString("message", "") : "";
        if (message.isEmpty()) {
            message = context.getString(R.string.str_something_went_wrong);
        }
        // A 401 overrides everything: whatever the body says, the callback hears a failure first,
        // and then the session ends.
        if (code == SESSION_EXPIRED) {
            reportFailure(code, message);
            endSession();
        } else if (code >= 200 && code < 300 && json != null && json.optBoolean("success", true)) {
            if (callback != null) {
                callback.onSuccess(code, json);
                callback.onRequestSucceeded(endpoint, body);
            }
        } else {
            reportFailure(code, message);
        }
    }

    void handleError(Throwable error) {
        // Transport failures, where no HTTP answer arrived, report code 0 with the generic text;
        // the cause is only logged.
        hideLoading();
        Logger.error("API " + endpoint + " failed: " + error);
        reportFailure(0, context.getString(R.string.str_something_went_wrong));
    }

    /**
     * The server no longer knows this session: the stored session is cleared and the login
     * screen opens on a fresh task.
     */
    private void endSession() {
        // Every stored value is cleared, not only the token, including the push token and the
        // language.
        new AppPrefs(context).clear();
        // Uses the application context, so the toast outlives the screen that made the request.
        Toast.makeText(context.getApplicationContext(), R.string.session_expired, Toast.LENGTH_LONG).show();
        if (loginActivityClass != null) {
            Intent intent = new Intent(context, loginActivityClass);
            // NEW_TASK lets a context that is not an Activity start the screen. CLEAR_TASK drops
            // the old back stack, so Back cannot return to screens of the ended session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The app screen of the given name, or null if the build has none of that name.
     */
    private static Class<?> screen(String className) {
        try {
            // Class.forName also initializes the class it finds.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Retrofit's callback; the outcome is handed to the request on the main thread.
     */
    private class ServerCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            final int code = response.code();
            String text;
            try {
                // Error responses carry their body in errorBody, so the server's message is read
                // for failures too.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                // A read error gives a null body, which handleResponse treats as having no JSON
                // and therefore as a failure.
                text = body != null ? body.string() : null;
            } catch (IOException e) {
                text = null;
            }
            final String body = text;
            // Both outcomes go through runOnMain, so handleResponse and handleError always run on
            // the main thread.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handleResponse(code, body);
                }
            });
        }

        @Override
        public void onFailure(Call<ResponseBody> call, final Throwable t) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handleError(t);
                }
            });
        }
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is queued on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
