/*
 * Gson type token for a list of Upcomming items; the subclass keeps the generic element type that
 * a plain class literal loses to erasure.
 */
package app.earnings;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.BroadcastOutstationAPIModel;

import java.util.List;

class UpcomingListTypeToken extends TypeToken<List<BroadcastOutstationAPIModel.Upcomming>> {
    final HistoryCallback owner;

    UpcomingListTypeToken(HistoryCallback owner) {

        this.owner = owner;
    }
}
