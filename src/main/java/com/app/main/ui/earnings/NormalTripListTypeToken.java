package com.app.main.ui.earnings;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;

import java.util.List;

/**
 * Gson's type of the broadcast trip list in a trip/broadcast answer.
 */
class NormalTripListTypeToken extends TypeToken<List<BroadcastAPIModel.Upcomming>> {
}
