/*
 * Subclasses TypeToken so that getType yields NewRequestModel for Gson parsing.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class NewRequestTypeToken2 extends TypeToken<NewRequestModel> {


	final PingService service;

	NewRequestTypeToken2(PingService service) {
		this.service = service;
	}
}
