package com.telteren.core.network.callback;

import org.json.JSONObject;

/**
 * Callback contract for an API request's result, failure and completion.
 */
public interface ResponseCallback {

    /**
     * Called once the request ends, whatever its outcome.
     */
    void onFinished();

    void onFailure(int errorCode, String message);

    void onSuccess(int resultCode, JSONObject object);
}
