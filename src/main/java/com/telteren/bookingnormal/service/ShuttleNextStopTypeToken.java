/*
 * Gives Gson the RouteDetailModel.Stop.Location type so that ShuttleOnStartListener can parse the
 * next_stop object.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;

class ShuttleNextStopTypeToken extends TypeToken<RouteDetailModel.Stop.Location> {

	final ShuttleOnStartListener listener;

	ShuttleNextStopTypeToken(ShuttleOnStartListener listener) {
		this.listener = listener;
	}
}
