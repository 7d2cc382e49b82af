/*
 * Wraps the raw socket JSON unparsed; getData returns exactly what the constructor was given, null
 * included.
 */
package app.events;

/**
 * Posted by PingService with the socket's raw JSON when the shuttle arrives at a stop.
 */
public class ShuttleOnArrivedEvent {
    private final String data;

    public ShuttleOnArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
