/*
 * A final string holder that the bus routes by class, which is what separates this cancel from the
 * other cancel events.
 */
package app.events;

/**
 * Posted by the corporate pickup screen with the JSON of the driver's cancel (trip_id, company_id,
 * reason_for_cancel), for PingService to send over the socket.
 */
public class CancelTripEvent3 {
    private final String data;

    public CancelTripEvent3(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
