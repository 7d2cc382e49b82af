/*
 * Gson TypeToken subclass that keeps the generic type List<BroadcastAPIModel.Upcomming> at runtime
 * for parsing the History array, since erasure would otherwise lose it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;

import java.util.List;

class BroadcastListTypeToken extends TypeToken<List<BroadcastAPIModel.Upcomming>> {
    final BroadcastHistoryCallback outer;

    BroadcastListTypeToken(BroadcastHistoryCallback outer) {
        this.outer = outer;
    }
}
