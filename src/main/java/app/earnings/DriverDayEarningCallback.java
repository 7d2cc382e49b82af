/*
 * Receives one day's earning response for WeeklyEarningFragment and writes into the fragment's own
 * state: the parsed EarningModel and the summary views. Progress and errors are shown through the
 * fragment.
 */
package app.earnings;

import app.StringIds;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of one day's driver/earning request (a bar of the chart was picked): fills the
 * summary with that day's earnings.
 */
class DriverDayEarningCallback implements ResponseCallback {
    final WeeklyEarningFragment fragment;

    DriverDayEarningCallback(WeeklyEarningFragment fragment) {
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
        // Only the summary is rebound and the chart is left as drawn, so the week's bars stay
        // while one day's totals show.
        fragment.bindEarningSummary(fragment.earningModel);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.hideProgress();
        // On failure earningModel keeps its previous value, so the summary still shows the last
        // data.
        fragment.messageHelper.showMessage(fragment.binding.totalText, message);
    }
}
