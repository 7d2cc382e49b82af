/*
 * Stand-in for Firebase Cloud Messaging and Firebase instance id (com.google.firebase:
 * firebase-messaging, firebase-iid), Google's push service, which cannot be reached here. Only
 * the members the app calls.
 */
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;
import java.util.List;

/**
 * The device's push token. It is made on the device the first time it is asked for (random, as
 * the push service's tokens are) and kept in the app's preferences from then on; when it is made,
 * the app's messaging service is told of it through onNewToken, as the push service does.
 */
public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.stand-in";

    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * The instance of the app. The real one learns the app's Context from a provider that the
     * Firebase library adds to the manifest; this stand-in asks the framework for the running
     * application instead.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            Context application;
            try {
                application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The running application cannot be found", e);
            }
            if (application == null) {
                throw new IllegalStateException("No application is running");
            }
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    /** The device's token, made and kept on first use. */
    public Task<InstanceIdResult> getInstanceId() {
        // Here the preferences are read on the calling thread and the returned Task is already
        // complete and never fails; the library's task completes later and can fail when the push
        // service can't be reached.
        String token;
        boolean made = false;
        synchronized (this) {
            SharedPreferences preferences =
                    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                preferences.edit().putString(KEY_TOKEN, token).apply();
                made = true;
            }
        }
        if (made) {
            tellMessagingService(token);
        }
        return Tasks.forResult(new Result(token));
    }

    /** An instance id and a secret part, both random, in URL-safe Base64. */
    private static String newToken() {
        // Unlike a library token, this one is never registered with the push service.
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[8];
        byte[] secret = new byte[96];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
    }

    /** Starts the app's messaging service (if it has one) with the new token. */
    private void tellMessagingService(String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(services.get(0).serviceInfo.packageName,
                        services.get(0).serviceInfo.name))
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        context.startService(intent);
    }

    /** The token as getInstanceId hands it over. */
    private static final class Result implements InstanceIdResult {

        private final String token;

        Result(String token) {
            this.token = token;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
