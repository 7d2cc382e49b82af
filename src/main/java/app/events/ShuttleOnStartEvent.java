/*
 * Wraps the raw socket JSON unparsed; getData returns exactly what the constructor was given, null
 * included.
 */
package app.events;

/**
 * Posted by PingService with the socket's raw JSON when the shuttle leaves for its next stop.
 */
public class ShuttleOnStartEvent {
    private final String data;

    public ShuttleOnStartEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
