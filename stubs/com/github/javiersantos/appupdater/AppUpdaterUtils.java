/*
 * Stand-in for AppUpdater's AppUpdaterUtils (com.github.javiersantos.appupdater, javiersantos),
 * which is not served here. The store it would ask (Google Play) can't be reached from here, so
 * its check always answers that the installed version is the latest.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

/**
 * Checks whether the store has a newer version of the app and tells the listener, on the main
 * thread: here the store's version is taken to be the installed one, so there is no update.
 */
public class AppUpdaterUtils {

    /** What the check found: the store's latest version and whether it is newer, or an error. */
    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /** The store to ask. */
    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the check; the answer comes to the listener after this call returns. */
    public void start() {
        final Update latest = new Update(installedVersion());
        final UpdateListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onSuccess(latest, Boolean.FALSE);
            }
        });
    }

    /** The version name of the installed app, or "" when the package manager doesn't know it. */
    private String installedVersion() {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
