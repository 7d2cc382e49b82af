/*
 * Gives Gson the NewRequestModel type when CorporateNewRequestListener parses a request it must
 * reject; the listener is only kept as a field.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class CorporateNewRequestTypeToken extends TypeToken<NewRequestModel> {

	final CorporateNewRequestListener listener;

	CorporateNewRequestTypeToken(CorporateNewRequestListener listener) {
		this.listener = listener;
	}
}
