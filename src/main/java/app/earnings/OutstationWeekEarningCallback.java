/*
 * Serves one weekly outstation request of WeeklyEarningFragment. onFinished shows a please-wait
 * progress. Success hides it, parses the whole response into an EarningModel with a default Gson,
 * then binds the summary and draws the chart from that one stored model. Failure hides the
 * progress and shows the message.
 */
package app.earnings;

import app.StringIds;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of the week's outstation/earning request: fills the weekly summary and draws the
 * week's earnings per day as bars.
 */
class OutstationWeekEarningCallback implements ResponseCallback {
    final WeeklyEarningFragment fragment;

    OutstationWeekEarningCallback(WeeklyEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.showProgress(fragment.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        fragment.hideProgress();
        // The parsed model is kept on the fragment, where taps on the summary read its trips.
        fragment.earningModel = new GsonBuilder().create().fromJson(jsonObject.toString(), EarningModel.class);
        // The summary is bound before the chart is drawn, and both read the same model just
        // stored.
        fragment.bindEarningSummary(fragment.earningModel);
        fragment.drawChart(fragment.earningModel);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.hideProgress();
        // The message is anchored to totalText, so the fragment's binding must already be inflated
        // when a failure arrives.
        fragment.messageHelper.showMessage(fragment.binding.totalText, message);
    }
}
