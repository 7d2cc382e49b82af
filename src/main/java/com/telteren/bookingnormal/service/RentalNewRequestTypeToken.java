/*
 * Gson type token for NewRequestModel, created per call by RentalNewRequestListener. The listener
 * reference is only kept, and getType() comes from the generic argument.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class RentalNewRequestTypeToken extends TypeToken<NewRequestModel> {
    final RentalNewRequestListener outerListener;

    RentalNewRequestTypeToken(RentalNewRequestListener listener) {
        this.outerListener = listener;
    }
}
