/*
 * Holds the accept JSON in a final field, set by the constructor and returned unchanged by
 * getData; no validation happens.
 */
package app.events;

/**
 * Posted by the scheduled new-request screen with the JSON of the driver's accept, for PingService
 * to send over the socket.
 */
public class ScheduleAcceptEvent {
    private final String data;

    public ScheduleAcceptEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
