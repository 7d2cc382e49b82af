/*
 * Gives Gson the RouteDetailModel.Stop.Location type so that ShuttleOnArrivedListener can parse
 * the next_stop object.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;

class ShuttleArrivedStopTypeToken extends TypeToken<RouteDetailModel.Stop.Location> {

	final ShuttleOnArrivedListener listener;

	ShuttleArrivedStopTypeToken(ShuttleOnArrivedListener listener) {
		this.listener = listener;
	}
}
