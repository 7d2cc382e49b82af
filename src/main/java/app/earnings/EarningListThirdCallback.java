/*
 * Same flow as the other two earning list callbacks for WeeklyEarningFragment2. onFinished shows
 * the please-wait progress. onSuccess hides it, converts the JSON body into an EarningModel
 * through Gson and passes the result to showEarnings. onFailure hides the progress and reports the
 * message at errorAnchor.
 */
package app.earnings;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.GsonBuilder;

class EarningListThirdCallback implements ResponseCallback {
    final WeeklyEarningFragment2 fragment;

    EarningListThirdCallback(WeeklyEarningFragment2 weeklyEarningFragment2) {
        this.fragment = weeklyEarningFragment2;
    }

    @Override
    public void onFinished() {
        this.fragment.showProgress(this.fragment.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        this.fragment.hideProgress();
        this.fragment.showEarnings(new GsonBuilder().create().fromJson(jSONObject.toString(), EarningModel.class));
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.hideProgress();
        this.fragment.messageHelper.showMessage(this.fragment.binding.errorAnchor, str);
    }
}
