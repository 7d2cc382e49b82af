/*
 * Sends the driver from the forced update dialog to this app's store listing, trying the store app
 * first and the web listing second.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Update now" of the forced update dialog: opens this app's page in the Play Store, or in the
 * browser where no store app is installed. The dialog stays, so the old version cannot be used.
 */
class UpdateNowClickListener implements View.OnClickListener {
    final AppUpdateListener parentListener;
    final Dialog dialog;

    UpdateNowClickListener(AppUpdateListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The running package's id, so the listing opened always matches the build that is
        // installed.
        String packageName = parentListener.activity.getPackageName();
        try {
            parentListener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            parentListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
