/*
 * Gson TypeToken subclass whose generic superclass records List<ReferralHistoryModel>, giving
 * ReferHistoryCallback the element type through getType.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;

import java.util.List;

class ReferralHistoryTypeToken extends com.google.gson.reflect.TypeToken<List<ReferralHistoryModel>> {
    final ReferHistoryCallback referHistoryCallback;

    ReferralHistoryTypeToken(ReferHistoryCallback referHistoryCallback) {
        this.referHistoryCallback = referHistoryCallback;
    }
}
