/*
 * A final string holder; its type marks the start of the ride as pool for the receiving code.
 */
package app.events;

/**
 * Posted by the pool pickup screen with the JSON of the start of the ride, for PingService to send
 * over the socket.
 */
public class PoolStartRideEvent {
    private final String data;

    public PoolStartRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
