/*
 * Keeps the socket's string final and unparsed; its type alone separates it from the arrived
 * confirmation.
 */
package app.events;

/**
 * Posted by PingService's socket listeners when the server confirms that the driver is on the way to
 * the pickup; carries the socket's JSON string.
 */
public class DriverArrivingEvent {
    private final String data;

    public DriverArrivingEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
