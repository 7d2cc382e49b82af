/*
 * A one-field message: the server's JSON string, fixed when posted and handed unparsed by getData
 * to each subscriber.
 */
package app.events;

/**
 * Posted by PingService's socket listeners when the server confirms the driver's cancel; the pickup
 * screens leave the trip on it.
 */
public class CancelByDriverEvent {
    private final String data;

    public CancelByDriverEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
