/*
 * Holds the accept JSON as one final string; the two fields named above live inside that string,
 * not as members.
 */
package app.events;

/**
 * Posted by the pool new-request screen with the JSON (trip_id, company_id) of the driver's accept,
 * for PingService to send over the socket.
 */
public class PoolAcceptEvent {
    private final String data;

    public PoolAcceptEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
