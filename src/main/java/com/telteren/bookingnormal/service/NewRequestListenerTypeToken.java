/*
 * Gives Gson the NewRequestModel type when NewRequestListener parses a request it must reject.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class NewRequestListenerTypeToken extends TypeToken<NewRequestModel> {
    final NewRequestListener listener;

    NewRequestListenerTypeToken(NewRequestListener listener) {
        this.listener = listener;
    }
}
