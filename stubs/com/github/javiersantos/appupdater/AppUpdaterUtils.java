/*
 * Stand-in for AppUpdater's AppUpdaterUtils (com.github.javiersantos.appupdater, javiersantos),
 * which is not served here. The store it would ask (Google Play) can't be reached from here, so
 * the store's latest version is a setting: the system property driver.store.version (the
 * installed version when unset).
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
 * thread: the store's version (driver.store.version) is compared with the installed one, number
 * by number.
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
        // This stub only stores the store; the check reads no store, whichever one is set.
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the check; the answer comes to the listener after this call returns. */
    public void start() {
        String installed = installedVersion();
        String store = System.getProperty("driver.store.version", installed);
        final Update latest = new Update(store);
        final Boolean newer = compare(store, installed) > 0;
        final UpdateListener target = listener;
        if (target == null) {
            return;
        }
        // This stub never calls onFailed, while the library reports errors such as no network
        // through it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onSuccess(latest, newer);
            }
        });
    }

    /**
     * Compares two version names by their dot-separated numbers (a missing or non-numeric part
     * counts as 0): above 0 when a is the newer.
     */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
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
