/*
 * Handles the emergency-contacts reply. On success it hides the activity's progress indicator,
 * parses the JSON body with Gson into a ContactAPIModel and passes it to the activity's
 * showContacts. On failure it only hides the progress indicator.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ContactResponseCallback implements ResponseCallback {

	final EmergencyContactActivity activity;

	ContactResponseCallback(EmergencyContactActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.showProgress();
	}

	@Override
	public void onSuccess(int respCode, JSONObject obj) {

		activity.hideProgress();
		ContactAPIModel contactModel = new com.google.gson.GsonBuilder().create().fromJson(obj.toString(), ContactAPIModel.class);

		activity.showContacts(contactModel);
	}

	@Override
	public void onFailure(int statusCode, String res) {
		activity.hideProgress();
	}

}
