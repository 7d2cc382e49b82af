/*
 * Stand-in for Firebase Cloud Messaging and Firebase instance id (com.google.firebase:
 * firebase-messaging, firebase-iid), Google's push service, which cannot be reached here. Only
 * the members the app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The service the push service starts (through the app's intent filter for
 * "com.google.firebase.MESSAGING_EVENT"): a message intent is handed to onMessageReceived as a
 * RemoteMessage made from its extras, a new-token intent hands its "token" extra to onNewToken.
 * Each intent is handled on the main thread, then the service stops itself.
 */
public class FirebaseMessagingService extends Service {

    /** The action of an intent that carries a push message. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** The action of an intent that carries a new device token. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** The extra that holds the new device token. */
    public static final String EXTRA_TOKEN = "token";

    /** Called for each push message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the device gets a new token, which the app sends to its server. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This stub runs the callbacks on the main thread inside onStartCommand. The real service
        // hands each intent to a background thread instead.
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
