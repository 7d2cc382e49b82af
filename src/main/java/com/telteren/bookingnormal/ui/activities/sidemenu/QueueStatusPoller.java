package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.driver.common.bus.BusProvider;
import app.driver.common.bus.QueueNumberRequestEvent;

/**
 * Asks for the current queue number every 30000 ms (30 s) by posting an event on the bus.
 */
class QueueStatusPoller implements Runnable {

    final QueueWaitingActivity activity;

    QueueStatusPoller(final QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QueueNumberRequestEvent event = new QueueNumberRequestEvent("");
        BusProvider.getInstance().post(event);
        // The task re-posts itself, so it runs until its callbacks are removed from the handler.
        activity.handler.postDelayed(this, 30000);
    }
}
