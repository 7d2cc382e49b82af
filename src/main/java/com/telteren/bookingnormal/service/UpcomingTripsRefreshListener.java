/*
 * Turns a socket event into a local ACTION_UPCOMING_REFRESH broadcast that stays inside the app.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.socket.emitter.Emitter;

/**
 * On a scheduled ride assigned by the dispatcher, tells an open upcoming-trips screen to reload
 * (its UpcomingRefreshReceiver listens for the local broadcast).
 */
class UpcomingTripsRefreshListener implements Emitter.Listener {

    final PingService service;

    UpcomingTripsRefreshListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // The event's arguments are ignored, and the application context keeps the broadcast
        // independent of any one activity.
        LocalBroadcastManager.getInstance(service.getApplicationContext())
                .sendBroadcast(new Intent(PingService.ACTION_UPCOMING_REFRESH));
    }
}
