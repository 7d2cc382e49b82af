/*
 * Closes the dialog it is attached to and does nothing else, so picking this button leaves the
 * contact list unchanged.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

	final EmergencyContactAdapter activity;

	DismissClickListener(EmergencyContactAdapter activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
