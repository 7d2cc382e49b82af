/*
 * An immutable wrapper for a raw trip JSON string; getData returns it exactly as posted and
 * receivers parse it.
 */
package app.events;

/**
 * Posted by PingService's socket listeners with the trip JSON once the driver's accept is confirmed;
 * the new-request screens open the trip from it.
 */
public class AcceptRidePingEvent {
    private final String data;

    public AcceptRidePingEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
