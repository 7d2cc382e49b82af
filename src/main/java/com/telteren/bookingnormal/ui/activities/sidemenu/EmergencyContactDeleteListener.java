/*
 * Confirms deletion of one emergency contact from the adapter's dialog by passing that contact's
 * id to the activity's deleteContact.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class EmergencyContactDeleteListener implements DialogInterface.OnClickListener {

    final EmergencyContactAdapter owner;
    /**
     * This index is read from contacts only on click, so it must still point at the same contact
     * then.
     */
    final int position;

    EmergencyContactDeleteListener(EmergencyContactAdapter this$0, int position) {
        owner = this$0;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.deleteContact(owner.activity.contacts.get(position).getId());
    }
}
