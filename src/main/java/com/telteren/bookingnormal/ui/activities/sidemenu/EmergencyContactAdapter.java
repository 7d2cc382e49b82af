/*
 * Uses the shared contacts adapter and fills in its two row actions. The edit action opens the
 * phone dialer with that contact's number. The delete action asks for confirmation before anything
 * is removed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.StringIds;
import app.ui.adapter.EmergencyContactsAdapter;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;

import java.util.ArrayList;

class EmergencyContactAdapter extends EmergencyContactsAdapter {

	final EmergencyContactActivity activity;

	EmergencyContactAdapter(EmergencyContactActivity activity,ArrayList contacts){
		super(contacts);
		this.activity = activity;
	}

	@Override
	public void onContactEdit(int position) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// The position indexes the activity's contacts list, and each entry there must be a
		// ContactAPIModel.ContactModel or the cast fails. ACTION_DIAL only pre-fills the dialer
		// and places no call.
		intent.setData(Uri.parse("tel:" + ((ContactAPIModel.ContactModel) activity.contacts.get(position)).getContactNo()));
		activity.startActivity(intent);
	}

	@Override
	public void onContactDelete(int position) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(StringIds.delete_contact_note);
		dialog.setNegativeButton(StringIds.no, new DismissClickListener(this));
		// Removal is left to EmergencyContactDeleteListener, which gets this adapter and the row
		// position and runs only when Yes is tapped.
		dialog.setPositiveButton(StringIds.yes, new EmergencyContactDeleteListener(this,position));
		dialog.create().show();
	}

}
