/*
 * Carries the server's trip JSON as a final field; getResponse returns it unparsed, so each reader
 * parses the trip itself.
 */
package app.events;

/**
 * Posted by PingService's socket listeners with the trip JSON when the server confirms the end of
 * the ride; the drop-off screens complete the trip from it.
 */
public class RideCompletedEvent {
    private final String response;

    public RideCompletedEvent(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
