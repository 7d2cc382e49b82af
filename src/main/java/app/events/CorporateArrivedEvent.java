/*
 * A final string holder; only its type sets it apart from the other arrived events on the bus.
 */
package app.events;

/**
 * Posted by the corporate pickup screen with the JSON of an "arrived" request, for PingService to
 * send over the socket.
 */
public class CorporateArrivedEvent {
    private final String data;

    public CorporateArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
