/*
 * Receives the response of today's driver earning request for TodaySummaryFragment. onFinished
 * shows a please-wait progress message. onSuccess hides it and maps the JSON body onto an
 * EarningModel with Gson, then hands it to showEarning. onFailure hides it and shows the server
 * message anchored on the total text view.
 */
package app.earnings;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.GsonBuilder;

class DriverEarningCallback implements ResponseCallback {
    final TodaySummaryFragment fragment;

    DriverEarningCallback(TodaySummaryFragment todaySummaryFragment) {
        this.fragment = todaySummaryFragment;
    }

    @Override
    public void onFinished() {
        this.fragment.showProgress(this.fragment.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        this.fragment.hideProgress();
        this.fragment.showEarning((EarningModel) new GsonBuilder().create().fromJson(jSONObject.toString(), EarningModel.class));
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.hideProgress();
        this.fragment.messageHelper.showMessage(this.fragment.binding.totalText, str);
    }
}
