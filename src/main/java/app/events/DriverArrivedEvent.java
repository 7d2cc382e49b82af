/*
 * Holds the socket's JSON unchanged; the class carries no parsed fields, so every receiver reads
 * the string itself.
 */
package app.events;

/**
 * Posted by PingService's socket listeners when the server confirms that the driver has arrived at
 * the pickup; carries the socket's JSON string.
 */
public class DriverArrivedEvent {
    private final String data;

    public DriverArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
