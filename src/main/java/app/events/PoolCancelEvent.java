/*
 * Keeps the cancel JSON final and unparsed; the pool, not one trip, is what this type identifies.
 */
package app.events;

/**
 * Posted by the pool screens with the JSON (pool_id, company_id) of the pool to cancel, for
 * PingService to send over the socket.
 */
public class PoolCancelEvent {
    private final String data;

    public PoolCancelEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
