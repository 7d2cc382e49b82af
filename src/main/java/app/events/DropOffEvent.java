/*
 * Keeps the whole drop-off JSON as a single final string; each part named above lives inside that
 * string.
 */
package app.events;

/**
 * Posted by the pool drop-off screen with the JSON of the drop-off (trip, distance, path and
 * drop-off place), for PingService to send over the socket.
 */
public class DropOffEvent {
    private final String data;

    public DropOffEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
