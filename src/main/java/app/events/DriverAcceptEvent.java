/*
 * A final string holder whose type marks the accept as a plain ride request rather than a pool or
 * corporate one.
 */
package app.events;

/**
 * Posted by the new-request screen with the JSON of the driver's accept, for PingService to send
 * over the socket.
 */
public class DriverAcceptEvent {
    private final String data;

    public DriverAcceptEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
