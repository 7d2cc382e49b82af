/*
 * Gson type token for NewRequestModel, created on each call by OutstationNewRequestListener. The
 * listener reference is only stored, and getType() comes from the concrete generic argument.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class OutstationNewRequestTypeToken extends TypeToken<NewRequestModel> {
    final OutstationNewRequestListener outerListener;

    OutstationNewRequestTypeToken(OutstationNewRequestListener listener) {
        this.outerListener = listener;
    }
}
