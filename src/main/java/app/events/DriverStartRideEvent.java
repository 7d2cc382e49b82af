/*
 * A final string holder; its type marks the start as a plain ride rather than another trip kind.
 */
package app.events;

/**
 * Posted by the pickup screens with the JSON of the start of the ride, for PingService to send over
 * the socket.
 */
public class DriverStartRideEvent {
    private final String data;

    public DriverStartRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
