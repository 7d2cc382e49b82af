/*
 * Carries the ready-made request string; getData returns it as given and nothing changes after
 * construction.
 */
package app.events;

/**
 * Posted by the booking pickup screen with the JSON of an "arrived" request, for PingService to
 * send over the socket.
 */
public class ArrivedEvent {
    private final String data;

    public ArrivedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
