package com.telteren.core.network.callback;

import org.json.JSONObject;

/**
 * Callback contract for an API request's result, failure and completion. The request reports
 * each outcome twice: with the status and the parsed JSON (onSuccess, onFailure), and with its
 * endpoint as tag and the raw answer (onRequestSucceeded, onRequestFailed,
 * onNetworkNotAvailable); a callback overrides the ones it uses.
 */
public interface ResponseCallback {

    /**
     * Called when the request is sent, before its outcome; callers show their progress here and
     * hide it in onSuccess or onFailure.
     */
    default void onFinished() {
    }

    default void onFailure(int errorCode, String message) {
    }

    default void onSuccess(int resultCode, JSONObject object) {
    }

    /**
     * The device has no network, so the request was not sent.
     */
    default void onNetworkNotAvailable(String requestTag, String message) {
    }

    default void onRequestFailed(String requestTag, String code, String message) {
    }

    default void onRequestSucceeded(String requestTag, String responseBody) {
    }
}
