/*
 * Handles a service-type request whose reply body is ignored. Success and failure both just hide
 * the activity's progress indicator, so nothing on screen changes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class NoOpServiceTypeCallback implements ResponseCallback {

	final SelectServiceTypeActivity activity;

	NoOpServiceTypeCallback(SelectServiceTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.showProgress();
	}

	@Override
	public void onSuccess(int respCode, JSONObject response) {
		activity.hideProgress();
	}

	@Override
	public void onFailure(int statusCode, String res) {
		activity.hideProgress();
	}

}
