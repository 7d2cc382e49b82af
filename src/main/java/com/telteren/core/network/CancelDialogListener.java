/*
 * Dialog button listener that cancels the dialog it was clicked in and holds the request it was
 * created for.
 */
package com.telteren.core.network;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ApiRequest apiRequest;

    CancelDialogListener(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
