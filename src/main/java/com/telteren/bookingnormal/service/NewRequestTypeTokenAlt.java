/*
 * Concrete TypeToken subclass that gives Gson the NewRequestModel type through getType(); the
 * token never reads the stored PingService.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class NewRequestTypeTokenAlt extends TypeToken<NewRequestModel> {
    final PingService pingService;

    NewRequestTypeTokenAlt(PingService service) {
        pingService = service;
    }
}
