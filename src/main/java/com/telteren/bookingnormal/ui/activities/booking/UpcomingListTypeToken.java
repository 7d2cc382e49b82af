/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<UpcomingAPIModel.Upcomming> at
 * runtime, so the History array parses into that list.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;

import java.util.ArrayList;

class UpcomingListTypeToken extends TypeToken<ArrayList<UpcomingAPIModel.Upcomming>> {
    final UpcomingHistoryCallback outer;

    UpcomingListTypeToken(UpcomingHistoryCallback outer) {
        this.outer = outer;
    }
}
