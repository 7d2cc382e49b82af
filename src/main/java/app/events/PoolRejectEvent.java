/*
 * Holds the rejected request's JSON unchanged; its type separates the pool reject from the other
 * reject events.
 */
package app.events;

/**
 * Posted by the pool new-request screen with the JSON of the request the driver rejects, for
 * PingService to send over the socket.
 */
public class PoolRejectEvent {
    private final String data;

    public PoolRejectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
