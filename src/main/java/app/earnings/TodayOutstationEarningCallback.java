/*
 * Each instance serves one request for TodaySummaryFragment. onFinished shows a please-wait
 * progress. Success hides it and hands the parsed EarningModel straight to showEarning without
 * keeping it on the fragment, so nothing is left for later taps. Failure hides the progress and
 * shows the server's message.
 */
package app.earnings;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.GsonBuilder;

/**
 * Loads today's outstation earnings into TodaySummaryFragment.
 */
class TodayOutstationEarningCallback implements ResponseCallback {
    final TodaySummaryFragment fragment;

    TodayOutstationEarningCallback(TodaySummaryFragment todaySummaryFragment) {
        this.fragment = todaySummaryFragment;
    }

    @Override
    public void onFinished() {
        this.fragment.showProgress(this.fragment.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        // Hidden before parsing, so even if Gson throws on a malformed response the progress is
        // already gone.
        this.fragment.hideProgress();
        // Parsed the same way as the driver earnings, so the outstation endpoint must return the
        // EarningModel shape.
        this.fragment.showEarning((EarningModel) new GsonBuilder().create().fromJson(jSONObject.toString(), EarningModel.class));
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.hideProgress();
        // The snackbar is anchored to the total text, so the binding must already be inflated when
        // a failure arrives.
        this.fragment.messageHelper.showMessage(this.fragment.binding.totalText, str);
    }
}
