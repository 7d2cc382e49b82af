/*
 * Holds the whole JSON string; this class does no parsing, so subscribers read queue_number from
 * it themselves.
 */
package app.events;

/**
 * Posted by PingService with the socket's JSON holding the driver's place in the geofence queue
 * ("queue_number").
 */
public class QueueNumberEvent {
    private final String data;

    public QueueNumberEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
