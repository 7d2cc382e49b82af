/*
 * Runs when the socket connects. It announces the connection on the EventBus, replays the last
 * known position through PingService.onLocationChanged and asks for the queue number again when
 * the session still holds one.
 */
package com.telteren.bookingnormal.service;

import android.location.Location;
import app.events.EventBus;
import app.events.QueueNumberRequestEvent;
import app.events.SocketConnectedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ConnectListener implements Emitter.Listener {
    final PingService pingService;

    ConnectListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket Connected : " + pingService.session.getString("id"));
        SocketConnectedEvent socketConnectedEvent = new SocketConnectedEvent("");
        EventBus.getInstance().post(socketConnectedEvent);

        // This is skipped while no position has been recorded. The built Location has the provider
        // name LocationONJoin and carries only latitude and longitude.
        if (pingService.mLatestCurrentLatLng != null) {
            Location location = new Location("LocationONJoin");
            location.setLatitude(pingService.mLatestCurrentLatLng.latitude);
            location.setLongitude(pingService.mLatestCurrentLatLng.longitude);
            pingService.onLocationChanged(location);
        }

        // A missing queue_number reads as "-1" and is skipped. Any other stored value, for example
        // "4", triggers a fresh queue-number request.
        if (!"-1".equalsIgnoreCase(pingService.session.getString("queue_number", "-1"))) {
            pingService.onRequestQueueNumber(new QueueNumberRequestEvent(""));
        }
    }
}
