/*
 * Holds the end-of-ride JSON as one final string, returned unchanged by getData for sending.
 */
package app.events;

/**
 * Posted by the drop-off screens with the JSON of the end of the ride, for PingService to send over
 * the socket.
 */
public class DriverEndRideEvent {
    private final String data;

    public DriverEndRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
