/*
 * Keeps the start-of-ride JSON final and unparsed; its type alone separates it from the other
 * start events.
 */
package app.events;

/**
 * Posted by the corporate pickup screens with the JSON of the start of the ride, for PingService to
 * send over the socket.
 */
public class CorporateStartRideEvent {
    private final String data;

    public CorporateStartRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
