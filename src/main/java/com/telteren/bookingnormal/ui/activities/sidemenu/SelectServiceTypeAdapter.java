/*
 * Uses the shared service-type list and forwards each selection with a non-empty id to the
 * activity's updateServiceType. Null or empty ids are ignored.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.ui.adapter.ServiceTypeAdapter;

import java.util.ArrayList;

class SelectServiceTypeAdapter extends ServiceTypeAdapter{


	final SelectServiceTypeActivity activity;

	SelectServiceTypeAdapter(SelectServiceTypeActivity activity, ArrayList serviceTypes, int res){
		super(serviceTypes,res);
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(String id) {

		if (!TextUtils.isEmpty(id)) {
			activity.updateServiceType(id);
		}
	}

}
