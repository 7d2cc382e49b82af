/*
 * Holds the cancel JSON as one final string; this type keeps the outstation cancel apart from the
 * other cancels.
 */
package app.events;

/**
 * Posted by the outstation pickup screen with the JSON of the driver's cancel (trip_id, company_id,
 * reason_for_cancel), for PingService to send over the socket.
 */
public class OutstationCancelEvent {
    private final String data;

    public OutstationCancelEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
