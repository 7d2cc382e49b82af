/*
 * Gathers small app-wide helpers that share no state: a check of running services by class name,
 * the signed-in flag read from AppPrefs, a device description built into a Device and returned as
 * its string, file size and map ordering helpers, and an intent to the app's system settings page.
 * Every method is static and works only on what it is given, so they can be called in any order
 * from any screen that holds a Context or Activity.
 */
package com.telteren.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telteren.core.ui.models.Device;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers on the app, its services, its session and the device.
 */
public class AppUtils {

    /** The company id sent when the driver's session holds none. */
    public static final String defaultRole = "1";

    /** The user type of a driver, as the help requests send it. */
    public static final String alternateRole = "2";

    /**
     * Whether a service of the given class runs in this app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity service there is nothing to search, so the answer is false rather
        // than a crash.
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry the system returns; a match needs the fully
        // qualified class name, so a service class with the same simple name in another package
        // does not count.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a driver is signed in on this device.
     */
    public static boolean isLoggedIn(AppPrefs prefs) {
        return prefs.isLoggedIn();
    }

    /**
     * The device's description that login and registration send, as JSON.
     */
    public static String getDeviceInfo(Context context) {
        Device device = new Device();
        device.setDeviceOs("Android");
        device.setDeviceVersion(Build.VERSION.RELEASE);
        device.setDeviceManufacturer(Build.MANUFACTURER);
        // A missing package leaves the build version unset while the rest of the description is
        // still filled in and returned.
        try {
            device.setBuildVersion(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("No package info: " + e);
        }
        device.setUUIDNumber(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the three SIM and network fields stay unset.
        if (telephony != null) {
            // The IMEI, SIM serial and phone number are not given to apps; only the country and
            // state of the SIM and network are sent.
            device.setSIMCountryISO(telephony.getSimCountryIso());
            device.setNetworkCountryISO(telephony.getNetworkCountryIso());
            device.setSIMState(String.valueOf(telephony.getSimState()));
        }
        return device.toString();
    }

    /**
     * The file's size in megabytes.
     */
    public static double getFileSizeMb(File file) {
        // Worked example: 1,572,864 bytes is 1572864 / 1048576 = 1.5; a file that does not exist
        // has length 0 and gives 0.0.
        return file.length() / (1024d * 1024d);
    }

    /**
     * The entries in the order of their values, smallest first.
     */
    public static Map<Integer, Double> sortMapByValue(Map<Integer, Double> map) {
        List<Map.Entry<Integer, Double>> entries = new ArrayList<>(map.entrySet());
        // Collections.sort is stable, so entries with equal values keep the order the given map
        // iterated them in; a null value throws in the comparator.
        Collections.sort(entries, new ValueComparator());
        // LinkedHashMap keeps insertion order, which is what carries the sorted order out; for
        // {1=3.0, 2=1.5} the result iterates 2=1.5, then 1=3.0.
        Map<Integer, Double> sorted = new LinkedHashMap<>();
        for (Map.Entry<Integer, Double> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Orders map entries by their values.
     */
    static class ValueComparator implements Comparator<Map.Entry<Integer, Double>> {
        @Override
        public int compare(Map.Entry<Integer, Double> first, Map.Entry<Integer, Double> second) {
            // Double.compareTo puts -0.0 before 0.0 and NaN after every other value, unlike the <
            // operator.
            return first.getValue().compareTo(second.getValue());
        }
    }
}
