/*
 * Fills PassengerListFragment's adapter from the get-passenger response. onFinished shows
 * progress, and both outcomes hide it. On success the JSON body is parsed with Gson into a
 * ShuttleSavedPassengerListAPI and its users are appended. On failure nothing else happens.
 */
package app.earnings;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.ShuttleSavedPassengerListAPI;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class GetPassengerCallback implements ResponseCallback {
    final PassengerListFragment fragment;

    GetPassengerCallback(PassengerListFragment passengerListFragment) {
        this.fragment = passengerListFragment;
    }

    @Override
    public void onFinished() {
        this.fragment.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        this.fragment.hideProgress();
        Gson gson = new GsonBuilder().create();
        // A null parse result skips the append, so the adapter keeps only what it already held.
        ShuttleSavedPassengerListAPI shuttleSavedPassengerListAPI = TextUtils.isEmpty(jSONObject.toString()) ? null : (ShuttleSavedPassengerListAPI) gson.fromJson(jSONObject.toString(), ShuttleSavedPassengerListAPI.class);
        if (shuttleSavedPassengerListAPI != null) {
            this.fragment.adapter.addUsers(shuttleSavedPassengerListAPI.getUsers());
        }
        // Checked after the append, so the error label shows whenever the list is still empty,
        // including when the parse gave null; 0 is View.VISIBLE.
        if (this.fragment.adapter.getItemCount() == 0) {
            this.fragment.binding.tvError.setVisibility(0);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.hideProgress();
    }
}
