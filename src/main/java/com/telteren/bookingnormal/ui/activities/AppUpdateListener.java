/*
 * Receives the result of the Google Play update check that MainActivity starts, and shows a
 * full-screen update dialog when a newer version exists. The dialog is built from the update
 * layout, and its two buttons get handlers that hold this listener and the dialog. A failed check
 * is only logged.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import taxi.driver.app.R;
import app.databinding.UpdateDialogBaseBinding;

class AppUpdateListener implements com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener {

    final MainActivity activity;

    AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.github.javiersantos.appupdater.objects.Update update, Boolean isUpdateAvailable) {
        if (isUpdateAvailable) {
            UpdateDialogBaseBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_update_app, null, false);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(binding.getRoot());
            // -1 is MATCH_PARENT for both width and height. ColorDrawable(0) is fully transparent,
            // so only the inflated layout draws.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            binding.tvUpdateMsg.setText(activity.getString(R.string.update_available_msg, activity.getString(R.string.app_name)));
            binding.tvUpdateLater.setVisibility(View.GONE);
            binding.tvUpdateNow.setOnClickListener(new UpdateNowClickListener(this, dialog));
            binding.tvUpdateLater.setOnClickListener(new CloseUpdateDialogListener(this, dialog));
            // Back presses and outside taps do not close the dialog, so only its buttons can.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onFailed(com.github.javiersantos.appupdater.enums.AppUpdaterError error) {
        Log.d("AppUpdater Error", "Something went wrong");
    }
}
