/*
 * Stand-in for Firebase Cloud Messaging and Firebase instance id (com.google.firebase:
 * firebase-messaging, firebase-iid), Google's push service, which cannot be reached here. Only
 * the members the app calls.
 */
package com.google.firebase.iid;

/**
 * The answer of FirebaseInstanceId.getInstanceId: the device's push token.
 */
public interface InstanceIdResult {

    String getToken();
}
