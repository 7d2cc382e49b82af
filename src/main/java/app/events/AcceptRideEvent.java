/*
 * Carries one trip JSON string, fixed at construction and returned unparsed by getData; each
 * subscriber parses it itself.
 */
package app.events;

/**
 * Posted by PingService's socket listeners with the trip JSON of a reply that ends the pending
 * request for this driver; the new-request screens close on it.
 */
public class AcceptRideEvent {
    private final String data;

    public AcceptRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
