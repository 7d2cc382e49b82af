/*
 * The tab's listing and accepting come from RideHistoryFragment, which this class gives the type
 * "trip".
 */
package com.app.main.ui.earnings;

import app.earnings.RideHistoryFragment;

/**
 * The normal-trip tab of the broadcast trips: the open trips any driver may take (trip/broadcast)
 * with their Accept (trip/broadcastaccept), listed as the outstation tab lists its own.
 */
public class NormalTripFragment extends RideHistoryFragment {

    public NormalTripFragment() {
        super("trip");
    }
}
