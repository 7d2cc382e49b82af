/*
 * A final string holder; its type marks the arrived request as pool, separate from the other
 * arrived events.
 */
package app.events;

/**
 * Posted by the pool pickup screen with the JSON of an "arrived" request, for PingService to send
 * over the socket.
 */
public class PoolArrivedEvent {
    private final String data;

    public PoolArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
