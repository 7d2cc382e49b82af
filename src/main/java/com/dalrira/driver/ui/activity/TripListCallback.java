/*
 * Gson type token for NewRequestModel.Trip; subclassing captures the generic type, and the token
 * also holds the splash activity.
 */
package com.dalrira.driver.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class TripListCallback extends TypeToken<NewRequestModel.Trip> {
    final SplashActivity activity;

    TripListCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
