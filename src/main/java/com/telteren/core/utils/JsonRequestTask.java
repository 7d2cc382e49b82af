/*
 * Adapts Retrofit's two callbacks to two of its own, so every outcome of a call ends in exactly
 * one call to onSuccess or onFailure(int, String). The body is read as text and then either parsed
 * or passed on as the failure message, so a subclass sees the server's error text for HTTP errors.
 */
package com.telteren.core.utils;

import android.content.Context;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a call that answers with a JSON object (the Directions call): the parsed
 * object goes to {@link #onSuccess}, an HTTP error, a body that is no JSON or a failed call to
 * {@link #onFailure(int, String)}, with the HTTP status (0 when there was no answer).
 */
public abstract class JsonRequestTask implements Callback<ResponseBody> {

    protected final Context context;

    public JsonRequestTask(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(int code, JSONObject response);

    protected abstract void onFailure(int code, String message);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An unsuccessful answer carries its text in errorBody, not body, so the right one is
        // picked before reading.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        String text;
        try {
            // string() reads and closes the body, so it is read here once and the text is reused
            // below.
            text = body != null ? body.string() : "";
        } catch (IOException e) {
            onFailure(response.code(), e.getMessage());
            return;
        }
        if (!response.isSuccessful()) {
            onFailure(response.code(), text);
            return;
        }
        try {
            // A successful answer whose body is not JSON, such as an HTML page, ends in onFailure
            // with the parser's message and the success code.
            onSuccess(response.code(), new JSONObject(text));
        } catch (JSONException e) {
            onFailure(response.code(), e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No answer arrived, so 0 stands in for the status.
        onFailure(0, t.getMessage());
    }
}
