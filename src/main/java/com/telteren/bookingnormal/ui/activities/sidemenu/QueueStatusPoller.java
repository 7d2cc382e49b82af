/*
 * Repeating task that posts a queue-number request on the event bus and then schedules itself
 * again on the activity's handler every 30 seconds.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.events.EventBus;
import app.events.QueueNumberRequestEvent;

class QueueStatusPoller implements Runnable {

    final QueueWaitingActivity activity;

    QueueStatusPoller(final QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QueueNumberRequestEvent event = new QueueNumberRequestEvent("");
        EventBus.getInstance().post(event);
        // Each run reposts itself, 30000 ms = 30 s later. Polling continues until this runnable is
        // removed from activity.handler.
        activity.handler.postDelayed(this, 30000);
    }
}
