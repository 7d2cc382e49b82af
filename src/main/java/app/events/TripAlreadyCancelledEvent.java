/*
 * Holds the socket's JSON in a final field; getMessage returns it untouched, so readers parse it
 * themselves.
 */
package app.events;

/**
 * Posted by PingService when the server reports that the trip acted on is already cancelled;
 * carries the socket's JSON string.
 */
public class TripAlreadyCancelledEvent {
    private final String message;

    public TripAlreadyCancelledEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
