/*
 * Keeps the start-of-ride JSON final and unparsed; its type alone separates it from the other
 * start events.
 */
package app.events;

/**
 * Posted by the outstation pickup screen with the JSON of the start of the ride, for PingService to
 * send over the socket.
 */
public class OutstationStartRideEvent {
    private final String data;

    public OutstationStartRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
