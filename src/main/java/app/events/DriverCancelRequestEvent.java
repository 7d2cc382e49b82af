/*
 * A final string holder; this type keeps the booking cancel apart from the pool, corporate and
 * outstation cancel events.
 */
package app.events;

/**
 * Posted by the booking pickup screen with the JSON of the driver's cancel (trip_id, company_id,
 * reason_for_cancel), for PingService to send over the socket.
 */
public class DriverCancelRequestEvent {
    private final String data;

    public DriverCancelRequestEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
