/*
 * Holds the rejected request's JSON as one final string; getData returns it unparsed.
 */
package app.events;

/**
 * Posted with the JSON of a ride request the driver rejects, for PingService to send over the
 * socket.
 */
public class DriverRejectEvent {
    private final String data;

    public DriverRejectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
