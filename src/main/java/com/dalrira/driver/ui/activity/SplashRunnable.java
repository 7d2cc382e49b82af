package com.dalrira.driver.ui.activity;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;
import com.telteren.core.utils.CurrencyUtils;

/**
 * Chooses the first screen after the splash.
 */
class SplashRunnable implements Runnable {

    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // For a logged-in driver the features are checked in a fixed order and the first enabled
        // one wins, so pool comes before rental, outstation, corporate and booking.
        if (CurrencyUtils.isLoggedIn(activity.appPreferences)) {
            if (activity.appPreferences.isPoolEnabled()) {
                activity.openPoolActivity();
            } else if (activity.appPreferences.isRentalEnabled()) {
                activity.openRentalActivity();
            } else if (activity.appPreferences.isOutStationEnabled()) {
                activity.openOutStationActivity();
            } else if (activity.appPreferences.isCorporateEnabled()) {
                activity.openCorporateActivity();
            } else if (activity.appPreferences.isBookingEnabled()) {
                activity.openBookingActivity();
            } else {
                activity.openNormalActivity();
            }

        } else {
            if (activity.appPreferences.isFirstLaunch()) {
                WelcomeActivity.start(activity);
                // Marks the welcome screen as shown, so the next launch skips it.
                activity.appPreferences.setWelcomeShown(false);
            } else {
                // A language picker comes first only when language choice is enabled and no
                // language id has been stored yet.
                if (activity.appPreferences.getBoolean("is_language_enabled", false) &&
                        TextUtils.isEmpty(activity.appPreferences.getStringValue("language_id", ""))) {
                    ChangeLanguageActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
            }
        }
        // The splash always finishes, so back never returns to it.
        activity.finish();
    }
}
