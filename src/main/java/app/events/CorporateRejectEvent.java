/*
 * A final string holder; its type is what marks the rejected request as corporate when subscribers
 * receive it.
 */
package app.events;

/**
 * Posted with the JSON of a corporate request the driver rejects, for PingService to send over the
 * socket.
 */
public class CorporateRejectEvent {
    private final String data;

    public CorporateRejectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
