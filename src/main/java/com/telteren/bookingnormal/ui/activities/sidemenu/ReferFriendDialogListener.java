/*
 * Dismisses its dialog and then finishes ReferFriendActivity, closing the referral screen; which
 * button was pressed is ignored.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ReferFriendDialogListener implements DialogInterface.OnClickListener {
    final ReferFriendActivity activity;

    ReferFriendDialogListener(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
