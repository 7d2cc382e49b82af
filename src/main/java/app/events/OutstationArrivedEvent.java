/*
 * Keeps the arrived request's JSON final and unchanged; its type separates it from the other
 * arrived events.
 */
package app.events;

/**
 * Posted by the outstation pickup screen with the JSON of an "arrived" request, for PingService to
 * send over the socket.
 */
public class OutstationArrivedEvent {
    private final String data;

    public OutstationArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
