/*
 * Carries only the trip id, final after construction; null or empty ids pass through unchecked to
 * every receiver.
 */
package app.events;

/**
 * Posted when the rider cancels the trip (from the socket or a push message); carries the id of
 * the cancelled trip.
 */
public class UserCancelEvent {
    private final String tripId;

    public UserCancelEvent(String tripId) {
        this.tripId = tripId;
    }

    public String getTripId() {
        return tripId;
    }
}
