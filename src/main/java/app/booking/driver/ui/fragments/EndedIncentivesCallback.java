/*
 * Receives the ended-incentives response and parses its JSON with Gson into the ended model, which
 * goes to the fragment's showIncentives; on failure it shows the message instead. Both paths hide
 * the fragment's progress first and touch the views only while the fragment is still attached.
 */
package app.booking.driver.ui.fragments;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Answer of driver/endedincentives: hands the incentives to the ended tab.
 */
class EndedIncentivesCallback implements ResponseCallback {

    final EndedIncentivesFragment fragment;

    EndedIncentivesCallback(EndedIncentivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        fragment.hideProgress();
        // The answer may come after the tab was left.
        if (!fragment.isAdded()) {
            return;
        }
        // The JSON object is turned back into text for Gson to map onto the model; a shape Gson
        // cannot map throws here.
        fragment.showIncentives(new GsonBuilder().create().fromJson(jsonObject.toString(), IncentivesEndedAPIModel.class));
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.hideProgress();
        if (fragment.isAdded()) {
            fragment.messageHelper.showMessage(fragment.binding.getRoot(), message);
        }
    }
}
