/*
 * A final string holder; its type marks the rejected request as outstation for the receiving code.
 */
package app.events;

/**
 * Posted with the JSON of an outstation request the driver rejects, for PingService to send over
 * the socket.
 */
public class OutstationRejectEvent {
    private final String data;

    public OutstationRejectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
