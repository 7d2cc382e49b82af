/*
 * Handles the service-type list reply. On success it hides progress, parses the JSON body with
 * Gson into a ServiceTypeModel and adds its service types to the activity's adapter. On failure it
 * only hides progress. The activity's adapter field has to be set before a success arrives, or the
 * call on it fails.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.ServiceTypeModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ServiceTypeResponseCallback implements ResponseCallback {

	final SelectServiceTypeActivity activity;

	ServiceTypeResponseCallback(SelectServiceTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.showProgress();
	}

	@Override
	public void onSuccess(int respCode, JSONObject response) {

		activity.hideProgress();

		ServiceTypeModel serviceTypeModel = new com.google.gson.GsonBuilder().create().fromJson(response.toString(),
				ServiceTypeModel.class);
		activity.adapter.addServiceTypes(serviceTypeModel.getServicetype());
	}

	@Override
	public void onFailure(int statusCode, String res) {
		activity.hideProgress();
	}

}
