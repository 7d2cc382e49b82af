/*
 * Immutable carrier of the ride JSON: the constructor stores it once and getData returns it as
 * given, unparsed and unchecked.
 */
package app.events;

/**
 * Posted by PingService's socket listeners with the ride JSON when the server confirms the start of
 * the ride; the pickup screens move on to the drop-off.
 */
public class RideStartedEvent {
    private final String data;

    public RideStartedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
