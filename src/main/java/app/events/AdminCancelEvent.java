/*
 * Holds the cancel payload as one final string set in the constructor and returned unchanged by
 * getData.
 */
package app.events;

/**
 * Posted when the admin cancels the current trip (from the socket or a push message); the trip
 * screens drop the trip on it.
 */
public class AdminCancelEvent {
    private final String data;

    public AdminCancelEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
