/*
 * Makes a click behave like the system back key by calling onBackPressed on the service-type
 * screen it was given.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final SelectServiceTypeActivity activity;

	BackClickListener(SelectServiceTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
