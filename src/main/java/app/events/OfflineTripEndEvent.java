/*
 * Holds the end-of-ride JSON as one final string; its type marks the rental end apart from
 * DriverEndRideEvent.
 */
package app.events;

/**
 * Posted by the rental drop-off screen with the JSON of the end of the ride, for PingService to
 * send over the socket.
 */
public class OfflineTripEndEvent {
    private final String data;

    public OfflineTripEndEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
