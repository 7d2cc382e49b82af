/*
 * Handles the result of an earnings request made for WeeklyEarningFragment. onFinished shows a
 * please-wait progress message. onSuccess hides it, parses the response JSON with Gson into an
 * EarningModel and binds the summary. onFailure hides it and shows the error text against the
 * total field.
 */
package app.earnings;

import app.StringIds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class OutstationEarningCallback implements ResponseCallback {
    final WeeklyEarningFragment fragment;

    OutstationEarningCallback(WeeklyEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.showProgress(fragment.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int newState, JSONObject requestWithToken) {
        fragment.hideProgress();
        Gson gson = new GsonBuilder().create();
        // Kept on the fragment so that a later tap on the right column can open the day-wise list
        // from the model's first trip.
        fragment.earningModel = gson.fromJson(requestWithToken.toString(), EarningModel.class);
        fragment.bindEarningSummary(fragment.earningModel);
    }

    @Override
    public void onFailure(int requestCode, String text) {
        fragment.hideProgress();
        fragment.messageHelper.showMessage(fragment.binding.totalText, text);
    }
}
