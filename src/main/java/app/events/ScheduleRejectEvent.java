/*
 * Holds the reject JSON in a final field, set by the constructor and returned unchanged by
 * getData; no validation happens.
 */
package app.events;

/**
 * Posted by the scheduled new-request screen with the JSON of the driver's reject, for PingService
 * to send over the socket.
 */
public class ScheduleRejectEvent {
    private final String data;

    public ScheduleRejectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
