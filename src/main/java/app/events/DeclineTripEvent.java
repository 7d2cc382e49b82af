/*
 * Holds one final JSON string; getData returns it as given, leaving parsing to the code that sends
 * it.
 */
package app.events;

/**
 * Posted with the JSON (trip_id, company_id) of a rental request the driver declines, for
 * PingService to send over the socket.
 */
public class DeclineTripEvent {
    private final String data;

    public DeclineTripEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
