/*
 * A final string holder whose type alone marks the accept as outstation; the string is returned
 * unparsed.
 */
package app.events;

/**
 * Posted by the outstation new-request screen with the JSON of the driver's accept, for
 * PingService to send over the socket.
 */
public class OutstationAcceptEvent {
    private final String data;

    public OutstationAcceptEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
