/*
 * Immutable holder of one string, set once in the constructor and returned by getData without any
 * parsing or check.
 */
package app.events;

/**
 * Asks PingService to request the driver's current place in the geofence queue over the socket.
 */
public class QueueNumberRequestEvent {
    private final String data;

    public QueueNumberRequestEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
