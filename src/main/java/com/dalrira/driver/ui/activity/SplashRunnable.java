/*
 * Picks the screen that follows the splash from stored preferences, then closes the splash.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;
import com.telteren.core.utils.AppUtils;

class SplashRunnable implements Runnable {

    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // A logged-in driver goes to the first matching ride mode in this order: pool, rental,
        // outstation, corporate, booking. If none matches, the normal screen opens.
        if (AppUtils.isLoggedIn(activity.preferences)) {
            if (activity.preferences.isPoolRide()) {
                activity.openPoolActivity();
            } else if (activity.preferences.isRentalRide()) {
                activity.openRentalActivity();
            } else if (activity.preferences.isOutStationRide()) {
                activity.openOutStationActivity();
            } else if (activity.preferences.isCorporateRide()) {
                activity.openCorporateActivity();
            } else if (activity.preferences.isBookingRide()) {
                activity.openBookingActivity();
            } else {
                activity.openNormalActivity();
            }

        } else {
            // On first launch the welcome screen opens and the flag is cleared, so later launches
            // skip it.
            if (activity.preferences.isFirstLaunch()) {
                WelcomeActivity.start(activity);
                activity.preferences.setFirstLaunch(false);
            } else {
                // The language picker appears only when languages are enabled and no language id
                // is stored yet; in every other case login opens.
                if (activity.preferences.getBoolean("is_language_enabled", false) &&
                        TextUtils.isEmpty(activity.preferences.getString("language_id", ""))) {
                    ChangeLanguageActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
            }
        }
        // Runs on every path, so the splash is always finished once a screen has been chosen.
        activity.finish();
    }
}
